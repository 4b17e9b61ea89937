/*
 * Shows the agency web page in a WebView, posting the logged-in user's uidx and api_token as the
 * request body, and keeps that page tied to the app's login state. onCreate lets the screen open
 * only when both credentials are non-empty; otherwise it shows a toast, logs out and finishes.
 * logout() clears the shared login data, saves it under "DAuth" and then re-registers the push
 * token in the background. EstateWebViewClient watches every navigation inside the page and turns
 * login, app_download and logout URLs into a local logout plus finish. The pause and resume
 * callbacks are passed on to the WebView.
 */
package com.nornetro.dukkubitwo.agency;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.net.URLEncoder;

public class EstateCenterActivity extends NornetroAppBaseActivity {
    WebView webView;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builds a form body "uidx=…&api_token=…" with each value URL-encoded as UTF-8, so uidx "12"
     * and token "a b" give "uidx=12&api_token=a+b"; any exception propagates to viewInit, whose
     * catch logs the user out.
     */
    private String getPostParams() throws Exception {
        String returnValue = "";
        returnValue += "uidx="+ URLEncoder.encode(NornetroApplication.loginData.getUidx(), "UTF-8");
        returnValue += "&api_token="+URLEncoder.encode(NornetroApplication.loginData.getApi_token(), "UTF-8");

        return returnValue;
    }

    private void init(){
        viewInit();
    }

    // 로그아웃. 로그아웃 할 때는 푸시정보를 지워준다
    private void logout(){
        // Order matters: the login data is cleared first, then the cleared object is saved under
        // "DAuth" so a restart also sees the logged-out state, and the push token update runs last
        // so it reads the cleared member id.
        NornetroApplication.loginData.logout();
        NornetroApplication.channel_logged_in = false;
        NornetroApplication.auth_token = "";

        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

        // 로그아웃시에는 푸시토큰에 회원아이디를 비운다
        updatePushToken();
    }
    @SuppressLint("StaticFieldLeak")
    private void updatePushToken(){
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                ApiCaller caller = new ApiCaller();
                caller.setMethod("post");
                caller.setFunction("update_push_token");

                // Sends the current uidx, or 0 when it is empty, so after logout the token is
                // registered without a member id.
                caller.addParams("uidx", !TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? NornetroApplication.loginData.getUidx() : 0);
                caller.addParams("device", "android");
                caller.addParams("token", NornetroApplication.pushToken);

                try {
                    caller.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    private void viewInit(){
        findViewById(R.id.linear_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView)findViewById(com.nornetro.dukkubitwo.R.id.estate_webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebViewClient(new EstateWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);

        // With no cache and no app cache, every load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString());

        webSettings.setAllowFileAccess(false);
        // Uses a hardware layer from KitKat on and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        try{
            String addrDev = getResources().getString(com.nornetro.dukkubitwo.R.string.estate_center_addr_dev);
            String addr = getResources().getString(com.nornetro.dukkubitwo.R.string.estate_center_addr);
            String param = getPostParams();
            // Loads the page as a POST with the encoded credentials as its body.
            webView.postUrl(addr, param.getBytes());
        }catch(Exception e){
            e.printStackTrace();

            // If building or posting the request throws, the user is told to log in again, logged
            // out, and the screen closes with an empty WebView.
            NornetroToast nornetroToast = new NornetroToast(this, "로그인 정보가 부족합니다\n재로그인 후 다시 시도해주세요", Toast.LENGTH_SHORT);
            nornetroToast.show();

            logout();
            finish();
        }
    }
    @Override
    public void finish(){
        super.finish();

        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity was recreated after being killed, so it closes at
        // once instead of rebuilding the page.
        if(savedInstanceState != null) {
            // Activity가 비정상 종료된 후 다시 실행되었다.
            finish();
            return;
        }

        // 유저정보나 로그인 정보에 이상이 있을경우 접근불가능
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) && !TextUtils.isEmpty(NornetroApplication.loginData.getApi_token())){
            // 사용자 정보 확인이 된 후 init
            overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
            setContentView(com.nornetro.dukkubitwo.R.layout.activity_estate_center);
            init();
        }else{
            NornetroToast nornetroToast = new NornetroToast(this, "중계사 계정으로 로그인 해주세요", Toast.LENGTH_SHORT);
            nornetroToast.show();

            logout();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // webView is null when onCreate exited before viewInit.
        if(webView != null){
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(webView != null){
            webView.onPause();
            // pauseTimers stops JavaScript timers for every WebView in the process, and the
            // matching resumeTimers in onResume restarts them.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(webView != null){
            webView.onResume();
            webView.resumeTimers();
        }
    }

    private class EstateWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            // "ceo" is tested first, so a URL such as ".../ceo/logout" still loads; returning
            // false lets the WebView load it itself.
            if(url.contains("ceo")){
                return false;
            }else if(url.contains("/login") || url.contains("app_download")){
                // 로그인 페이지로 넘어오는 경우 먼저 로그아웃 처리를 해 주어야 한다
                NornetroToast nornetroToast = new NornetroToast(EstateCenterActivity.this, "다른 기기에서 로그인한 기록이 있습니다\n현재 기기에서 재로그인 해주세요", Toast.LENGTH_SHORT);
                nornetroToast.show();
                logout();
            }else if(url.contains("logout")){
                // 로그아웃 페이지로 넘어오면 로그아웃 한 후 종료처리
                logout();

                NornetroToast nornetroToast = new NornetroToast(EstateCenterActivity.this, "현재 기기에서 로그아웃 합니다", Toast.LENGTH_SHORT);
                nornetroToast.show();
            }else{
                // Any other URL is swallowed: returning true without loading keeps the current
                // page.
                return true;
            }

            // Only the login, app_download and logout branches reach here, and each of them closes
            // the screen after logging out.
            finish();

            return true;
        }
    }
}
