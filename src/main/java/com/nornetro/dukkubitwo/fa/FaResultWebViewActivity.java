package com.nornetro.dukkubitwo.fa;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;

import java.net.URLEncoder;

/*
안심직거래 신청 결과 페이지
*/
public class FaResultWebViewActivity extends NornetroAppBaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_fa_result_web_view);

        ((LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // "imCha", "imDae" or "both": which of the user's safety deals the result page shows.
        String assertFa = getIntent().getStringExtra("assert_fa");
        try {
            String params = "uidx=" + URLEncoder.encode(NornetroApplication.loginData.getUidx(), "UTF-8")
                    + "&assert_fa=" + URLEncoder.encode(assertFa == null ? "imCha" : assertFa, "UTF-8");
            webView.loadUrl(getResources().getString(R.string.server_address_web) + "mobile/fa-result?" + params);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
