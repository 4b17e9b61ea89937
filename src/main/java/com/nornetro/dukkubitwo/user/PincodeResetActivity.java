/*
 * Shows a web page for resetting the signed-in user's PIN and closes when the page signals an
 * outcome. onCreate inflates the layout and finds the WebView. It then configures the WebView and
 * loads the reset URL, sending the user's API token in a request header, so loginData must already
 * be set. The WebView is paused, resumed and destroyed along with the activity. The page ends the
 * flow by navigating to URLs containing goBack(-1), result=1 or result=0, which the WebView client
 * turns into closing the activity.
 */
package com.nornetro.dukkubitwo.user;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroToast;

import io.draveza.service.Draveza;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class PincodeResetActivity extends AppCompatActivity {
    private WebView mWebView;
    private FullscreenableChromeClient chromeClient;
    private FrameLayout customViewContainer;
    private mWebViewClient client;
    private String url = "ddd";

    private OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    private void initWebView(){
        // KITKAT and later render the WebView with a hardware layer, while older versions fall
        // back to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(false);

        // Sets the user agent to the value it already has, so the default string stays unchanged.
        webSettings.setUserAgentString(webSettings.getUserAgentString());

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);
        // The client is kept in a field because the same instance is also passed to Draveza below.
        client = new mWebViewClient();
        chromeClient = new FullscreenableChromeClient();
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(client);

        // Draveza gets the same client that the WebView uses.
        Draveza.addWebView(mWebView,client);

        // Requires NornetroApplication.loginData to be set. For uidx 42, the path ends in
        // "pin/reset/42".
        String serveraddress = getResources().getString(R.string.server_address_web)+"pin/reset/" +NornetroApplication.loginData.getUidx();
        // The test address is only written to the log, and the page load uses serveraddress.
        String testServerAddress = getResources().getString(R.string.test_server_web)+"pin/reset/" +NornetroApplication.loginData.getUidx();

        MDEBUG.d("server : "+ serveraddress);
        MDEBUG.d("test : "+ testServerAddress);

        //X-peterpanz-token
        Map<String, String> extraHeaders = new HashMap<>();
        // getApi_token() must not be null, since toString() is called on its result.
        extraHeaders.put("X-peterpanz-token", NornetroApplication.loginData.getApi_token().toString());
        mWebView.loadUrl(serveraddress,extraHeaders);

    }

    private void viewInit(){
        customViewContainer = findViewById(R.id.customViewContainer);
        mWebView = findViewById(R.id.mWebView);
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition right after finish applies the slide animations to
        // this close. This includes the closes triggered from the WebView client.
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode_reset);

        // viewInit must run before initWebView, because initWebView dereferences mWebView.
        viewInit();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown, and the WebView is not used
        // after this point.
        mWebView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            MDEBUG.d("mWebViewClient onPageFinished : " + url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            MDEBUG.d("mWebViewClient shouldOverrideUrlLoading : " + url);
            if (url.contains("goBack(-1)")){
                MDEBUG.d("mWebViewClient goBack");
                finish();
            }
            if (url.contains("result=1")){
                MDEBUG.d("mWebViewClient result=1");
                NornetroToast toast = new NornetroToast(PincodeResetActivity.this,"PIN 초기화에 성공하였습니다." , 1);
                finish();

            }
            // Builds a NornetroToast with the failure message and closes the activity, just as the
            // success branch does.
            if (url.contains("result=0")){
                MDEBUG.d("mWebViewClient result=0");
                NornetroToast toast = new NornetroToast(PincodeResetActivity.this,"PIN 초기화에 실패하였습니다." , 1);
                finish();
            }
            return true;
        }
    }
}
