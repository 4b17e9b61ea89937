/*
 * Shows the safe-deal information page in a WebView with a bottom action button, and tracks
 * whether the logged-in user already has cases under way. When the user is logged in, onCreate and
 * every onResume ask the server for the user's counters. The answer goes into userFaInfo and,
 * unless it is "0", the apply button is swapped for a result button. Apply clicks go through
 * BtnOkClickListener; a login it starts comes back through onActivityResult, which queries again
 * and proceeds on "0". The inner chrome client swaps the WebView for a fullscreen custom view, and
 * the back key closes that view first, then walks WebView history, then finishes.
 */
package com.nornetro.dukkubitwo.fa;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;
import io.draveza.service.Draveza;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyDealInfoActivity extends NornetroAppBaseActivity implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Request code for login screens started from here and from the button listeners;
     * onActivityResult matches on it.
     */
    static final int TO_LOGIN = 1;

    private WebView fa = null;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View mCustomView;
    private FullscreenableChromeClient chromeClient;
    private FAClient client;
    /**
     * Server answer as a string: null before the first query returns, "" on failure, otherwise a
     * number. BtnOkClickListener reads it.
     */
    String userFaInfo;
    /**
     * assert_imCha is set by the background query. fromDetail comes from the launching intent and
     * makes the flow return RESULT_OK instead of opening the submit page.
     */
    boolean assert_imCha, fromDetail;

    private LinearLayout area_back;

    private String zone_code, buildingCode, hidx;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    private ProgressBar loadingBar;

    private TextView btn_result;
    private TextView btn_ok;
    private boolean assert_imDae;

    /**
     * Labels which case kinds are active for the result screen. Both flags give "both" and only
     * imDae gives "imDae"; everything else, including both flags false, gives "imCha".
     */
    private String assertFaFormat() {
        String assertFa = "";
        if (assert_imCha && assert_imDae) {
            assertFa = "both";
        } else if (assert_imDae) {
            assertFa = "imDae";
        } else {
            assertFa = "imCha";
        }
        return assertFa;
    }

    private View getDecorView() {

        return getWindow().getDecorView();
    }


    /**
     * Runs the request in the background and hands its answer to the callback on the main thread.
     * Callers run it from onCreate, onResume and onActivityResult. The answer is the counter total
     * as a decimal string, "0" for an "error" result, and "" for any other result, a parse failure
     * or an exception. As a side effect it sets assert_imDae and assert_imCha from the worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    private void getUserDoingFaInfo(final ValueCallback<String> callback) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("api/fa/is-fa-user?uidx=" + NornetroApplication.loginData.getUidx());
                try {
                    String response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when the key is absent; that is caught below
                    // and the method returns "".
                    if (jsonObject.getString("result").equals("success")) {
                        int count = jsonObject.getInt("count");

                        // Sums the four counters. Example: fa2MyEstate=1 with the others at 0
                        // gives fa=1, assert_imDae true, assert_imCha false, and the answer "1".
                        int fa = jsonObject.getInt("fa2MyEstate") + jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyEstate") + jsonObject.getInt("fa3MyDealing");
                        assert_imDae = jsonObject.getInt("fa2MyEstate") > 0;
                        assert_imCha = (jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyDealing") + jsonObject.getInt("fa3MyEstate")) > 0;
                        // A positive count with all four counters at zero yields "-1", which
                        // callers handle as a non-zero answer.
                        if (count > 0) {
                            if (fa == 0) {
                                return -1 + "";
                            }
                        }
                        return (jsonObject.getInt("fa2MyEstate") + jsonObject.getInt("fa2MyDealing") + jsonObject.getInt("fa3MyEstate") + jsonObject.getInt("fa3MyDealing")) + "";
                    } else if (jsonObject.getString("result").equals("error")) {
                        // An error result maps to "0", the same string as a success with every
                        // counter at zero.
                        return 0 + "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                callback.onReceiveValue(s);
            }
        }.execute();
    }


    private void setUserFaInfo() {

        getUserDoingFaInfo(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                userFaInfo = value;
                MDEBUG.d("setUserFaInfo userFaInfo : " + userFaInfo);
                // Example: "", "-1" or "2" hide the apply button and show the result button. Only
                // "0" leaves the apply button in place.
                if (TextUtils.isEmpty(userFaInfo) || !(userFaInfo.equals("0"))) {
                    btn_ok.setText("안심직거래 신청하기");
                    btn_ok.setVisibility(View.GONE);
                    btn_result.setVisibility(View.VISIBLE);
                    btn_result.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(SafetyDealInfoActivity.this, FaResultWebViewActivity.class);
                            i.putExtra("assert_fa", assertFaFormat());
                            startActivity(i);
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void viewInit() {

        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);
        btn_ok = (TextView) findViewById(R.id.btn_ok);
        btn_result = (TextView) findViewById(R.id.btn_result);

    }

    @Override
    public void finish() {
        // The transition is set after super.finish, so every exit, including those from the button
        // listeners, uses the right-side animations.
        super.finish();
        // Animation at ending this Activity
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen while a fullscreen view is shown tears that view down, so the WebView
        // is visible again on return.
        if (inCustomView()) {
            hideCustomView();
        }

    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public boolean inCustomView() {
        // mCustomView is non-null only between onShowCustomView and onHideCustomView of the inner
        // chrome client.
        return (mCustomView != null);
    }

    public void initWebView() {
        fa = (WebView) findViewById(R.id.fa);
        // Hardware layers from API 19 up, software layers below it.
        if (Build.VERSION.SDK_INT >= 19) {
            fa.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else {
            fa.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        client = new FAClient();
        chromeClient = new FullscreenableChromeClient();
        fa.setWebViewClient(client);
        fa.setWebChromeClient(chromeClient);
        WebSettings webSettings = fa.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //줌 컨트롤(기본값 : true)
        webSettings.setBuiltInZoomControls(false);

        // File access is off here, and it is turned off again before each explicit loadUrl.
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        fa.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        fa.setScrollbarFadingEnabled(true);
        Draveza.addWebView(fa, client);
    }

    private class FullscreenableChromeClient extends WebChromeClient {

        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public View getVideoLoadingProgressView() {

            // Inflated once, on the first request, and reused for later videos.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(SafetyDealInfoActivity.this);
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            // With no custom view shown there is nothing to undo, so calls from onStop and the
            // back key then do nothing.
            if (mCustomView == null) return;

            fa.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);
            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);
            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Tells the WebView the fullscreen view is gone. Clearing mCustomView afterwards makes
            // inCustomView false.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;
        }


        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback customViewCallback) {
            // The requested orientation is ignored and the call is handled like the two-argument
            // form.
            onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is shown at a time: a second request is answered as hidden
            // right away and the first view stays.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            fa.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customViewContainer.setBackgroundColor(ContextCompat.getColor(SafetyDealInfoActivity.this, R.color.black));
            mCustomView.bringToFront();

            // Save the callback
            customViewCallback = callback;
        }
    }

    private class FAClient extends WebViewClient {
        public FAClient() {

        }

        /**
         * Returns true for every URL, so the WebView never navigates on its own. The checks run in
         * order and the first match wins; for example, a .pdf link whose text also contains
         * "kakao" opens the PDF viewer.
         */
        @SuppressLint("InlinedApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

            // App-scheme links are consumed without loading anything.
            if (urlNewString.startsWith("nornetro://")) {
                if (urlNewString.contains("call_customer_center")) {

                }
            } else if (urlNewString.equals(getResources().getString(R.string.fa_ad_landlord))) {
                // An exact match on the landlord page address opens the landlord activity instead
                // of loading the page here.
                startActivity(new Intent(SafetyDealInfoActivity.this, SafetyDealInfoLandloadActivity.class));
            } else if (urlNewString.contains(".pdf")) {
                // Hands PDFs to an external viewer. With no viewer installed, the exception is
                // caught and a toast is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(urlNewString), "application/pdf");
                try {
                    startActivity(intent);

                } catch (Exception e) {

                    new NornetroToast(SafetyDealInfoActivity.this, "pdf 파일 뷰어 앱이 없습니다.", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else if (urlNewString.contains("kakao")) {

                try {
                    // Opens a fixed deep link whatever the clicked URL was. If no app handles it,
                    // the store page for that app's package opens instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse("kakaoplus://plusfriend/home/@예시채널"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.kakao.talk")));
                }

            } else {
                // Every other URL loads in this WebView, with file access kept off.
                fa.getSettings().setAllowFileAccess(false);
                fa.loadUrl(urlNewString);
            }
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case TO_LOGIN:
                    // Queries again only when the login left a mobile number in the session data.
                    if (!TextUtils.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
                        getUserDoingFaInfo(new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String str) {
                                MDEBUG.d("onActivityResult str : " + str);
                                // The emptiness check comes first so that parseInt never sees "".
                                // "0" continues the application the same way the button does, and
                                // "" closes the screen with a toast. Any other number does nothing
                                // here; onResume, which Android runs after this callback,
                                // refreshes the buttons.
                                if (!TextUtils.isEmpty(str) && Integer.parseInt(str) == 0) {

                                    if (fromDetail) {
                                        setResult(RESULT_OK);
                                    } else {
                                        Intent intent = new Intent(SafetyDealInfoActivity.this, FaSubmitWebActivity.class);
                                        intent.putExtra("faVer", "addr");
                                        startActivity(intent);
                                    }
                                    finish();
                                } else if (TextUtils.isEmpty(str)) {
                                    new NornetroToast(SafetyDealInfoActivity.this, "관련정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT);
                                    finish();
                                    return;
                                }
                            }
                        });
                    }
                    break;
                case 0:
                    // For request code 0, shows a login-required toast when no user index is set.
                    if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                        new NornetroToast(this, "로그인이 필요한 서비스 입니다. \n 로그인 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                    }
                    break;
            }
    }

    public SafetyDealInfoActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            zone_code = savedInstanceState.getString("zone_code");
            buildingCode = savedInstanceState.getString("building_code");
            hidx = savedInstanceState.getString("hidx");
            if (fa != null) {
                fa.restoreState(savedInstanceState);
            }
        }
        // Sets the left-side entry animation for this screen.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_safety_deal_info);
        MDEBUG.d("SafetyDealInfoActivity 보증금 안심 보험 선택후");

        // viewInit must run first, because the loadingBar setup and the click listeners below use
        // the views it finds.
        viewInit();
        loadingBar.setMax(100);
        loadingBar.setProgress(0);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fa != null && fa.canGoBack()) {
                    fa.goBack();
                } else {
                    finish();
                }
            }
        });
        // initWebView must run before loadUrl, since it finds fa and installs its clients.
        initWebView();
        Intent intent_this = getIntent();
        zone_code = intent_this.getStringExtra("zone_code");
        hidx = intent_this.getStringExtra("hidx");
        buildingCode = intent_this.getStringExtra("building_code");
        fromDetail = intent_this.getBooleanExtra("fromDetail", false);


        String FA_line_URL = getResources().getString(R.string.safety_content_addr);
        fa.getSettings().setAllowFileAccess(false);
        fa.loadUrl(FA_line_URL);

        btn_ok.setOnClickListener(new BtnOkClickListener(this));

        // onResume also queries after this, so a logged-in launch sends the request twice.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            setUserFaInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fa.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the fullscreen view first, then steps back through page history,
                // then finishes. The key is consumed in all three cases.
                if (inCustomView()) {
                    hideCustomView();
                    return true;
                }

                if ((mCustomView == null) && fa.canGoBack()) {
                    fa.goBack(); // goBack()을 수행하면 방금 전 페이지로 이동
                    return true;
                }

                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused together with the activity and resumed in onResume.
        fa.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fa.onResume();

        // Refreshes the counters each time the screen returns, for example after the login or
        // result screens close.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            setUserFaInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the three codes and the WebView history into outState before the superclass call.
        outState.putString("zone_code", zone_code);
        outState.putString("building_code", buildingCode);
        outState.putString("hidx", hidx);

        fa.saveState(outState);

        super.onSaveInstanceState(outState, outPersistentState);
    }


}
