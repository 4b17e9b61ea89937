/*
 * Collects a phone number, a report text and consent, then submits them in two posts: a customer
 * review note and, only if that is accepted, the report itself. Intent extras fill targetIdx,
 * reportType and userChecked, which are sent as hidx and type, and the report text goes as
 * description. The button runs distinguishPreTransmit, then sendEvaluation; a successful
 * sendEvaluation starts report, and a successful report shows a toast and finishes. isSubmitting
 * is set for each request and cleared when it returns, which blocks back navigation and repeat
 * submits in the meantime.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {

    Toolbar            toolbar;
    EditText             phoneNumber;
    EditText             review;
    TextView             textCount;
    AppCompatCheckBox    agreeCheckBox;
    AppCompatButton      reportButton;

    /**
     * Stays -1 when the launching intent has no hidx extra, and is sent unchanged as hidx in both
     * requests.
     */
    int     targetIdx;

    /**
     * Both strings are replaced in init by intent extras and become null if those extras are
     * absent.
     */
    String  reportType      = "";
    String  userChecked     = "";

    /**
     * Set on the UI thread when each request starts and cleared in its onPostExecute, so back
     * presses and repeat taps are refused while a request runs.
     */
    boolean isSubmitting    = false;

    private CompositeDisposable customerreviewcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable sendreportcompositeDisposable     = new CompositeDisposable();

    @Override
    public void finish() {

        super.finish();
        // Runs after super.finish() so every exit path, including the toolbar arrow and a
        // completed report, slides out to the right.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    public void onBackPressed() {

        if(isSubmitting){
            new NornetroToast(getApplicationContext(), "신고중입니다...", Toast.LENGTH_SHORT).show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A recreated instance closes at once instead of rebuilding the form, so typed input is
        // not restored.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_feed_back);
        init();
    }

    //hidx, type, user_checked 값을 intent를 통해 받아온다.
    private void init()
    {
        Intent intent = getIntent();
        targetIdx   = intent.getIntExtra("hidx", -1);
        reportType  = intent.getStringExtra("type");
        userChecked = intent.getStringExtra("user_checked");

        viewInit();
        settingView();
    }

    private void viewInit() {

        toolbar       = findViewById(R.id.toolbar);
        phoneNumber   = findViewById(R.id.et_pNum);
        review        = findViewById(R.id.et_review);
        textCount     = findViewById(R.id.tv_text_count);
        agreeCheckBox = findViewById(R.id.cb_agree);
        reportButton  = findViewById(R.id.btn_report);
    }

    private void settingView() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() is non-null here because the toolbar was installed on the line
        // above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable resetIndicator = ContextCompat.getDrawable(FeedBackActivity.this, R.drawable.ic_arrow_black_28dp);
        actionBar.setHomeAsUpIndicator(resetIndicator);
        UtilsClass.makeTitleText(actionBar, "신고하기");
        review.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The counter shows the current length over 80; for example, 25 typed characters
                // give 25/80, and empty text gives 0/80.
                if (! TextUtils.isEmpty(editable)) {
                    textCount.setText(editable.length() + "/80");
                } else {
                    textCount.setText("0/80");
                }
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each validation failure shows its own toast, so the click just stops here.
                if (! distinguishPreTransmit()) {
                    return;
                }
                sendEvaluation();
            }
        });
    }

    /**
     * Checks run in order and only the first failure shows a toast; for example, a bad phone
     * number hides a too-short-text error. The result is true only when all three checks pass and
     * no request is running; a running request returns false without any toast.
     */
    private boolean distinguishPreTransmit() {

        boolean result = false;
        NornetroToast toast = null;

        if (! UtilsClass.isValidCellPhoneNumber(phoneNumber.getText().toString())) {

            toast = new NornetroToast(this.getApplicationContext(), "유효한 전화번호를 입력해주세요.", Toast.LENGTH_SHORT);
        } else if (review.getText().toString().length() < 10) {

            toast = new NornetroToast(this.getApplicationContext(), "신고내용은 10자 이상으로 작성해주세요.", Toast.LENGTH_SHORT);
        } else if (! agreeCheckBox.isChecked()) {

            toast = new NornetroToast(this.getApplicationContext(), "약관에 동의하셔야 문의전송이 가능합니다.", Toast.LENGTH_SHORT);
        } else {

            // 전송 중이면 다시 보내지 않는다.
            result = !isSubmitting;
        }

        if (toast != null) {
            toast.show();
        }

        return result;
    }

    @SuppressLint("StaticFieldLeak")
    private void sendEvaluation() {

        // Set before execute, so a second tap during the request fails distinguishPreTransmit.
        isSubmitting = true;
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {
                // Stays null if getResponse throws. A non-empty response becomes Y only when it is
                // exactly true, and N otherwise. An empty response stays empty, which
                // onPostExecute reports as a communication error.
                String result = null;

                ApiCaller sendEvaluation = new ApiCaller();
                sendEvaluation.setMethod("post");
                sendEvaluation.setFunction("note_customer_review");
                sendEvaluation.addParams("hidx", targetIdx);
                sendEvaluation.addParams("uidx", NornetroApplication.loginData.getUidx());
                // This request sends userChecked as type, while the report request sends the
                // mapped reportType.
                sendEvaluation.addParams("type", userChecked);


                try {
                    result = sendEvaluation.getResponse();

                    if (! TextUtils.isEmpty(result)) {
                        if (result.equals("true")) {
                            result = "Y";
                        } else {
                            result = "N";
                        }
                    }//if (!TextUtils.isEmpty(result)) {
                }
                catch (Exception e1) {
                    e1.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // Cleared here before report() sets it again, so on success the flag stays on
                // across both requests with no gap the user can act in.
                isSubmitting = false;

                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(getApplicationContext(), "서버와의 통신중 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    if (s.equals("Y")) {
                        // The report is posted only after the review note is accepted; a rejected
                        // note ends with a failure toast and leaves the form open.
                        report();
                    } else {
                        Toast.makeText(getApplicationContext(), "결과전송에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.execute();
    }//sendEvaluation()

    @SuppressLint("StaticFieldLeak")
    private void report() {

        isSubmitting = true;
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... strings) {

                // Every failure path below gives N, including a null response, because calling
                // contains on null throws and lands in the catch.
                String result = "N";
                ApiCaller report = new ApiCaller();
                report.setMethod("post");
                report.setFunction("send_report");
                report.addParams("hidx", targetIdx);
                report.addParams("uidx", NornetroApplication.loginData.getUidx());
                report.addParams("type", makeReportType(reportType));
                report.addParams("from_feedback", true);
                report.addParams("description", review.getText().toString());

                try {
                    result = report.getResponse();
                    // Responses containing these phrases skip JSON parsing and are returned as
                    // they are, so onPostExecute can show them as messages.
                    if (result.contains("이미 신고된") || result.contains("2건") || result.contains("5건")) {
                        return result;
                    }

                    JSONObject jsonObject = new JSONObject(result);
                    // An error value of 0 means success and any other value gives N; a missing
                    // error key throws and also ends as N.
                    if (jsonObject.getString("error").equals("0")) {
                        return "Y";
                    } else {

                        return "N";
                    }//if (jsonObject.getString("error").equals("0")) {
                }//try{
                catch (Exception e1) {
                    e1.printStackTrace();
                    return "N";
                }

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                isSubmitting = false;

                // Only "Y" confirms the report and closes the screen. "N" shows a failure toast and
                // the verbatim messages are shown as they are.
                if ("Y".equals(s)) {
                    NornetroToast toast = new NornetroToast(getApplicationContext(), "신고가 접수되었습니다", Toast.LENGTH_SHORT);
                    toast.show();
                    finish();
                } else if ("N".equals(s) || TextUtils.isEmpty(s)) {
                    new NornetroToast(getApplicationContext(), "결과전송에 실패하였습니다.", Toast.LENGTH_SHORT);
                } else {
                    new NornetroToast(getApplicationContext(), s, Toast.LENGTH_SHORT);
                }
            }
        }.execute();
    }

    //허위정보와 유인매물은 허위정보로 보내고, 나머지 타입은 그대로 보낸다.
    private String makeReportType(String type) {

        // A null or empty type gives an empty string, so a missing type extra is sent as an empty
        // type.
        if (TextUtils.isEmpty(type)) {

            return "";
        }

        // The later branches change nothing: 통화거래완료, 중개매물 and any other value are all returned
        // exactly as passed.
        if (type.equals("허위정보") || type.equals("유인매물")) {

            return "허위정보";
        } else if (type.equals("통화거래완료")) {

            return type;
        } else if (type.equals("중개매물")) {
        }
        return type;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen even while a request is running, unlike the back
        // button.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
