/*
 * Collects an applicant's details for a deposit insurance request and checks them before
 * submission. On creation the activity reads the deposit and version from its launch intent and
 * closes itself if either is missing. Otherwise it starts a background fee lookup and wires up the
 * form. Phone ownership is checked by generating a six-digit code on the device, sending it with
 * the number to the server, and comparing what the user types against the stored code, which sets
 * phoneVerified. The submit button runs check(), which needs a name, a verified phone, a move-in
 * date, a loaded fee and all four agreements before submit() is called.
 */
package com.nornetro.dukkubitwo.fa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.DatePickDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class FaSubmitActivity extends NornetroAppBaseActivity {

    /**
     * deposit comes from the intent, with -1 meaning absent. fee starts at -1 and changes only
     * when the fee response parses, so check() can tell that the price never loaded.
     */
    int deposit, fee = -1, originalFee;
    String faVersion, userName, scheduledDate;
    /**
     * Holds the code from the latest send. It stays -1 until the first send, and each new send
     * replaces it, so only the most recent code can pass pNumVerify().
     */
    int verificationCode = -1;  // 핸드폰 인증번호
    /**
     * verificationSending is true while a send request is in flight and blocks repeat sends.
     * phoneVerified is the flag check() reads to allow submission.
     */
    boolean phoneVerified = false, verificationSending = false; // 핸드폰 인증번호 발송, 확인 여부

    AppCompatCheckBox agreeAllCheckBox, agree1CheckBox, agree2CheckBox, agree3CheckBox, agree4CheckBox, agreeCheckBoxes[];

    private CompositeDisposable fafeecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable checkusercompositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity does not rebuild its fields from a saved bundle, so a recreated instance
        // closes instead of showing a form whose verification code and fee are gone.
        if(savedInstanceState != null) {
            this.finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_fa_submit);

        init();
    }

    private void init() {
        // The fee lookup starts before the toolbar and listeners are set up. Its result is applied
        // on the main thread after setContentView has already run, so the price views it fills
        // exist.
        if(verifyInitData()) {
            getSafetyDealFee();

            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_black_28dp));
            UtilsClass.makeTitleText(actionBar, "보증금안심보험 서비스 신청");

            settingView();

        } else {
            // A missing deposit or version ends the screen. finish() also plays the exit
            // transition.
            new NornetroToast(this, "거래정보가 잘못된 매물입니다.", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    private boolean verifyInitData() {
        Intent intent = getIntent();

        // -1 is also the absent marker, so an intent carrying a deposit of exactly -1 is treated
        // as missing.
        deposit = intent.getIntExtra("deposit", -1);
        faVersion = intent.getStringExtra("faVer");

        if(deposit != -1 && !TextUtils.isEmpty(faVersion)) {
            ((TextView)findViewById(R.id.tv_depo)).setText(UtilsClass.makeStringComma(deposit + "") + " 원");
            return true;
        } else {
            return false;
        }
    }

    private void settingView() {
        findViewById(R.id.btn_search_addr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ((AppCompatCheckBox)findViewById(R.id.cb_na)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleAddrDetail(isChecked);
            }
        });
        // 핸드폰 번호 인증 발송
        ((AppCompatButton)findViewById(R.id.btn_pNum_verify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any press clears earlier verification, so changing the number after verifying
                // needs a fresh code.
                phoneVerified = false;
                // Spaces and dashes are stripped before validation, so "010-1234-5678" is checked
                // as "01012345678".
                String phone = ((EditText)findViewById(R.id.et_pNum)).getText().toString().trim().replace("-", "");
                if(UtilsClass.isValidCellPhoneNumber(phone)) {
                    // While a request is pending, further presses are ignored without a message.
                    // The flag is cleared in onPostExecute.
                    if(!verificationSending) {
                        pNumVerificationSend(phone);
                    }
                } else {
                    new NornetroToast(FaSubmitActivity.this, "유효한 휴대폰 번호를 입력해주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        AppCompatButton sendButton = ((AppCompatButton)findViewById(R.id.btn_pNum_verify_send));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pNumVerify()) {
                    new NornetroToast(FaSubmitActivity.this, "인증번호가 확인되었습니다", Toast.LENGTH_SHORT).show();
                    phoneVerified = true;
                } else {
                    new NornetroToast(FaSubmitActivity.this, "유효한 인증번호를 입력해주세요", Toast.LENGTH_SHORT).show();
                    phoneVerified = false;
                }

            }
        });
        // The confirm button starts unclickable and is enabled by the watcher below once enough
        // characters are typed.
        sendButton.setClickable(false);
        ((EditText)findViewById(R.id.et_verification_num)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Generated codes lie between 100000 and 999999, so a full code needs six
                // characters. For example, typing "12345" keeps the button grey and disabled.
                // Clearing the field leaves the colour unchanged but still disables the button.
                if(editable.length() >= 6) {
                    sendButton.setBackgroundColor(ContextCompat.getColor(FaSubmitActivity.this, R.color.content_press_gold));
                    sendButton.setClickable(true);
                } else {
                    if(editable.length() != 0) {
                        sendButton.setBackgroundColor(ContextCompat.getColor(FaSubmitActivity.this, R.color.btn_disabled));
                    }
                    sendButton.setClickable(false);
                }
            }
        });

        findViewById(R.id.tv_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scheduledDate is set only on confirm, so cancelling keeps the previous value.
                // check() rejects an empty one.
                DatePickDialog dialog = new DatePickDialog(FaSubmitActivity.this);
                dialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        scheduledDate = dialog.getDate();
                        ((TextView)findViewById(R.id.tv_date)).setText(scheduledDate);

                    }
                });
                dialog.show();
            }
        });

        agreeAllCheckBox = (AppCompatCheckBox)findViewById(R.id.agree_all);
        agree1CheckBox = (AppCompatCheckBox)findViewById(R.id.agree_1);
        agree2CheckBox = (AppCompatCheckBox)findViewById(R.id.agree_2);
        agree3CheckBox = (AppCompatCheckBox)findViewById(R.id.agree_3);
        agree4CheckBox = (AppCompatCheckBox)findViewById(R.id.agree_4);
        // The array lets the select-all handler loop over the four individual boxes.
        agreeCheckBoxes = new AppCompatCheckBox[]{agree1CheckBox, agree2CheckBox, agree3CheckBox, agree4CheckBox};
        // 약관동의 체크박스
        agreeAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking select-all clears the children only when all four are still ticked,
                // which means the user unticked select-all itself. When a child is unticked, its
                // own handler clears select-all while that child is already false, so the other
                // three keep their state.
                if(isChecked) {
                    for (AppCompatCheckBox box : agreeCheckBoxes) {
                        box.setChecked(true);
                    }
                } else if(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked()) {
                    for (AppCompatCheckBox box : agreeCheckBoxes) {
                        box.setChecked(false);
                    }
                }
            }
        });
        agree1CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking an item clears select-all. Ticking one re-checks select-all only when
                // the other three are also ticked. Select-all then sets every child to true, which
                // changes none of them.
                if(!isChecked) {
                    agreeAllCheckBox.setChecked(false);
                } else {
                    if(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked())
                        agreeAllCheckBox.setChecked(true);
                }
            }
        });
        // Same rule as the first agreement box, applied to the second.
        agree2CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    agreeAllCheckBox.setChecked(false);
                } else {
                    if(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked())
                        agreeAllCheckBox.setChecked(true);
                }
            }
        });
        // Same rule as the first agreement box, applied to the third.
        agree3CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    agreeAllCheckBox.setChecked(false);
                } else {
                    if(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked())
                        agreeAllCheckBox.setChecked(true);
                }
            }
        });
        // Same rule as the first agreement box, applied to the fourth.
        agree4CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    agreeAllCheckBox.setChecked(false);
                } else {
                    if(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked())
                        agreeAllCheckBox.setChecked(true);
                }
            }
        });


        // 서브밋
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check() shows its own message on failure, so the click simply stops there.
                if (!check()) return;

                submit();

            }
        });
    }

    private void submit() {
    }

    /**
     * Checks run in a fixed order, and only the first failure produces a toast. For example, an
     * empty name is reported even if the phone is also unverified. The name is read fresh on each
     * call and stored in userName.
     */
    private boolean check() {
        Toast toast = null;
        boolean res = true;
        userName = ((EditText)findViewById(R.id.et_name)).getText().toString().trim();
        if(TextUtils.isEmpty(userName)) {
            toast = new NornetroToast(this, "이름을 입력해주세요.", Toast.LENGTH_SHORT);
            res =  false;
        } else if(!phoneVerified) {
            toast = new NornetroToast(this, "휴대폰번호 인증확인을 해주세요.", Toast.LENGTH_SHORT);
            res =  false;
        } else if(TextUtils.isEmpty(scheduledDate)) {
            toast = new NornetroToast(this, "예정이사일(잔금일)을 입력해주세요.", Toast.LENGTH_SHORT);
            res =  false;
        } else if(originalFee == -1 || fee == -1) {
            toast = new NornetroToast(this, "가격정보를 불러오지 못했습니다.\n화면을 나간 후 다시 시도해주세요", Toast.LENGTH_SHORT);
            res =  false;
        } else if(!(agree1CheckBox.isChecked() && agree2CheckBox.isChecked() && agree3CheckBox.isChecked() && agree4CheckBox.isChecked())) {
            toast = new NornetroToast(this, "약관 비동의시 서비스를 이용하실 수 없습니다", Toast.LENGTH_SHORT);
            res =  false;
        }
        // toast is set whenever res is false, because every failing branch assigns both.
        if(!res) {
            toast.show();
        }
        return res;

    }

/***********
    PhoneNumber verification send SMS
 **************/
    @SuppressLint("StaticFieldLeak")
    private void pNumVerificationSend(final String phone) {
        // The code is created on the device and sent as the "key" parameter alongside the phone.
        // pNumVerify later compares the user's entry with this field rather than asking the
        // server.
        verificationCode = UtilsClass.randInt(100000, 999999);
        verificationSending = true;
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller(true);
                apiCaller.setMethod("post");
                apiCaller.setFunction("check/user");
                apiCaller.addParams("key", verificationCode);
                apiCaller.addParams("phone", phone);
                String response;
                String result;
                try {
                    response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a "result" equal to "Success" counts. Any other value, a missing key,
                    // or an exception during the call or parse returns null, which onPostExecute
                    // treats as failure.
                    result = jsonObject.getString("result");
                    if(result != JSONObject.NULL && result.equals("Success")) {
                        result = "Y";
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Cleared on both outcomes so the user can request another code after a failure.
                verificationSending = false;
                if(TextUtils.isEmpty(s)) {
                    new NornetroToast(FaSubmitActivity.this, "sms 전송이 실패하였습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    new NornetroToast(FaSubmitActivity.this, "인증메시지가 곧 도착합니다. 잠시만 기다려주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private boolean pNumVerify() {
        boolean res = false;
        try {
            // Non-numeric text such as "12a456" throws NumberFormatException, which is caught and
            // yields false. Leading zeros are dropped by parsing.
            int input = Integer.parseInt(((EditText) findViewById(R.id.et_verification_num)).getText().toString().trim());
            if(verificationCode == input) {
                res = true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

/**************************
// 보증금 안심보험 서비스 수수료 호출
 **************************/
    @SuppressLint("StaticFieldLeak")
    public void getSafetyDealFee() {
        new AsyncTask<String, String, JSONObject>(){
            // The loop tests the counter before decrementing it, with >= 0. After a failed first
            // attempt it runs at 3, 2, 1 and 0, which is four more tries and at most five requests
            // in total.
            int retryCount = 3;
            @Override
            protected JSONObject doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("api/fa/fee");
                apiCaller.addParams("deposit", deposit);
                try {
                    JSONObject jsonObject = parseFee(apiCaller);
                    if(jsonObject == null) {
                        while(retryCount-- >= 0) {
                            jsonObject = parseFee(apiCaller);
                            if(jsonObject != null) break;
                        }
                    }
                    if(jsonObject == JSONObject.NULL) jsonObject = null;
                    return jsonObject;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(JSONObject object) {
                super.onPostExecute(object);

                // A null result after all attempts only shows a message. fee stays -1, so check()
                // keeps blocking submission.
                if(object == null) {
                    new NornetroToast(FaSubmitActivity.this, "가격정보를 불러올 수 없었습니다\n잠시후 다시 시도해주세요", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A missing "oriFee" or "fee" key throws and is caught below. If "oriFee"
                        // parses but "fee" is missing, originalFee is updated while fee stays -1
                        // and both price labels stay hidden.
                        originalFee = object.getInt("oriFee");
                        fee = object.getInt("fee");
                        TextView tv_originalFee = (TextView) findViewById(R.id.tv_origin_price);
                        tv_originalFee.setVisibility(View.VISIBLE);
                        tv_originalFee.setText(UtilsClass.makeStringComma(originalFee+"") + " 원");
                        TextView tv_fee = (TextView) findViewById(R.id.tv_price);
                        tv_fee.setVisibility(View.VISIBLE);
                        tv_fee.setText(UtilsClass.makeStringComma(fee+"") + " 원");
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }.execute();
    };

    /**
     * Returns null for an empty object "{}", an unparseable body or a failed call. The retry loop
     * treats null as the failure signal.
     */
    private JSONObject parseFee(ApiCaller apiCaller) {
        try {
            JSONObject jsonObject = new JSONObject(apiCaller.getResponse());
            return jsonObject.length() == 0 ? null : jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 상세 주소 콜랩스
    private void toggleAddrDetail(boolean checked) {
        // A checked box hides the detail container and an unchecked one shows it. The animation
        // starts before the visibility change so the fade plays as the view goes or appears.
        View contAddrDetail = findViewById(R.id.cont_addr_detail);
        Animation anim;
        if (checked) {
            anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            contAddrDetail.startAnimation(anim);
            contAddrDetail.setVisibility(View.GONE);
        } else {
            anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            contAddrDetail.startAnimation(anim);
            contAddrDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so every exit uses the right-hand slide, including the
        // early exits from onCreate and init.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

}
