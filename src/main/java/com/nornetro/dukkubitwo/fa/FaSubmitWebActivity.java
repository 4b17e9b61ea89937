/*
 * Shows the form for requesting the safe direct-trade service inside a WebView that is built in
 * code and added to a layout container. onCreate calls init, which reads the faVer and hidx extras
 * and finishes with a toast when faVer is empty; otherwise it configures the WebView and POSTs
 * uidx (plus hidx for versions "2" and "3") to one of three server paths chosen by faVer. A
 * WebViewClient watches navigation: a URL containing "property/insurance" opens the result screen
 * and closes this one, and one containing "fa_document" is handed to a PDF viewer. Page scripts
 * can raise a native alert through the bridge registered as "show_alert_dialog".
 */
package com.nornetro.dukkubitwo.fa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;

import java.net.URLEncoder;

/*
안심직거래 신청하기 페이지
*/
public class FaSubmitWebActivity extends NornetroAppBaseActivity {

    /**
     * Built with the application context in settingWebView and null until then; onDestroy, onPause
     * and onResume check for null because init can finish before it is created.
     */
    WebView webView;

    /**
     * Parent layout that holds webView; onDestroy detaches the WebView from it before destroying
     * it.
     */
    FrameLayout webViewContainer;

    // fa 버전 - "2", "3" 또는 그 외(submit-fa3-addr)
    String faVer;
    // faVer 이 2 또는 3 인 경우 함께 전송되는 매물 번호
    int hidx;

    /**
     * Set by the first back press once WebView history is exhausted and cleared by a Runnable
     * posted for 2000 ms later; a second press inside that window finishes the activity.
     */
    boolean backPressedOnce;

    /**
     * Builds the URL-encoded form body for postUrl, e.g. uidx "12", faVer "3", hidx 45 gives
     * "uidx=12&hidx=45". Any other faVer sends only uidx. faVer is non-null here because init
     * checks it first, and any exception propagates to loadSubmitForm, which finishes the
     * activity.
     */
    private String getPostParams() throws Exception {
        String params;
        if (faVer.equals("2") || faVer.equals("3")) {
            // Concatenating hidx with "" turns the int into a string before encoding; the -1
            // default from init would be sent as "-1".
            params = "uidx=" + URLEncoder.encode(NornetroApplication.loginData.getUidx(), "UTF-8")
                    + "&hidx=" + URLEncoder.encode(hidx + "", "UTF-8");
        } else {
            params = "uidx=" + URLEncoder.encode(NornetroApplication.loginData.getUidx(), "UTF-8");
        }
        return params;
    }

    /**
     * Must run after setContentView because it looks up the toolbar and the WebView container.
     * settingWebView has to come before loadSubmitForm, which posts through webView.
     */
    private void init() {
        // 액션바 생성
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_black_28dp));
        UtilsClass.makeTitleText(actionBar, "안심직거래 서비스 신청");

        Intent intent = getIntent();
        faVer = intent.getStringExtra("faVer");
        hidx = intent.getIntExtra("hidx", -1);

        MDEBUG.d("faVer : " + faVer);
        MDEBUG.d("hidx : " + hidx);

        // isEmpty covers both a missing extra (null) and an empty one; returning here means the
        // WebView is never created.
        if(TextUtils.isEmpty(faVer)) {
            new NornetroToast(this, "거래정보가 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        settingWebView();

        loadSubmitForm(faVer);
    }

    /**
     * Chooses the server path from faVer: "2" posts to mobile/submit-fa2, "3" to
     * mobile/submit-fa3, and any other value to mobile/submit-fa3-addr. The body from
     * getPostParams goes out as the POST body through postUrl.
     */
    private void loadSubmitForm(String faVer) {
        String params = null;

        try {
            params = getPostParams();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        MDEBUG.d("loadSubmitForm params : " + params);

        // The paths are appended directly, so this resource string must already end with a path
        // separator.
        String server_url = getResources().getString(R.string.server_address_web);

        MDEBUG.d("loadSubmitForm server_url : " + server_url);

        if(faVer.equals("2")) {
            server_url += "mobile/submit-fa2";
            webView.postUrl(server_url, params.getBytes());
        } else if(faVer.equals("3")) {
            server_url += "mobile/submit-fa3";
            webView.postUrl(server_url, params.getBytes());
        } else {
            server_url += "mobile/submit-fa3-addr";
            webView.postUrl(server_url, params.getBytes());
        }

        MDEBUG.d("loadSubmitForm faVer : " + faVer);
        MDEBUG.d("loadSubmitForm webView : " + webView.getUrl());

    }

    /**
     * The client, chrome client and JavaScript bridge are all attached before loadSubmitForm
     * starts the first load.
     */
    private void settingWebView() {
        webViewContainer = (FrameLayout) findViewById(R.id.webView_container);
        webView = new WebView(getApplicationContext());
        webViewContainer.addView(webView);

        WebSettings webViewSettings = webView.getSettings();

        // Uses a hardware layer on KitKat and later, and a software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes the @JavascriptInterface methods of WebAppInterface to page scripts under this
        // name, so a page calls show_alert_dialog.androidAlert(message).
        webView.addJavascriptInterface(new WebAppInterface(this), "show_alert_dialog");

        // 웹 콘텐츠 디버깅 비활성화
        WebView.setWebContentsDebuggingEnabled(false);

        // JavaScript 사용
        webViewSettings.setJavaScriptEnabled(true);

        // 화면 사이즈에 맞게 웹 페이지를 보여줌
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets pages use localStorage and sessionStorage.
        webViewSettings.setDomStorageEnabled(true);
        // 캐시가 있으면 캐시를 사용하고, 없으면 네트워크에서 로드한다.
        webViewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 웹 페이지 로드시 사용자의 화면비를 주어진 viewport META 태그에 따라 설정한다. false 일시 웹 페이지의 디폴트 뷰포트 넓이는 980px 이다.
        webViewSettings.setUseWideViewPort(true);

        // 줌 버튼 비 활성화 상태
        webViewSettings.setBuiltInZoomControls(false);

        // 웹 페이지 로드 시에 이미지를 표시할 것인지의 여부.
        webViewSettings.setLoadsImagesAutomatically(true);

        //Application Caches 기능 비 사용
        webViewSettings.setAppCacheEnabled(false);

        // 폼 데이터는 저장하지 않습니다.
        webViewSettings.setSaveFormData(false);

        // 여러개의 창을 사용할 것인지 지정한다. 기본값은 false 이지만 html에서 새창을 사용하기 위해서는 true 로 설정해야 한다.
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // WebView 의 파일 시스템 접근을 허용하지 않는다.
        webViewSettings.setAllowFileAccess(false);
    }

    /**
     * Because every exit goes through finish, including the early returns in init and
     * loadSubmitForm, each one plays the slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity closes at once instead of rebuilding the form, so the form POST is
        // only made on a fresh launch.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_fa_submit_web);

        MDEBUG.d("안심보험신청하기 이후");
        init();
    }

    /**
     * Detaches the WebView from its container and clears its children before destroy; the null
     * check covers activities that finished before settingWebView ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webViewContainer.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Back presses step back through WebView history first. Other keys go to the superclass, and
     * back with no history uses the two-press rule: the first press sets backPressedOnce and
     * returns true, and a second press within 2000 ms finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // 한번 누르면 안내, 두번 누르면 끔
        if(backPressedOnce) {
            finish();
            return true;
        }

        backPressedOnce = true; // 눌렀다고 설정

        new NornetroToast(this, "한번 더 누르시면 이전화면으로 이동합니다.", Toast.LENGTH_SHORT); // msg
        // new Handler() binds to the calling thread's Looper, here the main thread, so the
        // Runnable resets the flag on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false; // 2초이상 경과했으므로 backPressedOnce 다시 설정
            }
        }, 2000); // 2000 -> 2s

        return true;
    }

    /**
     * The toolbar up arrow finishes directly, skipping both the WebView history and the two-press
     * check.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        //home action은 뒤로가기 버튼임
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must call
     * resumeTimers to restart them.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * Returning false lets the WebView load the URL itself, and returning true stops that load.
     * The insurance and document branches return false, while any other URL returns true and is
     * not navigated to. The first postUrl load does not pass through this method.
     */
    private class Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.contains("property/insurance")) {
                // Opens the result screen with the assert_fa extra and closes this form.
                Intent intent = new Intent(FaSubmitWebActivity.this, FaResultWebViewActivity.class);
                intent.putExtra("assert_fa", "imCha");
                startActivity(intent);
                finish();
                return false;
            } else if(url.contains("fa_document")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Asks an installed app to display the URL as a PDF; startActivity throws when no
                // app can handle it, and that case is caught below.
                i.setDataAndType(Uri.parse(url), "application/pdf");
                try {
                    startActivity(i);
                } catch(Exception e) {
                    new NornetroToast(FaSubmitWebActivity.this, "pdf 파일 뷰어 앱이 없습니다.", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
                return false;
            }
            return true;
        }
    }

    // javascript 로 부터 전달받은 메시지 출력용
    public class WebAppInterface {
        /**
         * Activity passed in by settingWebView and used to build the AlertDialog.
         */
        Context context;

        WebAppInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void androidAlert(String string) {
            if(context != null) {
                new DialogBox().dialogBox(string, "I get it", "", context);
            }
        }
    }

    // 다이얼로그 박스를 생성하는 클래스
    public class DialogBox {
        /**
         * Adds each button only when its label passes the != "" check. Both click handlers are
         * empty, so a tap just dismisses the dialog, and the method returns true in every case.
         */
        public boolean dialogBox(String s, String positiveClick, String negativeClick, Context context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(s);
            if(positiveClick != "") {
                builder.setPositiveButton(positiveClick, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
            if(negativeClick != "") {
                builder.setNegativeButton( negativeClick, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
            AlertDialog dialog = builder.create();
            dialog.show();

            return true;
        }
    }
}
