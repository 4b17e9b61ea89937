/*
 * Shows one web page, whose address comes from the launching Intent's "url" extra, in a WebView
 * with JavaScript and DOM storage turned on. onCreate sets the layout and calls init. init finds
 * the WebView, installs the client and settings, and only then loads the address, so the first
 * load already uses them. The nested client closes the screen when a navigation URL contains
 * "remobile/return-app". The WebView is paused, resumed and destroyed along with the activity.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class MyWebViewActivity extends AppCompatActivity {
    private WebView mWebView;
    private mWebViewClient webClient;
    private String url = "";

    /**
     * Order matters: viewInit assigns mWebView, which both later steps use, and the settings must
     * be in place before setExtra starts loading.
     */
    private void init(){
        viewInit();
        settingview();
        setExtra(getIntent());
    }
    private void setExtra(Intent intent){
        // With no Intent the field keeps its empty default and nothing is loaded.
        if(null==intent){return;}
        url = intent.getStringExtra("url");
        MDEBUG.d("setExtra : " + url);
        mWebView.loadUrl(url);
    }
    private void settingview(){
        webClient = new mWebViewClient();
        mWebView.setWebViewClient(webClient);
        WebSettings set = mWebView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setAppCacheEnabled(true);
        set.setDomStorageEnabled(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setBuiltInZoomControls(false);
        set.setAllowFileAccess(false);
        String ua =set.getUserAgentString();
        set.setUserAgentString(ua);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);
    }
    private void viewInit(){
        mWebView = (WebView)findViewById(R.id.mWebView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance closes at once instead of rebuilding the page. It returns before the
        // layout is set, so mWebView is never assigned in that case.
        if (null!=savedInstanceState) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_my_web_view);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebView is null when onCreate returned early for a restored instance.
        if (null!=mWebView) {
            mWebView.destroy();
        }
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

    private class mWebViewClient extends  WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MDEBUG.d("shouldOverrideUrlLoading url : " + url);
            // The match is a substring anywhere in the URL. Returning false below still lets the
            // WebView load that URL while the activity finishes.
            if(url.contains("remobile/return-app")){
                finish();
            }
            return false;
        }
    }
}
