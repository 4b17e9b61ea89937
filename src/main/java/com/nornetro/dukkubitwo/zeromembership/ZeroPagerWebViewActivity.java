/*
 * Shows a membership web page in a WebView and turns the page's link clicks into app navigation.
 * onCreate sets up the toolbar and web view, then loads the address from resources. ZeroWebClient
 * intercepts each navigation: it checks login and user type, then acts on query markers or
 * forwards a narrow set of cafe links to an external app. The lifecycle methods pause, resume and
 * destroy the WebView and dispose any pending request.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ZeroPagerWebViewActivity extends NornetroAppBaseActivity {

    /**
     * Holds the request started by preTaskRegistHouse. It is cleared before each new request and
     * in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    WebView webView;


    private void init() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white_28dp));
        UtilsClass.makeTitleText(actionBar, "오로라멤버십");

        viewInit();
        settingView();
    }

    @SuppressLint("StaticFieldLeak")
    private void preTaskRegistHouse() {
        // Clearing first disposes any earlier request, so at most one is active.
        compositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // Runs on the io scheduler, delivers on the main thread, and is keyed by the logged-in
        // user's getUidx value.
        compositeDisposable.add(api.requestListCount(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void settingView() {
        webViewSetting();
    }

    private void viewInit() {
        webView = findViewById(com.appz.dukkuba.R.id.webView);
    }

    private void webViewSetting() {
        // KITKAT and later render the WebView on a hardware layer; older versions use software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached copies are used even when stale; the network is used only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setUserAgentString(settings.getUserAgentString());

        settings.setAllowFileAccess(false);


        webView.setWebViewClient(new ZeroWebClient());
        webView.setWebChromeClient(new WebChromeClient());


        // The start page comes from the zero_membership_addr string resource.
        webView.loadUrl(getResources().getString(R.string.zero_membership_addr));
    }

    private static boolean isCafeUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null
                && (host.equalsIgnoreCase("cafe.naver.com") || host.toLowerCase().endsWith(".cafe.naver.com"))
                && path != null && path.startsWith("/kig");
    }

    private class ZeroWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // TextUtils.isEmpty is true for null or an empty value. Either one sends the user to
            // LoginActivity and cancels the navigation.
            if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                startActivity(new Intent(ZeroPagerWebViewActivity.this, LoginActivity.class));
                return true;
            }

            if (NornetroApplication.loginData.getUser_type().equals("user")) { //개인회원만 이용가능
                // contains matches anywhere in the URL, so a URL with ?type=10 takes this branch.
                // A URL with &type=2 matches none of the branches.
                if (url.contains("?type=1")) {
                    finish();
                } else if (url.contains("?type=2")) {
                    //방 등록하기
                    preTaskRegistHouse();
                } else if (url.contains("?type=3")) {
                    Intent intent = new Intent(ZeroPagerWebViewActivity.this, MainActivity.class);
                    // CLEAR_TOP reuses an existing MainActivity in the task and removes activities
                    // above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    finish();
                } else if (url.contains("cafe.naver.com/kig") && isCafeUrl(url)) {
                    try {

                        // Hands the link to whichever app handles it and closes this screen. If no
                        // app handles it, a toast is shown and the screen stays open.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        new NornetroToast(ZeroPagerWebViewActivity.this, "이 url을 열 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                new NornetroToast(ZeroPagerWebViewActivity.this, "개인회원만 이용하실 수 있는 서비스입니다.", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Returning true means the WebView never loads these URLs itself, so links that match
            // no branch do nothing.
            return true;
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from ZeroWebClient, uses the right-slide exit animation.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance closes at once instead of rebuilding the page, so webView stays
        // null on that path.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_zero_pager_web_view);
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposes a pending request before the activity is torn down.
        compositeDisposable.clear();
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 웹뷰 중지
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, so it must
            // stay paired with resumeTimers in onResume.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /**
     * 웹뷰 재개
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}
