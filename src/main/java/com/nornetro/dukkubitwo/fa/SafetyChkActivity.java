/*
 * Shows a safety-check web page from an external service in a WebView. onCreate zero-pads the user
 * id to at least six digits and hashes the fa_key resource, today's Seoul date and that id. A
 * background task then POSTs key and uidx to api10/ta01s for a token, and when a token arrives it
 * loads tw/ts110 with key, uidx, token, hash, building code and hidx as query parameters. FAClient
 * treats a finished ts110 page whose URL also contains "dong" and "ho" as submitted: it sets
 * is_submit, shows the complete button and reports note_safety_check to the app API. Until then,
 * leaving asks for confirmation through FACancelDialog.
 */
package com.nornetro.dukkubitwo.fa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PasswordHash;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.maps.MainActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class SafetyChkActivity extends NornetroAppBaseActivity {
    /**
     * Back area in the header; its click handler repeats the onBackPressed logic.
     */
    private LinearLayout area_back;
    private WebView fa;
    /**
     * Loaded from resources and used in three places: the token request body, the ts110 query and
     * the hash input.
     */
    private String fa_key = "";
    /**
     * The login uidx left-padded with zeros to at least six characters and sent to the external
     * service. The unpadded value goes to the app API.
     */
    private String zero_filled_uidx = "";
    private String zone_code;
    /**
     * Building identifier from the intent; replaced with "000000" when the extra is empty.
     */
    private String hidx;
    private String buildingcode;
    /**
     * Computed once in onCreate, so it carries the date on which the screen was opened.
     */
    private String hash = "";
    /**
     * Set by FAClient when the submitted page is detected; once true, back and the header area
     * exit without the cancel dialog.
     */
    private boolean is_submit = false;
    private TextView btn_complete;

    private CompositeDisposable notesafetycheckcompositeDisposable = new CompositeDisposable();



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    /**
     * Before submission, exit needs confirmation: FACancelDialog finishes only from its confirm
     * callback. After submission the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if(is_submit) {
            finish();
            return;
        }

        FACancelDialog faDialog = new FACancelDialog(this);

        faDialog.setOnConfirmClickListener(new FACancelDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });

        faDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the activity reopens MainActivity and closes instead of resuming, so the
        // token request and page load happen only on a fresh launch.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

        setContentView(R.layout.activity_safety_chk);

        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(is_submit) {
                    finish();
                    return;
                }

                FACancelDialog faDialog = new FACancelDialog(SafetyChkActivity.this);

                faDialog.setOnConfirmClickListener(new FACancelDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        finish();
                    }
                });

                faDialog.show();
            }
        });

        fa = (WebView)findViewById(R.id.fa);
        // JavaScript is required by the service pages, and file access stays off; FAClient takes
        // over navigation.
        fa.getSettings().setJavaScriptEnabled(true);
        fa.getSettings().setAllowFileAccess(false);
        fa.setWebViewClient(new FAClient());
        fa.setWebChromeClient(new WebChromeClient());


        btn_complete = (TextView) findViewById(R.id.btn_complete);

        Intent intent = getIntent();
        zone_code = intent.getStringExtra("zone_code");
        hidx = intent.getStringExtra("hidx");
        buildingcode = intent.getStringExtra("building_code");

        fa_key = getResources().getString(R.string.fa_key);

        // uidx 가 6자리수가 안되면 0을 채워 6자리수 이상을 만들어 준다.

        String uidx = NornetroApplication.loginData.getUidx();
        // Prepends zeros until the length is 6, e.g. "123" becomes "000123"; ids of six or more
        // digits are left unchanged.
        while (uidx.length() < 6) {
            uidx = "0" + uidx;
        }

        zero_filled_uidx = uidx;

        // hidx must be non-null here because isEmpty is called on it.
        if(hidx.isEmpty()) {
            hidx = "000000";
        }

        // Formats today as an eight-digit yyyyMMdd string in Asia/Seoul time, whatever the
        // device's time zone.
        Date now = new Date();
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd");
        sdfNow.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        String formattedDate = sdfNow.format(now);

        // The hash input is the key, then the date, then the padded uidx, joined with no
        // separator.
        hash = PasswordHash.passwordHash(fa_key + formattedDate + zero_filled_uidx);

        {
            // doInBackground runs on a worker thread and returns the token, "N" when result is not
            // "success", or null on any exception (network, JSON or a missing field).
            // onPostExecute runs on the main thread to load the page.
            AsyncTask<String, String, String> networkTask = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {

                    // Form body for the token request; the values are written as they are, without
                    // URL encoding.
                    String param = "key=" + fa_key + "&" + "uidx=" + zero_filled_uidx;
                    HttpURLConnection urlConnection = null;
                    try {
                        // 토큰 발급 요청
                        URL url = new URL(getResources().getString(R.string.fa_address) + "api10/ta01s");
                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setConnectTimeout(5 * 1000);

                        urlConnection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
                        OutputStream outputStream = urlConnection.getOutputStream();
                        outputStream.write(param.getBytes());
                        outputStream.flush();
                        outputStream.close();

                        // Joins response lines with no separators, which is fine for a single JSON
                        // document.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                        StringBuilder responseStrBuilder = new StringBuilder();

                        String inputStr;
                        while ((inputStr = bufferedReader.readLine()) != null) {
                            responseStrBuilder.append(inputStr);
                        }
                        bufferedReader.close();

                        // JSON의 String 을 JSON Object 로 변환

                        JSONObject jsonObject = new JSONObject(responseStrBuilder.toString());
                        // JSON의 result 가 success 인 경우에 토큰 값 반환.
                        // success 가 아닐경우 N 리턴
                        if (jsonObject.getString("result").equals("success")) {
                            return jsonObject.getString("token");
                        } else {
                            return "N";
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        // Disconnects on both the success and the failure paths.
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);

                    // Null or "N" shows the network toast and leaves the WebView blank.
                    if (result != null && !result.equals("N")) {
                        // url 에 변수들을 추가해 호출합니다. (get방식)
                        String NewURL = getResources().getString(R.string.fa_address) + "tw/ts110" +
                                "?key=" + fa_key + "&" +
                                "uidx=" + zero_filled_uidx + "&" +
                                "token=" + result + "&" +
                                "hash=" + hash + "&" +
                                "buildingcode=" + buildingcode + "&" +
                                "hidx=" + hidx;
                        fa.getSettings().setAllowFileAccess(false);
                        fa.loadUrl(NewURL);
                    } else {
                        new NornetroToast(SafetyChkActivity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                    }
                }
            };
            networkTask.execute();

            // Finishes without confirmation; the button only appears after FAClient detects
            // submission.
            btn_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Destroys the WebView only when the activity is really leaving, not when it just goes to
        // the background.
        if (isFinishing()) {
            fa.destroy();
        }
    }

    /**
     * Detects completion from finished page URLs and intercepts every navigation request.
     */
    private class FAClient extends WebViewClient {

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onPageFinished(WebView view, String url) {
            String tempUrl = url;
            // These are plain substring checks over the whole URL, so "dong" and "ho" can match
            // anywhere, e.g. ".../tw/ts110?dong=101&ho=202" satisfies all three.
            boolean containsFaKey = tempUrl.contains("tw/ts110");
            boolean containsBuilding = tempUrl.contains("dong");
            boolean containsHo = tempUrl.contains("ho");

            if(containsFaKey && containsBuilding && containsHo) {
                // The flag is set before the report call, so back stops asking for confirmation
                // even if the report fails.
                is_submit = true;
                btn_complete.setVisibility(View.VISIBLE);
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {

                        // Reports the check with hidx (possibly "000000") and the unpadded uidx.
                        // It yields "Y" only when the JSON error field is 0, and null on a parse
                        // failure or any other error code.
                        ApiCaller caller = new ApiCaller();
                        caller.setMethod("get");
                        caller.setFunction("note_safety_check");
                        caller.addParams("hidx", hidx);
                        caller.addParams("uidx", NornetroApplication.loginData.getUidx());
                        String res = caller.getResponse();

                        try {
                            JSONObject json = new JSONObject(res);
                            if(json.getInt("error") == 0) {
                                return "Y";
                            }
                        } catch (Exception e) {

                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            new NornetroToast(SafetyChkActivity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                        }
                    }
                }.execute();

            }

            super.onPageFinished(view, url);
        }

        /**
         * Returns true for every URL, so the WebView never navigates on its own. ts120 is dropped,
         * .pdf links go to a viewer with failures ignored, and anything else is loaded explicitly
         * through loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Requests for tw/ts120 are swallowed, so the WebView stays on the current page.
            boolean containsFaKey = url.contains("tw/ts120");
            if (containsFaKey) {
                // ts120 은 로드하지 않음
            } else if(url.contains(".pdf")){
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }catch (Exception e) {}

            } else {
                fa.getSettings().setAllowFileAccess(false);
                fa.loadUrl(url);
            }

            return true;
        }
    }
}
