/*
 * Loads the notice page, the server_address_web resource followed by "notice", into a WebView with
 * JavaScript, DOM storage and cache-first loading. The screen slides in on open and slides out
 * whenever finish runs, from the header back area or the back key. The back key first steps back
 * through WebView history. With no history, the first press shows a toast and arms the finish flag
 * for two seconds, and a second press within that time closes the screen. NoticeClient decides
 * navigation: redirects are reloaded in place, "current_window" URLs stay here, and other URLs
 * open through ACTION_VIEW.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

import io.draveza.service.Draveza;

public class NoticeActivity extends NornetroAppBaseActivity {
    private LinearLayout area_back;
    private WebView notice;
    /**
     * True for two seconds after a back press that found no page history; a second press in that
     * time closes the screen.
     */
    private boolean finish;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_notice);
        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        notice = findViewById(R.id.notice);
        WebSettings webSettings = notice.getSettings();
        webSettings.setJavaScriptEnabled(true); // 자바스크립트 사용
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Uses a cached copy whenever one exists, even an expired one, and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSaveFormData(true);
        webSettings.setAllowFileAccess(false);
        // Replaces the default agent entirely, so the server sees only the string "Android".
        webSettings.setUserAgentString("Android");


        NoticeClient noticeClient = new NoticeClient();
        // The same client instance is registered with Draveza and installed on the WebView.
        Draveza.addWebView(notice,noticeClient);
        notice.setWebViewClient(noticeClient);
        notice.setWebChromeClient(new WebChromeClient());
        String test_service_web_address = getResources().getString(R.string.test_server_web); //어플리케이션정보로부터
        String test_service_url = test_service_web_address + "notice";
        String service_web_address = getResources().getString(R.string.server_address_web); //어플리케이션정보로부터
        String service_url = service_web_address + "notice";
        notice.loadUrl(service_url);


    }

    @Override //물리적 백버튼을 눌렀을때 이벤트
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The branches are checked in this order: back with history steps back, other keys go to
        // the base class, and only a back press with no history reaches the double-press logic.
        if (keyCode == KeyEvent.KEYCODE_BACK && notice.canGoBack()) {
            notice.goBack(); //이전페이지로 돌아감

            return true;

        }else if( keyCode != KeyEvent.KEYCODE_BACK)
        {
            return super.onKeyDown(keyCode, event);
        }
        else if( finish)
        {
            finish();
            return true;
        }
        else
        {
            // Example: a press at 0 s arms the flag, and a press at 1.5 s finishes. A press at 2.5
            // s finds the flag reset and shows the toast again.
            finish = true;
            new NornetroToast(this,"한번 더 누르시면 이전화면으로 이동합니다.", Toast.LENGTH_SHORT);
            // The Handler is created on the UI thread here, so the reset runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish = false;
                }
            }, 2000);
            return true;
        }
    }

    private class NoticeClient extends WebViewClient {

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // A redirect is loaded by hand into this WebView and consumed by returning true,
            // instead of being left to the default handling.
            if( request.isRedirect() ) {
                String url = request.getUrl().toString();
                view.getSettings().setAllowFileAccess(false);
                view.loadUrl(url);  // url을 이용하여 리다이렉트 처리
                return true;
            }
            // Non-redirects load in place. Because super is not called, the String overload below
            // is not consulted from here.
            return false;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // URLs containing "current_window" load only in this WebView. Any other URL is
            // sent to an external viewer through ACTION_VIEW and is not loaded in this WebView.
            if ( url.contains("current_window") ) {
                notice.getSettings().setAllowFileAccess(false);
                notice.loadUrl(url);
                return true;
            }else{

                // Every other link, including pages on the same server, leaves the WebView.
                // startActivity throws ActivityNotFoundException when no app can handle the URI.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // 인텐트로 외부 브라우저를 연다
                startActivity(intent);
                return true;
            }
        }


    }
}
