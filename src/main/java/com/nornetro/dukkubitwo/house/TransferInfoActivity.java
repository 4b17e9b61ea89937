package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.user.MenuActivity;

import io.draveza.service.Draveza;

import java.net.URISyntaxException;

public class TransferInfoActivity extends NornetroAppBaseActivity {

    private WebView                    mWebView;
    private mWebViewClient                                    client;
    private FullscreenableChromeClient                        chromeClient;
    private FrameLayout                                    customViewContainer;

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The client is not set on the WebView here; it is passed with the WebView to
        // Draveza.addWebView at the end of this method.
        client	 = new mWebViewClient();
        chromeClient = new FullscreenableChromeClient();
        mWebView.setWebChromeClient(chromeClient);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);        // JavaScript 사용허용
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);    // 화면 확대 축소 사용허용 여부

        // 단말의 로컬 컨텐트의 접근을 허용할지 여부(content://, file://)
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);
        Draveza.addWebView(mWebView, client);
    }

    private void viewInit() {
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        mWebView 			= (WebView) findViewById(R.id.mWebView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_info);
        viewInit();
        initWebView();
        String url = getIntent().getStringExtra("url");
        MDEBUG.d("url : "+url);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base-class teardown and must not be used after this.
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the activity instead of stepping back through the page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the WebView's own pause and resume in step with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class FullscreenableChromeClient extends WebChromeClient {
    }

    private class mWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            MDEBUG.d("onLoadResource url : "+url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MDEBUG.d("onPageFinished url : "+url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MDEBUG.d("onPageStarted url : "+url);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            MDEBUG.d("shouldOverrideKeyEvent event : "+event);
            return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Checks run in order: the two path matches apply to any scheme, then the scheme prefixes
         * are tested. Returning true means the app handled the URL, and false lets the WebView
         * load it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            MDEBUG.d("mWebViewClient shouldOverrideUrlLoading url : "+url);
            // Opens MenuActivity and closes this screen; returning false still lets the WebView
            // load the URL as the activity goes away.
            if (url.contains("ec/my_account")) {
                MDEBUG.d("mWebViewClient : "+url);
                Intent intent = new Intent(TransferInfoActivity.this, MenuActivity.class);
                TransferInfoActivity.this.startActivity(intent);
                finish();
                return false;
            }


            else if (url.contains("remobile/return-app")) {
                finish();
                return false;
            }

            else if (url != null && url.startsWith("intent://")) {
                MDEBUG.d("여기지?? intent://");

                MDEBUG.d("getQueryParameter : " + Uri.parse(url).getQueryParameter("house"));

                // Takes the house index between "house/" and the next ";"; for example,
                // ".../house/123;scheme=..." gives hidx "123". Without "house/", hidx stays empty.
                int idx = url.indexOf("house/");

                String hidx = idx < 0 ? "" : url.substring(idx+6);

                hidx = idx < 0 ? "" : hidx.substring(0, hidx.indexOf(";"));

                // With no house index, the link is treated as a request to launch another app. It
                // is parsed, limited to browsable targets, and stripped of component and selector
                // so it cannot name a specific component.
                if (UtilsClass.isEmpty(hidx)) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);

                        Intent existPackage = TransferInfoActivity.this.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                        if (existPackage != null) {
                            startActivity(intent);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id="+intent.getPackage()));
                            startActivity(marketIntent);
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                } else {
                    // With a house index, the index goes back to the caller as the "hidx" extra
                    // with RESULT_OK, and the activity ends.
                    Intent intent = new Intent();
                    intent.putExtra("hidx", hidx);
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
            }

            else if (url != null && url.startsWith("market://")) {
                MDEBUG.d("여긴가?? market://");
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                    return true;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            else if (url != null && url.startsWith("hananbank://nftfweb?/cont/smart/nbank4/cont/product/product03/1465826_133022.jsp?coopPlcTypCd=7022")) {
                // Only this exact URL is opened with an external VIEW Intent, handled by whatever
                // app claims its scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }

            view.loadUrl(url);
            return true;
        }
    }
}
