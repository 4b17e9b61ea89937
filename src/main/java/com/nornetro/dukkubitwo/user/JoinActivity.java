/*
 * Drives the sign-up screen: it collects email, name, password, confirmation and an optional
 * recommend code, plus three consent checkboxes, and registers the user through ApiCaller. Text
 * watchers and checkbox listeners keep the shared can_join flag and the join button colour in step
 * with whether all four text fields are filled and the required consent chk_01 is on. Leaving the
 * email field starts a background user_check lookup whose answer is stored in email_duplicate,
 * which the join click checks before sending. A successful signup returns a uidx that is used to
 * post the recommend code, log analytics and Adjust events, set RESULT_OK and close the screen.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PasswordHash;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Screen state lives in fields because the anonymous listeners and AsyncTasks below all read and
 * write the same values across separate callbacks.
 */
public class JoinActivity extends NornetroAppBaseActivity {

    // Layout
    private LinearLayout area_back;

    /**
     * text_code holds the optional recommend code; unlike the other four fields it plays no part
     * in enabling the join button and is read only when join is pressed.
     */
    private EditText text_email, text_name, text_password, text_confirm, text_code;

    /**
     * img_chk_01 to img_chk_03 are the tappable boxes whose visible tick is the matching img_0N_on
     * view, while img_chk_all toggles all three and shows the combined state through its icon.
     */
    private ImageView img_chk_01, img_chk_02, img_chk_03, img_chk_all;
    private ImageView img_01_on, img_02_on, img_03_on;
    private ImageView btn_terms;
    private TextView text_term;

    private LinearLayout btn_join;

    /**
     * Values captured from the form; email is also written on focus loss so the duplicate lookup
     * can tell whether the address changed since the last check.
     */
    String email = "", userName = "", password = "", passwordConfirm = "", recommendCode = "";

    /**
     * True only after a listener saw all four text fields non-empty with chk_01 on; the join click
     * sends nothing while it is false, and it is cleared while a signup request runs so a second
     * tap cannot start another.
     */
    private boolean can_join = false;

    /**
     * Set by the email lookup: true when the address is taken or the lookup failed, false when the
     * server reported it free. It starts false, so if the email field never loses focus no lookup
     * runs and joining is not blocked by it.
     */
    private boolean email_duplicate;

    /**
     * Holds the user index returned by a successful signup.
     */
    private String uidx = "";

    private CompositeDisposable usercheckcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable signupcompositeDisposable = new CompositeDisposable();

    /**
     * Consent flags: chk_01 is required to join, while chk_02 and chk_03 are sent with signup as
     * the mail and sms values.
     */
    private boolean chk_01 = false, chk_02 = false, chk_03 = false;
    private CompositeDisposable petersetcodecompositeDisposable = new CompositeDisposable();

    /**
     * Posts the recommend code for the new user on a background thread and ignores the response;
     * errors are only printed, so a failed post does not undo the completed signup. It reads the
     * recommendCode field, which the join click fills before signup starts, and it runs even when
     * the code field was left empty, posting an empty code.
     */
    @SuppressLint("StaticFieldLeak")
    private void sendRecommendCode(String uidx) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // A fresh ApiCaller per request; method, function and parameters are all set
                // before getResponse is called on this worker thread.
                ApiCaller petCall = new ApiCaller();
                petCall.setMethod("post");
                petCall.setFunction("peter/set/code");
                petCall.addParams("type", "zero");
                petCall.addParams("code", recommendCode);
                petCall.addParams("uidx", uidx);
                try {
                    petCall.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Pairs every close of this screen with the right-slide animations so the exit mirrors the
     * left-slide entry set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, R.anim.atv_right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated; it is closed at once rather
        // than restored, so the user starts sign-up again from the previous screen.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(com.nornetro.dukkubitwo.R.layout.activity_join);

        // Tapping the back area goes through the overridden finish, so it gets the same exit
        // animation as every other close.
        area_back = (LinearLayout) findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {

            @TargetApi(21)
            @Override
            public void onClick(View v) {
                JoinActivity.this.finish();
            }
        });

        text_email = (EditText) findViewById(com.nornetro.dukkubitwo.R.id.text_email);
        text_name = (EditText) findViewById(com.appz.dukkuba.R.id.text_name);
        text_password = (EditText) findViewById(com.nornetro.dukkubitwo.R.id.text_password);
        text_confirm = (EditText) findViewById(com.nornetro.dukkubitwo.R.id.text_confirm);
        text_code = (EditText) findViewById(R.id.text_code);
        img_chk_01 = (ImageView)findViewById(R.id.image_chk_01);
        img_01_on = (ImageView)findViewById(R.id.image_01_on);
        img_chk_02 = (ImageView)findViewById(R.id.image_chk_02);
        img_02_on = (ImageView)findViewById(R.id.image_02_on);
        img_chk_03 = (ImageView)findViewById(R.id.image_chk_03);
        img_03_on = (ImageView)findViewById(R.id.image_03_on);
        img_chk_all = (ImageView)findViewById(R.id.image_chk_all);
        btn_terms = (ImageView)findViewById(R.id.btn_terms);
        text_term = (TextView)findViewById(R.id.text_term);
        btn_join = (LinearLayout)findViewById(R.id.btn_join);

        // Html.fromHtml renders the bold required marker and the line break in the consent label.
        text_term.setText(Html.fromHtml("<strong>(필수)</strong> 개인정보 수집 및 위치정보 이용,<br>라온 서비스 이용약관 동의"));


        text_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!text_email.getText().toString().equals(email) || email_duplicate) {
                        // An empty field is never looked up; email and email_duplicate keep their
                        // previous values.
                        if (!text_email.getText().toString().isEmpty()) {
                            email = text_email.getText().toString().trim();
                            new AsyncTask<String, String, String>() {
                                @Override
                                protected String doInBackground(String... p) {

                                    ApiCaller userUnCheckCall = new ApiCaller();
                                    userUnCheckCall.setMethod("get");
                                    userUnCheckCall.setFunction("user_check");
                                    userUnCheckCall.addParams("user_id", email);

                                    try {
                                        String result = userUnCheckCall.getResponse();
                                        JSONObject obj = new JSONObject(result);
                                        // The server's result string "false" means no user has
                                        // this id and maps to Y (free); any other value maps to N
                                        // (taken). Parse or network errors fall through to null.
                                        if (obj.getString("result").equals("false")) {
                                            return "Y";
                                        } else {
                                            return "N";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @TargetApi(21)
                                @Override
                                protected void onPostExecute(String result) {
                                    super.onPostExecute(result);
                                    // A failed lookup is treated like a duplicate so the join
                                    // click stays blocked and the next focus loss retries the
                                    // lookup.
                                    if (result == null) {
                                        new NornetroToast(JoinActivity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                                        email_duplicate = true;
                                        return;
                                    }
                                    // A taken address is shown in the accent colour and refocused;
                                    // the email text watcher restores the dark colour on the next
                                    // edit.
                                    if (result.equals("N")) {
                                        new NornetroToast(JoinActivity.this, "이미 가입된 이메일입니다.", Toast.LENGTH_LONG);
                                        text_email.setTextColor(getResources().getColor(R.color.colorAccent));
                                        text_email.requestFocus();
                                        email_duplicate = true;
                                    } else {
                                        email_duplicate = false;
                                    }
                                }
                            }.execute();
                        }
                    }
                }
            }
        });


        // The four text watchers share one rule: when all four required fields are non-empty and
        // chk_01 is on, the button turns accent-coloured and can_join becomes true. It is turned
        // off only when the field being edited becomes empty, so a state where another field is
        // empty but this one is not leaves can_join as it was.
        text_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                    if(chk_01) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                } else if(s.length() == 0){
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }
            }
        });

        text_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only after a duplicate or failed lookup does editing reset the warning colour;
                // email_duplicate itself stays set until the next lookup finishes.
                if(email_duplicate){
                    text_email.setTextColor(getResources().getColor(R.color.colorTextDark));
                }
                if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                    if(chk_01) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                } else if(s.length() == 0){
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }
            }
        });

        text_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                    if(chk_01) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                } else if(s.length() == 0){
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }
            }
        });

        text_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                    if(chk_01) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                } else if(s.length() == 0){
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }
            }
        });

        // Opens the terms page in an external viewer by appending use_of_terms to the web server
        // address resource.
        btn_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.server_address_web)+"use_of_terms"));
                startActivity(intent);
            }
        });

        // Unticking the required consent also clears the all icon and disables joining at once;
        // ticking it enables joining only if the four text fields are already filled, and shows
        // the all icon only when the other two are on.
        img_chk_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chk_01){
                    img_chk_01.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_01_on.setVisibility(View.GONE);
                    img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    chk_01 = false;
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }else{
                    img_chk_01.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_01_on.setVisibility(View.VISIBLE);
                    chk_01 = true;
                    if(chk_02 && chk_03){
                        img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_check_all_icon));
                    }
                    if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                }
            }
        });
        // The optional consents change only their tick view and the all icon; they never touch
        // can_join, because only chk_01 gates joining.
        img_chk_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chk_02){
                    img_chk_02.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_02_on.setVisibility(View.GONE);
                    img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    chk_02 = false;
                }else{
                    img_chk_02.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_02_on.setVisibility(View.VISIBLE);
                    chk_02 = true;
                    if(chk_01 && chk_03){
                        img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_check_all_icon));
                    }
                }
            }
        });
        img_chk_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chk_03){
                    img_chk_03.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_03_on.setVisibility(View.GONE);
                    img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    chk_03 = false;
                }else{
                    img_chk_03.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_03_on.setVisibility(View.VISIBLE);
                    chk_03 = true;
                    if(chk_01 && chk_02){
                        img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_check_all_icon));
                    }
                }
            }
        });
        // Acts on the combined state: if all three are on it clears them all and disables joining;
        // otherwise it turns all three on and enables joining when the four text fields are
        // filled. Example: with only chk_02 on, a tap sets all three rather than clearing chk_02.
        img_chk_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chk_01 && chk_02 && chk_03){
                    img_chk_01.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_01_on.setVisibility(View.GONE);
                    img_chk_02.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_02_on.setVisibility(View.GONE);
                    img_chk_03.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_03_on.setVisibility(View.GONE);
                    img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    chk_01 = false;
                    chk_02 = false;
                    chk_03 = false;
                    btn_join.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    can_join = false;
                }else{
                    img_chk_01.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_01_on.setVisibility(View.VISIBLE);
                    img_chk_02.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_02_on.setVisibility(View.VISIBLE);
                    img_chk_03.setImageDrawable(getResources().getDrawable(R.drawable.join_checkbox_all_n));
                    img_03_on.setVisibility(View.VISIBLE);
                    img_chk_all.setImageDrawable(getResources().getDrawable(R.drawable.join_check_all_icon));
                    chk_01 = true;
                    chk_02 = true;
                    chk_03 = true;
                    if (text_name.getText().length() > 0 && text_email.getText().length() > 0 && text_password.getText().length() > 0 && text_confirm.getText().length() > 0) {
                        btn_join.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        can_join = true;
                    }
                }
            }
        });

        // Re-reads every field, then validates in a fixed order and stops at the first failure
        // with a toast: name, email presence and shape, password length, character mix, allowed
        // characters, confirmation, then required consent. Only after all of these does it consult
        // email_duplicate and can_join.
        btn_join.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                //사용자 정보 예외처리
                email = text_email.getText().toString().trim();
                userName = text_name.getText().toString();
                password = text_password.getText().toString();
                passwordConfirm = text_confirm.getText().toString();
                // The trimmed recommend code is stored here, where sendRecommendCode later reads
                // it after signup succeeds.
                recommendCode = text_code.getText().toString().trim();

                if (userName.isEmpty()) {
                    new NornetroToast(JoinActivity.this, "이름을 입력하세요.", Toast.LENGTH_LONG);
                    text_name.requestFocus();
                    return;
                }
                if (email.isEmpty()) {
                    new NornetroToast(JoinActivity.this, "이메일 주소를 입력하세요.", Toast.LENGTH_LONG);
                    text_email.requestFocus();
                    return;
                }
                // The email test only requires an @ and a dot somewhere in the text: a@b is
                // rejected, a.b@c is accepted.
                if (!email.contains("@") || !email.contains(".")) {
                    new NornetroToast(JoinActivity.this, "잘못된 이메일 형식입니다.", Toast.LENGTH_LONG);
                    text_email.requestFocus();
                    return;
                }
                if (password.length() < 8) {
                    new NornetroToast(JoinActivity.this, "비밀번호는 8자 이상이어야 합니다.", Toast.LENGTH_LONG);
                    text_password.requestFocus();
                    return;
                }
                // Rejects passwords made only of letters or only of digits. Example: abcdefgh and
                // 12345678 fail here, abcd1234 passes.
                if (Pattern.matches("^[a-zA-Z]*$", password) || Pattern.matches("^[0-9]*$", password)) {
                    new NornetroToast(JoinActivity.this, "비밀번호는 숫자와 영문이 모두 포함되어야 합니다.", Toast.LENGTH_LONG);
                    text_password.requestFocus();
                    return;
                }
                // Runs after the mix test, so a password like abc12345! passes that test but fails
                // here, because only ASCII letters and digits are allowed.
                if (!Pattern.matches("^[a-zA-Z0-9]*$", password)) {
                    new NornetroToast(JoinActivity.this, "비밀번호에 허용되지 않은 문자가 있습니다.", Toast.LENGTH_LONG);
                    text_password.requestFocus();
                    return;
                }
                // A mismatch leaves focus where it is, unlike the checks above it.
                if (!password.equals(passwordConfirm)) {
                    new NornetroToast(JoinActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_LONG);
                    return;
                }
                // Required consent is checked last, so a form with invalid fields reports those
                // first.
                if(!chk_01){
                    new NornetroToast(JoinActivity.this, "약관에 동의하셔야 회원가입이 진행됩니다.", Toast.LENGTH_LONG);
                    return;
                }
                // edittext 예외처리 통과 시
                if (email_duplicate) {
                    // The state from the last email lookup blocks the request even when every
                    // field is valid.
                    new NornetroToast(JoinActivity.this, "이미 가입된 이메일입니다.", Toast.LENGTH_LONG);
                    text_email.requestFocus();
                } else if (can_join){
                    can_join = false;
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... strings) {
                            ApiCaller c = new ApiCaller();
                            c.setMethod("post");
                            c.setFunction("signup");
                            c.addParams("email", email);
                            c.addParams("name", userName);
                            // The password goes through PasswordHash.passwordHash before sending,
                            // and mail and sms carry the optional consent flags as booleans.
                            c.addParams("password", PasswordHash.passwordHash(password));
                            c.addParams("mail", chk_02);
                            c.addParams("sms", chk_03);
                            try {
                                String responseText = c.getResponse();
                                JSONObject object = new JSONObject(responseText);
                                // Success is recognised only by an error value of "0", which
                                // returns the new user's uidx; any other error value, a missing
                                // key or an exception yields null.
                                if (object.getString("error").equals("0")) {
                                    return object.getString("uidx");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @TargetApi(21)
                        @Override
                        protected void onPostExecute(String uidx) {
                            super.onPostExecute(uidx);
                            // A null result re-enables joining so the user can retry after the
                            // failure toast.
                            if (uidx == null) {
                                new NornetroToast(JoinActivity.this, "일시적인 장애로 회원가입에 실패하였습니다.", Toast.LENGTH_LONG);
                                can_join = true;
                            } else {
                                // The recommend code post is started without waiting, and its
                                // outcome is not checked before the success toast is shown.
                                sendRecommendCode(uidx);
                                new NornetroToast(JoinActivity.this, "가입이 완료되었습니다. 입력하신 이메일로 로그인 해주세요.", Toast.LENGTH_LONG);

                                Intent intent = new Intent();
                                // RESULT_OK with an empty intent tells the caller sign-up
                                // finished; no account data is passed back, and the toast asks the
                                // user to log in with the entered email.
                                setResult(RESULT_OK, intent);


                                // 회원가입 이벤트 처리
                                Bundle asd = new Bundle();
                                // Logs a join_user event in the membership category with value 1
                                // through the inherited mFirebaseAnalytics field.
                                asd.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "membership");
                                asd.putString(FirebaseAnalytics.Param.ITEM_NAME, "join_user");
                                asd.putInt(FirebaseAnalytics.Param.VALUE, 1);
                                mFirebaseAnalytics.logEvent("join_user", asd);

                                // Tracking custom event - Adjust
                                AdjustEvent adjEvent = new AdjustEvent("rmvn7p");

                                // The new uidx is attached to the Adjust event as the to callback
                                // parameter and kept in the uidx field before the event is
                                // tracked.
                                adjEvent.addCallbackParameter("to", uidx);
                                JoinActivity.this.uidx = uidx;

                                Adjust.trackEvent(adjEvent);

                                onJoinCompleted();

                                // finishAfterTransition needs API 21, so older devices fall back
                                // to the overridden finish with its exit animation.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    finishAfterTransition();
                                } else {
                                    finish();
                                }
                            }
                        }
                    }.execute();
                }
            }
        });
    }

}
