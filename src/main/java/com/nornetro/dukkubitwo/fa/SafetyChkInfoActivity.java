/*
 * Shows a remote content page in a WebView and gates the next step behind a one-time share. On
 * create it reads the zone_code, building_code and hidx extras and loads the page. When the user
 * is logged in, it also asks the server through did_safety_share whether they already shared. That
 * answer, and a later note_safety_share call, both set is_shared and swap the two button colours.
 * The share button opens a chooser whose result returns to onActivityResult with request code 1.
 * The OK button opens SafetyChkActivity with request code 0, but only once is_shared is 1, and a
 * RESULT_OK from that screen closes this one too.
 */
package com.nornetro.dukkubitwo.fa;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.user.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SafetyChkInfoActivity extends NornetroAppBaseActivity {

    /**
     * WebView for the content page; both the hardware back button and the back area step through
     * its history before closing the screen.
     */
    private WebView fa;
    private LinearLayout area_back;
    private TextView btn_share, btn_ok;
    /**
     * Used as a flag: 1 once the server reports a share, 0 otherwise. Only 1 lets btn_ok open the
     * next screen, and only 0 lets btn_share open the chooser.
     */
    private int is_shared = 0 ;

    /**
     * Identifiers passed on unchanged as extras to SafetyDealInfoActivity and SafetyChkActivity.
     */
    private String
            zone_code
            , hidx
            , buildingcode;

    private CompositeDisposable
            didsafetysharecompositeDisposable = new CompositeDisposable(),
            notesafetysharecompositeDisposable = new CompositeDisposable();

    /**
     * Deletes a file or a whole directory tree depth first, removing every child before its
     * parent. The walk stops and returns false at the first child that cannot be deleted, leaving
     * the remaining entries in place; for a plain file the result is that of a single delete.
     */
    public static boolean deleteDir(File dir){
        if(dir!=null && dir.isDirectory()){
            String[] file = dir.list();
            for(int i=0 ; i<file.length ; i++){
                boolean result = deleteDir(new File(dir , file[i]));
                if(!result){return false;}
            }
        }
        return dir.delete();
    }

    /**
     * Deletes every entry of the parent of the cache directory except the one named lib, logging
     * each name. The result of each deleteDir call is ignored, so one failing entry does not stop
     * the others.
     */
    public void clearApplicationData(){
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if(appDir.exists()){
            String[] children = appDir.list();
            for(String s:children){
                if(!s.equals("lib")){
                    deleteDir(new File(appDir , s));
                    Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + s + " DELETED *******************");
                }
            }
        }
    }

    /**
     * Returning true from the override means the WebView never loads a clicked URL by itself; this
     * client decides for every link.
     */
    private class FAClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing this marker opens the native SafetyDealInfoActivity with the three
            // identifiers instead of being loaded, so the WebView stays on its current page.
            if (url.contains("safety-service-contents-app")) {
                Intent fa = new Intent(SafetyChkInfoActivity.this, SafetyDealInfoActivity.class);
                fa.putExtra("zone_code", zone_code);
                fa.putExtra("building_code", buildingcode);
                fa.putExtra("hidx", hidx);
                startActivity(fa);
            } else {
                fa.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the share chooser (request code 1) is handled only on a cancelled result
        // code; a RESULT_OK with code 1 does nothing.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1) {
                // share 실행 시점
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        ApiCaller call_share = new ApiCaller();
                        call_share.setMethod("get");
                        call_share.setFunction("note_safety_share");
                        call_share.addParams("uidx", NornetroApplication.loginData.getUidx());
                        String result = call_share.getResponse();

                        try {
                            JSONObject job = new JSONObject(result);
                            // Only an error value of 0 counts as success. Any other code, a
                            // missing key or unparsable text gives null, which leaves the buttons
                            // unchanged.
                            if(job.getInt("error") == 0){
                                return "Y";
                            } else {
                                return null;
                            }
                        } catch (Exception e){
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        if(s != null) {
                            // Marks the share as done and gives btn_ok the accent colour, the
                            // reverse of the unshared colouring set in onCreate.
                            is_shared = 1;
                            btn_share.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this, R.color.colorPrimaryDark));
                            btn_ok.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this,R.color.colorAccent));
                        }
                    }
                }.execute();
            }
        } else if (resultCode == RESULT_OK){
            // SafetyChkActivity 종료 시점
            if(requestCode == 0){
                // SafetyChkActivity was started with request code 0, so when it ends with
                // RESULT_OK this screen closes as well.
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and closes the screen only when there is
        // none left.
        if (fa.canGoBack()) {
            fa.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values restored here are overwritten by the intent extras read below, so the launching
        // intent decides what the screen uses.
        if(savedInstanceState != null){
            zone_code = savedInstanceState.getString("zone_code");
            hidx = savedInstanceState.getString("hidx");
            buildingcode = savedInstanceState.getString("building_code");
        }
        // Entry animation, mirrored by the exit animation set in finish().
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_safety_chk_info);

        MDEBUG.d("보증금 안심 보험");

        area_back = (LinearLayout)findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fa.canGoBack()) {
                    fa.goBack();
                } else {
                    finish();
                }
            }
        });
        // JavaScript is on and file access is off; setting FAClient routes every link through
        // shouldOverrideUrlLoading.
        fa = (WebView) findViewById(R.id.fa);
        fa.getSettings().setJavaScriptEnabled(true);
        fa.getSettings().setAllowFileAccess(false);
        fa.setWebViewClient(new FAClient());
        fa.setWebChromeClient(new WebChromeClient());
        btn_share = (TextView) findViewById(R.id.btn_share);
        btn_ok = (TextView) findViewById(R.id.btn_ok);

        Intent intent = getIntent();
        zone_code = intent.getStringExtra("zone_code");
        hidx = intent.getStringExtra("hidx");
        buildingcode = intent.getStringExtra("building_code");

        // The share check runs only for a logged-in user. Otherwise is_shared keeps its initial 0
        // and both buttons keep their layout colours.
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
            // did safety share check, if is_free_share == 1, did share
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    ApiCaller call_share = new ApiCaller();
                    call_share.setMethod("get");
                    call_share.setFunction("did_safety_share");
                    call_share.addParams("uidx", NornetroApplication.loginData.getUidx());
                    String result = call_share.getResponse();

                    try {
                        JSONObject job = new JSONObject(result);
                        // is_free_share is compared as the string "1", and any other value gives
                        // N. A parse failure or missing key gives null, which onPostExecute treats
                        // the same as N.
                        if (job.getString("is_free_share").equals("1")) {
                            return "Y";
                        } else {
                            return "N";
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    if ("Y".equals(s)) {
                        is_shared = 1;
                        btn_share.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this, R.color.colorPrimaryDark));
                        btn_ok.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this, R.color.colorAccent));
                    } else {
                        is_shared = 0;
                        btn_share.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this,R.color.colorAccent));
                        btn_ok.setBackgroundColor(ContextCompat.getColor(SafetyChkInfoActivity.this,R.color.colorPrimaryDark));
                    }
                }
            }.execute();
        }

        // Loaded right away without waiting for the share check, so the page and the button
        // colours update independently.
        fa.loadUrl(getResources().getString(R.string.safety_chk_content_addr));

        //공유하기
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                    // 로그인 하지 않았다면...
                    new NornetroToast(SafetyChkInfoActivity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                    Intent login = new Intent(SafetyChkInfoActivity.this, LoginActivity.class);
                    startActivity(login);
                }

                // 공유확인
                else {
                    // At 0 the share sheet opens; at 1 only a toast appears, so a completed share
                    // cannot be started again from here.
                    if(is_shared == 0){
                        // share start
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");

                        PackageManager pm = getPackageManager();
                        List<ResolveInfo> lract = pm.queryIntentActivities(share, 0);
                        List<LabeledIntent> intents = new ArrayList<LabeledIntent>();
                        // Keeps only text/plain send targets whose package name contains one of
                        // the three substrings. Each match becomes an explicit LabeledIntent
                        // carrying the fixed promotional text, with that app's own label and icon.
                        for (int i = 0; i < lract.size(); i++) {
                            String packageName = lract.get(i).activityInfo.packageName;
                            if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("kakao")) {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(packageName, lract.get(i).activityInfo.name));
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");

                                intent.putExtra(Intent.EXTRA_TEXT, "[하우스체크 무료 등기부 확인 서비스!]\nhttp://www.housecheck.example/check-house-service-content/");

                                intents.add(new LabeledIntent(intent, packageName, lract.get(i).loadLabel(pm), lract.get(i).icon));
                            }
                        }

                        LabeledIntent[] extraIntents = intents.toArray(new LabeledIntent[intents.size()]);

                        // The filtered intents reach the chooser as EXTRA_INITIAL_INTENTS, and its
                        // result returns to onActivityResult with request code 1.
                        Intent openInChooser = new Intent(Intent.ACTION_SEND);
                        Intent chooser = Intent.createChooser(openInChooser, "공유하기");
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                        startActivityForResult(chooser, 1);
                    } else if (is_shared == 1) {
                        new NornetroToast(SafetyChkInfoActivity.this, "이미 공유가 완료되었습니다. 등기부 확인 서비스를 신청해주세요.", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        //안내페이지 보러갈때
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                    new NornetroToast(SafetyChkInfoActivity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                    Intent login = new Intent(SafetyChkInfoActivity.this, LoginActivity.class);
                    startActivity(login);
                } else {
                    // Started for a result with code 0 so that its RESULT_OK also closes this
                    // screen.
                    if (is_shared == 1) {
                        Intent safety_guide = new Intent(SafetyChkInfoActivity.this, SafetyChkActivity.class);
                        safety_guide.putExtra("zone_code", zone_code);
                        safety_guide.putExtra("building_code", buildingcode);
                        safety_guide.putExtra("hidx", hidx);
                        startActivityForResult(safety_guide, 0);
                    } else {
                        new NornetroToast(SafetyChkInfoActivity.this, "안내 페이지를 공유하시면 등기부 확인 서비스를 이용하실 수 있습니다.", Toast.LENGTH_LONG);
                    }
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Stores the three identifiers under the same keys that onCreate reads back.
        super.onSaveInstanceState(outState, outPersistentState);

        outState.putString("zone_code", zone_code);
        outState.putString("hidx", hidx);
        outState.putString("building_code", buildingcode);
    }
}
