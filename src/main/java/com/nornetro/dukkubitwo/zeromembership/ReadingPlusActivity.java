/*
 * Shows a WebView that opens a member page for the user index passed in the "uidx" intent extra.
 * onCreate binds the view, configures the WebView and its clients, then loads the base URL with
 * that index appended. The lifecycle callbacks keep the WebView and cookie syncing in step with
 * the activity: the cookie manager is created on start, syncs from resume to pause, and the
 * WebView is destroyed with the activity. Leaving the screen, by back key or otherwise, goes
 * through finish and its slide animation.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import io.draveza.service.Draveza;

public class ReadingPlusActivity extends AppCompatActivity {
    private WebView mWebView;
    private FullscreenableChromeClient chromeClient;
    /**
     * Filled from the intent in onCreate; it becomes null when the extra is absent, a case the
     * load check handles.
     */
    private String uidx = "";
    private String url = "https://www.leadingplusfunding.com/member/join_info.php?uidx=";

    private mWebViewClient client;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // Hardware layers from API 19 on, software layers on older devices.
        if(Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        client = new mWebViewClient();
        chromeClient = new FullscreenableChromeClient();
        mWebView.setWebChromeClient(chromeClient);

        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setSupportMultipleWindows(true);
        settings.setSupportMultipleWindows(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(false);

        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);

        // Draveza attaches the web view client to the web view
        Draveza.addWebView(mWebView, client);
    }

    private void viewInit() {
        mWebView = findViewById(R.id.mWebView);
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the closing transition uses the right-slide animations;
        // the back key gets it too because onKeyDown calls finish.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plus);

        // viewInit must run first, since initWebView dereferences mWebView.
        viewInit();
        initWebView();

        uidx = getIntent().getStringExtra("uidx");
        MDEBUG.d("uidx : " + url+uidx);

        // A null or empty extra loads nothing and leaves the WebView blank; uidx "42", for
        // example, loads the base URL ending in "uidx=42".
        if(!TextUtils.isEmpty(uidx)) {
            mWebView.loadUrl(url+uidx);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown; the WebView must not be used after this.
        mWebView.destroy();

    }

    /**
     * Back closes the screen; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startSync in onResume; getInstance works here because onStart, which precedes
        // onResume and onPause, created the instance.
        CookieSyncManager.getInstance().stopSync();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
        mWebView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must run before any getInstance call, which is why it sits in onStart rather than
        // onResume.
        CookieSyncManager.createInstance(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns false for every URL, so it only logs and lets the WebView load the navigation
     * itself.
     */
    private class mWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MDEBUG.d("mWebViewClient shouldOverrideUrlLoading url : " + url);

            return false;
        }
    }

    private class FullscreenableChromeClient extends WebChromeClient {
    }
}
