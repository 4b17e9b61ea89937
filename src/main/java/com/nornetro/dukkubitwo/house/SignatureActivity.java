/*
 * Loads a signature page in a WebView and passes the owner and seller details from the launching
 * Intent as query parameters. onCreate stores the four extras in fields, then init builds the URL
 * from the server_address_web resource and loads it, so the fields must be set before init runs.
 */
package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.appz.dukkuba.R;

public class SignatureActivity extends AppCompatActivity {

    String ownerName;
    String ownerRelation;
    String ownerPhone;
    String sellerName;

    private void init() {
        WebView mWebView = (WebView)findViewById(R.id.webView);
        // API 19 and above draw on a hardware layer; older versions use a software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);		// JavaScript 사용허용
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setBuiltInZoomControls(false);	// 화면 확대 축소 사용허용 여부

        // 단말의 로컬 컨텐트의 접근을 허용할지 여부(content://, file://)
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString());

        // Default clients keep link navigation inside this WebView instead of passing it to an
        // external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        String url = getResources().getString(com.nornetro.dukkubitwo.R.string.server_address_web)+"sign_document_app/191097?";

        String owner_name = ownerName;
        String owner_relation = ownerRelation;
        String owner_phone = ownerPhone;
        String seller_name = sellerName;

        // Uri.encode percent-escapes each value, so a space becomes %20. The base URL already ends
        // in ?, so the first pair follows it directly.
        url = url+"owner_name="+Uri.encode(owner_name)+"&owner_relation="+Uri.encode(owner_relation)+"&owner_phone="+Uri.encode(owner_phone)+"&seller_name="+Uri.encode(seller_name);

        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nornetro.dukkubitwo.R.layout.activity_signature);

        Intent intent = getIntent();

        ownerName = intent.getStringExtra("owner_name");
        ownerRelation = intent.getStringExtra("owner_relation");
        ownerPhone = intent.getStringExtra("owner_phone");
        sellerName = intent.getStringExtra("seller_name");

        init();
    }
}
