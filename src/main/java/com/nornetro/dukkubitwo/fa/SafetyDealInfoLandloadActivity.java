/*
 * Shows the landlord information page in a WebView, with a progress bar and an apply button that
 * opens FaSafetyDealNotPeter. Fullscreen views are kept by the shared FullscreenableChromeClient.
 * This activity implements that client's interface, so the client and the back key can ask whether
 * a fullscreen view is shown and close it. onCreate finds the views, wires the clicks, configures
 * the WebView and then loads the page, in that order, since each step uses fields set by the step
 * before.
 */
package com.nornetro.dukkubitwo.fa;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.http.FullscreenableChromeClient;

public class SafetyDealInfoLandloadActivity extends AppCompatActivity implements FullscreenableChromeClient.FullscreenableChromeClientInterface {
    private WebView webView;
    private FrameLayout customViewContainer;
    /**
     * Created in initWebView. inCustomView and hideCustomView dereference it, so they need
     * initWebView to have run.
     */
    FullscreenableChromeClient chromeClient;
    private LinearLayout linear_left;
    private LinearLayout area_back;//왼쪽 뒤로가기
    private TextView btn_apply;
    private ProgressBar loadingBar;
    private TextView btn_ok;

    /**
     * Needs viewInit first, because it uses loadingBar, linear_left and btn_apply.
     */
    private void settingView() {


        loadingBar.setMax(100);
        loadingBar.setProgress(0);
        linear_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SafetyDealInfoLandloadActivity.this, FaSafetyDealNotPeter.class));
            }
        });
    }

    private void viewInit() {

        webView = (WebView) findViewById(R.id.webView);

        loadingBar = (ProgressBar) findViewById(com.nornetro.dukkubitwo.R.id.loadingBar);
        customViewContainer = (FrameLayout) findViewById(com.nornetro.dukkubitwo.R.id.customViewContainer);
        linear_left = (LinearLayout) findViewById(R.id.linear_left);
        btn_apply = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.btn_apply);
    }

    @Override
    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }



    @Override
    public boolean inCustomView() {
        // A fullscreen view counts as shown while the chrome client holds one.
        return (chromeClient.getCustomView() != null);
    }


    public void initWebView() {

        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }



        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);

        // Serves cached resources when they exist, even stale ones, and goes to the network only
        // otherwise.
        set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //자바스크립트 애플리케이션 캐시를 사용할지의 여부를 설정
        set.setAppCacheEnabled(true);
        //자바스크립트에 의해 로컬 스토리지영역에 엑세스 허용할지 여부에 대해서 설정
        set.setDomStorageEnabled(true);
        set.setUserAgentString(set.getUserAgentString());


        //하나의 열만 적용(작은 dpi에 유용)
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        set.setAllowFileAccess(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        // Anonymous subclass that drives the progress bar. It calls super, so the base client's
        // progress handling still runs.
        chromeClient = new FullscreenableChromeClient(this, webView, customViewContainer) {

            //progress percent
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Example: 40 shows the bar at 40, and 100 hides it while keeping its space in the
                // layout.
                loadingBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        };

        webView.setWebChromeClient(chromeClient);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nornetro.dukkubitwo.R.layout.activity_safety_deal_info_landload);
        viewInit();
        settingView();
        initWebView();
        // The same resource string that SafetyDealInfoActivity matches to open this screen.
        String urls = getResources().getString(com.nornetro.dukkubitwo.R.string.fa_ad_landlord);
        webView.loadUrl(urls);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back closes the fullscreen view first, then goes back in history. Only when neither
            // applies does it finish, returning false so the key is reported as unhandled.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if ((chromeClient.getCustomView() == null) && webView.canGoBack()) {
                webView.goBack(); // goBack()을 수행하면 방금 전 페이지로 이동
                return true;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused together with the activity and resumed in onResume.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops any load in progress and leaves fullscreen before the screen is hidden.
        webView.stopLoading();

        if (inCustomView()) {
            hideCustomView();
        }
    }



}
