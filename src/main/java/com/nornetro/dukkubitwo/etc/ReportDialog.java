/*
 * Collects a report about one item, identified by hidx. The user picks exactly one reason, writes
 * a description and ticks the agreement box. When the phone-verification section is visible, the
 * user must also confirm a phone number with an SMS code. onCreate inflates the layout and starts
 * getSmsAuthCount in the background, then runs viewInit before setupView, because the listeners
 * use the bound view fields. Listeners share state through fields such as report_type, pNumHead,
 * verificationCode, phoneVerified and reporting. The submit button runs distinguishSendReport and
 * then report(), whose result closes the dialog and may notify OnReportSendSuccessListener.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.views.CheckableRelativeLayout;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * Callers should call setHidx before the user submits, because report() always sends hidx and it
 * defaults to an empty string.
 */
public class ReportDialog extends Dialog {
    private Context context;
    private ScrollView scroll;
    private TextView report_title, btn_report_submit, btn_report_cancel;
    private EditText txt_description;
    private FrameLayout frame_other;
    private CheckableRelativeLayout ll_fake, ll_completed, ll_etc;
    private LinearLayout ll_container_fake, ll_container_completed, ll_container_pNum_verification;
    private CheckedTextView tv_fake_1, tv_fake_2, tv_completed_1, tv_completed_2;
    private ImageView iv;
    private String hidx = "";
    /**
     * An empty string means no reason is chosen, and distinguishSendReport refuses to submit until
     * a sub-row or the etc row sets a label here.
     */
    private String report_type = "";
    private String report_description = "";
    private InputMethodManager imm;
    private OnReportSendSuccessListener onReportSendSuccessListener;

    AppCompatSpinner pNumHeadSpinner;
    ArrayAdapter<String> pNumHeadAdapter;
    EditText editPNum2, editPNum3, editVerificationNum;
    AppCompatButton btnPNumVerifySend, btnPNumVerify;
    AppCompatCheckBox cbAgree;

    /**
     * pNumHead stays null until the spinner reports a selection, and spinner position 0 sets it to
     * an empty string, which also counts as not chosen.
     */
    String pNumHead, pNum2, pNum3 = "", phoneNumber;
    /**
     * The value 0 means no code has been generated yet, and pNumVerification rejects any match
     * while it is 0, so typing 0 can never verify.
     */
    int verificationCode = 0;
    /**
     * sendingVerification blocks a second SMS request while one is in flight, and phoneVerified is
     * what distinguishSendReport checks when the verification section is shown.
     */
    boolean sendingVerification = false, phoneVerified = false;
    /**
     * Set only when the server returns a count above zero.
     */
    int smsAuthCount;

    /**
     * Set before report() starts and cleared in its onPostExecute, so repeated taps on submit
     * while a request is pending send only one report.
     */
    private boolean reporting = false;

    private CompositeDisposable sendreportcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable smsauthcountcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable smsauthcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable verificationcompositeDisposable = new CompositeDisposable();

    public ReportDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the window
        // features are fixed once the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_new);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resize mode shrinks the window when the keyboard appears, so the scrollable form stays
        // reachable, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 휴대폰번호 인증여부 가져오기
        getSmsAuthCount();

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        viewInit();
        setupView();
    }

    /**
     * The value is read later by report() when the request is built.
     */
    public void setHidx(String hidx) {
        this.hidx = hidx;
    }

    private void setupView() {
        // The three groups (fake, completed, etc) are mutually exclusive: checking one unchecks
        // the other two and collapses their sub-option containers. The group's own container
        // slides in with an animation when it becomes checked and hides when it becomes unchecked.
        ll_fake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_fake.toggle();

                if(ll_completed.isChecked()) {
                    ll_completed.toggle();
                    ll_container_completed.setVisibility(View.GONE);
                }
                if(ll_etc.isChecked()) {
                    ll_etc.toggle();
                }

                if(ll_fake.isChecked()) {
                    ll_container_fake.startAnimation(AnimationUtils.loadAnimation(context,
                            R.anim.img_from_above));
                    ll_container_fake.setVisibility(View.VISIBLE);
                } else {
                    ll_container_fake.setVisibility(View.GONE);
                }
            }
        });
        // unCheckRow clears the other three sub-rows before this row toggles, so at most one of
        // the four sub-rows is ever checked. Example: tap tv_fake_1, then tv_fake_2: the second
        // tap unchecks tv_fake_1 and replaces report_type with tv_fake_2's label. Tapping a
        // checked row again clears report_type.
        tv_fake_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheckRow(tv_fake_1);
                tv_fake_1.toggle();

                if(tv_fake_1.isChecked()) {
                    report_type = "허위정보";
                } else {
                    report_type = "";
                }
            }
        });
        tv_fake_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheckRow(tv_fake_2);
                tv_fake_2.toggle();

                if(tv_fake_2.isChecked()) {
                    report_type = "허위가격";
                } else {
                    report_type = "";
                }
            }
        });
        // Mirrors the fake group's click logic for the completed group and its two sub-rows.
        ll_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_completed.toggle();

                if(ll_fake.isChecked()) {
                    ll_fake.toggle();
                    ll_container_fake.setVisibility(View.GONE);
                }
                if(ll_etc.isChecked()) {
                    ll_etc.toggle();
                }

                if(ll_completed.isChecked()) {
                    ll_container_completed.startAnimation(new AnimationUtils().loadAnimation(context,
                            R.anim.img_from_above));
                    ll_container_completed.setVisibility(View.VISIBLE);
                } else {
                    ll_container_completed.setVisibility(View.GONE);
                }
            }
        });
        tv_completed_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheckRow(tv_completed_1);
                tv_completed_1.toggle();

                if(tv_completed_1.isChecked()) {
                    report_type = "방문거래완료";
                } else {
                    report_type = "";
                }

            }
        });
        tv_completed_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unCheckRow(tv_completed_2);
                tv_completed_2.toggle();

                if(tv_completed_2.isChecked()) {
                    report_type = "통화거래완료";
                } else {
                    report_type = "";
                }
            }
        });
        // The etc group has no sub-rows, so it clears all four of them and sets report_type
        // directly from its own checked state.
        ll_etc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_etc.toggle();

                unCheckRow(null);
                report_type = ll_etc.isChecked() ? "기타" : "";

                if(ll_fake.isChecked()) {
                    ll_fake.toggle();
                    ll_container_fake.setVisibility(View.GONE);
                }
                if(ll_completed.isChecked()) {
                    ll_completed.toggle();
                    ll_container_completed.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the description field shows the cursor, recolours the field and frame, and
        // forces the keyboard open, because the window was set to keep it hidden.
        txt_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_description.setCursorVisible(true);
                txt_description.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
                frame_other.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }
        });

        // The spinner items come from the pNum_head string array, and its first entry acts as a
        // placeholder.
        pNumHeadAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item,
                context.getResources().getStringArray(R.array.pNum_head));
        pNumHeadSpinner.setAdapter(pNumHeadAdapter);
        pNumHeadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {
                    pNumHead = (String) parent.getItemAtPosition(position);
                } else {
                    pNumHead = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // The number is the concatenation of the three parts. The check for each part is still
        // needed: with no spinner selection, pNumHead is null, so phoneNumber becomes "null" plus
        // the digits and is non-empty. TextUtils.isEmpty(pNumHead) still rejects that case.
        btnPNumVerifySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pNum2 = editPNum2.getText().toString().trim();
                pNum3 = editPNum3.getText().toString().trim();

                phoneNumber = pNumHead + pNum2 + pNum3;

                if(TextUtils.isEmpty(phoneNumber) ||
                        TextUtils.isEmpty(pNumHead) ||
                        TextUtils.isEmpty(pNum2) ||
                        TextUtils.isEmpty(pNum3)) {

                    new NornetroToast(context, "유효한 휴대폰번호를 입력해주세요.", Toast.LENGTH_SHORT);

                } else {

                    // A tap while a send is already pending does nothing.
                    if(!sendingVerification) pNumVerificationSend();

                }
            }
        });
        btnPNumVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pNumVerification();
            }
        });

        btn_report_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a description of only spaces passes the emptiness
                // check.
                report_description = txt_description.getText().toString();

                if (!distinguishSendReport()) return;

                // 신고하기
                if(!reporting) {
                    reporting = true;
                    report();
                }
            }
        });
        btn_report_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared before cancel(), so any text the user typed is discarded.
                txt_description.setText("");
                cancel();
            }
        });
    }

    /**
     * Binds every view field used by setupView and the validation and network callbacks.
     */
    private void viewInit() {
        report_title = findViewById(R.id.report_title);
        scroll = findViewById(R.id.scroll);
        frame_other = findViewById(R.id.frame_other);
        txt_description = findViewById(R.id.text_description);
        btn_report_submit = findViewById(R.id.btn_submit);
        btn_report_cancel = findViewById(com.appz.dukkuba.R.id.btn_cancel);

        ll_fake = findViewById(R.id.ll_fake);
        ll_completed = findViewById(R.id.ll_completed);
        ll_etc = findViewById(R.id.ll_etc);
        ll_container_fake = findViewById(R.id.ll_container_fake);
        ll_container_completed = findViewById(R.id.ll_container_completed);

        ll_container_pNum_verification = findViewById(R.id.ll_container_pNum_verification);

        tv_fake_1 = findViewById(R.id.tv_fake_1);
        tv_fake_2 = findViewById(R.id.tv_fake_2);
        tv_completed_1 = findViewById(R.id.tv_completed_1);
        tv_completed_2 = findViewById(R.id.tv_completed_2);

        pNumHeadSpinner = findViewById(R.id.sp_pNum_head);
        editPNum2 = findViewById(R.id.et_pNum2);
        editPNum3 = findViewById(R.id.et_pNum3);
        editVerificationNum = findViewById(R.id.et_verification_num);
        btnPNumVerifySend = findViewById(R.id.btn_pNum_verify_send);
        btnPNumVerify = findViewById(R.id.btn_pNum_verify);

        cbAgree = findViewById(R.id.cb_agree);

        iv = findViewById(R.id.iv);
    }

    /**
     * Passing null unchecks all four sub-rows. Passing a row unchecks the other three and leaves
     * that row's state for the caller to toggle.
     */
    private void unCheckRow(CheckedTextView v) {
        CheckedTextView views[] = {tv_fake_1, tv_fake_2, tv_completed_1, tv_completed_2};

        if (v == null) {
            for (int i = 0; i < 4; i++) {
                views[i].setChecked(false);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                if (v != views[i]) views[i].setChecked(false);
            }
        }
    }

    /**
     * The checks run in a fixed order: reason, description, phone verification, agreement. The
     * first one that fails builds a NornetroToast with its message and returns false, so report()
     * is not started.
     */
    private boolean distinguishSendReport() {
        if (TextUtils.isEmpty(report_type)) {
            new NornetroToast(context, "신고사유를 선택해 주세요.", Toast.LENGTH_SHORT);
            return false;
        }

        if (TextUtils.isEmpty(report_description)) {
            new NornetroToast(context, "신고내용을 적어주세요.", Toast.LENGTH_SHORT);
            return false;
        }

        // Verification is required only while the section is visible, and getSmsAuthCount hides
        // the section for users whose server count is positive.
        if (ll_container_pNum_verification.getVisibility() == View.VISIBLE && !phoneVerified) {
            new NornetroToast(context, "휴대폰번호를 인증해주세요.", Toast.LENGTH_SHORT);
            return false;
        }

        if (!cbAgree.isChecked()) {
            new NornetroToast(context, "동의항목에 체크해주세요.", Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private void getSmsAuthCount() {
        // Asks the server, by the logged-in user's uidx, how many SMS authentications that user
        // has, and expects a plain integer in the response body.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("get_sms_auth/" + NornetroApplication.loginData.getUidx());

                try {
                    return apiCaller.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // An empty, null or non-numeric response, or a count of 0, leaves the verification
                // section visible. Example: "3" hides the section and stores 3; "0" leaves it
                // shown.
                if(!TextUtils.isEmpty(s)) {
                    try {
                        int count = Integer.parseInt(s);

                        if(count > 0) {
                            smsAuthCount = count;
                            ll_container_pNum_verification.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * Compares the typed digits with the code generated on the client by pNumVerificationSend.
     */
    private void pNumVerification() {
        if(!editVerificationNum.getText().toString().trim().isEmpty()) {

            try {
                int editNum = Integer.parseInt(editVerificationNum.getText().toString().trim());

                // Example: with code 123456, typing "123456" sets phoneVerified and calls
                // setSmsAuth to record the result on the server. Typing "12a" goes to the
                // NumberFormatException branch, and any other number is rejected.
                if(verificationCode != 0 && verificationCode == editNum) {
                    new NornetroToast(context, "인증번호가 확인되었습니다.", Toast.LENGTH_SHORT).show();
                    phoneVerified = true;
                    setSmsAuth();
                } else {
                    new NornetroToast(context, "유효하지 않은 인증번호입니다.", Toast.LENGTH_SHORT).show();
                    phoneVerified = false;
                }

            } catch(NumberFormatException e) {
                e.printStackTrace();
                new NornetroToast(context, "인증번호 오류입니다. 유효한 인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                phoneVerified = false;
            }

        } else {
            new NornetroToast(context, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void pNumVerificationSend() {
        // A new code is generated on every send and replaces the previous one, so only the most
        // recently sent code can match. The flag is raised before the task starts so that rapid
        // taps see it.
        verificationCode = UtilsClass.randInt(100000, 999999);
        sendingVerification = true;

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // Posts the generated key and the phone number to check/user.
                ApiCaller apiCaller = new ApiCaller(true);
                apiCaller.setMethod("post");
                apiCaller.setFunction("check/user");
                apiCaller.addParams("key", verificationCode);
                apiCaller.addParams("phone", phoneNumber);

                try {
                    String response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getString("result") == JSONObject.NULL) {
                        return null;
                    }
                    else if (jsonObject.getString("result").equals("Success")) {
                        return "Y";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // Cleared regardless of the outcome, so the user can request another code.
                sendingVerification = false;

                if(TextUtils.isEmpty(s)) {
                    Toast.makeText(context, "sms 전송이 실패하였습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context, "인증메시지가 곧 도착합니다. 잠시만 기다려주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void report() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                // Sends hidx, the logged-in uidx, the chosen report_type label and the
                // description.
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("send_report");
                apiCaller.addParams("hidx", hidx);
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                apiCaller.addParams("type", report_type);
                apiCaller.addParams("description", report_description);

                try {
                    String response = apiCaller.getResponse();

                    // A response that contains any of three fixed phrases is returned verbatim
                    // without JSON parsing. onPostExecute then shows that text and dismisses the
                    // dialog.
                    if(response.contains("이미 신고된") || response.contains("2건") ||
                            response.contains("5건")) {
                        return response;
                    }

                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");

                    // An error field of "0" means success. Any other value, a missing field or a
                    // parse failure ends in "N".
                    if (error.equals("0")) {
                        return "Y";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return "N";
                }
                return "N";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Cleared first, so the user can submit again after a failure while the dialog
                // stays open.
                reporting = false;
                if(s == null) {
                    new NornetroToast(context, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                }
                else if (s.equals("N")) {
                    new NornetroToast(context, "신고에 실패하였습니다.", Toast.LENGTH_LONG);
                } else if (s.equals("Y")) {
                    // On success the listener runs before dismiss(), and then a
                    // ReportCompleteDialog is shown.
                    if(onReportSendSuccessListener != null) {
                        onReportSendSuccessListener.onReportSendSuccess();
                    }
                    dismiss();
                    new ReportCompleteDialog(context).show();
                } else {
                    new NornetroToast(context, s, Toast.LENGTH_LONG);
                    dismiss();
                }
            }
        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    private void setSmsAuth() {
        // Records the verified phone number and key for the user on the server. The response is
        // ignored, so a failure here does not change phoneVerified.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("set_sms_auth");
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                apiCaller.addParams("key", verificationCode);
                apiCaller.addParams("phone", phoneNumber);

                try {
                    return apiCaller.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

        }.execute();
    }

    /**
     * Invoked only when report() gets a successful result.
     */
    public interface OnReportSendSuccessListener {
        void onReportSendSuccess();
    }

    public void setOnReportSendSuccessListener(OnReportSendSuccessListener onReportSendSuccessListener) {
        this.onReportSendSuccessListener = onReportSendSuccessListener;
    }
}
