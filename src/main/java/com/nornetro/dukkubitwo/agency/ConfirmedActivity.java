/*
 * Runs a phone-number verification screen: the user requests a code for a mobile number, confirms
 * it, and only then can leave with a success result. The names from the launching intent fill the
 * header, and settingview wires the buttons. The send button calls requestAuthNum the first time
 * and requestReAuthNum after that, both through the shared AuthRes map. A successful send starts a
 * 3-minute validity timer and, on re-sends, a 60-second re-request countdown. The confirm button
 * calls requestVerifyAuthNum, which sets isVerify, and getValidate then enables the update button,
 * which returns RESULT_OK.
 */
package com.nornetro.dukkubitwo.agency;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the three calls parses its response in onNext and acts on the UI only in onComplete, so
 * a failed network call (onError) leaves the screen state unchanged apart from a toast.
 */
public class ConfirmedActivity extends NornetroAppBaseActivity {

    /**
     * Holds the most recently parsed server error; every call overwrites it, so it only reflects
     * the last response that carried an "error" object.
     */
    private Error mError;
    /**
     * One composite per request kind lets a new send or verify cancel only the pending calls of
     * the kinds it clears.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable authcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable authverifycompositeDisposable = new CompositeDisposable();

    /**
     * Becomes true after a code is sent successfully; it is reset by a new send click or by the
     * validity timer running out, and the confirm button refuses to verify while it is false.
     */
    private boolean isRequest = false;
    /**
     * Stays false until the first successful send; after that, the send button routes through
     * requestReAuthNum instead of requestAuthNum.
     */
    private boolean isReauth = false;

    /**
     * Shared by both send calls under the keys "result", "message", "code" and "ermessage"; the
     * send click clears it before each call so onComplete sees only the current response.
     */
    private HashMap<String, String> AuthRes = new HashMap<>();
    private HashMap<String, String> verifyAuthRes = new HashMap<>();

    private TextView tv_BtnBack;
    private ConstraintLayout cl_AuthSec;
    private ConstraintLayout cl_ConfirmSec;
    private TextView tv_PtOperatorname;
    private TextView tv_PtMastername;
    private TextView tv_PtBrokerregCode;
    private TextView tv_Operatorname;
    private TextView tv_BtnCertification;
    private ImageView iv_BtnClose;
    private EditText et_Mphone;
    private TextView tv_BtnCertification2;
    private EditText et_Certification;
    private TextView tvCountNum;
    private TextView tv_BtnReCertification;
    private TextView tv_BtnCertificationConfirm;
    private TextView tv_BtnUpdata;

    private JSONObject jsonAuth;
    private JSONObject jsonVerifyAuth;
    private MyCountDownTimer myCountDownTimer;
    private MyReAuthCountDownTimer myReAuthCountDownTimer;

    /**
     * Copied from the launching intent's "uidx" extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String uidx = "";
    private String agency_name = "";
    private String ceo_name = "";

    /**
     * True only after a verify response without an error object and a true result; getValidate
     * enables the update button only while it holds.
     */
    private boolean isVerify = false;
    /**
     * The number that passed verification, set only in the no-error branch of the verify response.
     */
    private String mPhone = "";

    /**
     * Always disables the button and shows its inactive background first, so a call after a failed
     * verify turns it back off; only a true isVerify re-enables it.
     */
    private void getValidate() {
        tv_BtnUpdata.setEnabled(false);
        tv_BtnUpdata.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));

        if(!isVerify) {
            return;
        }

        tv_BtnUpdata.setEnabled(true);
        tv_BtnUpdata.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
    }

    /**
     * viewInit must run first, since settingview sets text and listeners on the views it looks up.
     */
    private void init() {
        viewInit();
        settingview();
    }

    /**
     * Posts {"phone_number": ...} on the io scheduler and handles the response on the main thread;
     * onNext fills AuthRes and onComplete decides what the UI does.
     */
    private void requestAuthNum(String phone_number) {
        // Clearing disposes a pending send call; a pending verify call is cleared as well.
        compositeDisposable.clear();
        authverifycompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", phone_number);

        RequestApi service = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        compositeDisposable.add(
                service.requestAuthNumber(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject >() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("onNext jsonObject : " + jsonObject.toString());

                                    try {
                                        jsonAuth = new JSONObject(jsonObject.toString());
                                        // The result is kept as a string; Boolean.valueOf later
                                        // treats only "true" (in any letter case) as success, so a
                                        // missing key after a parse failure counts as failure.
                                        AuthRes.put("result", String.valueOf(jsonAuth.get("result")));

                                        // With an "error" object, the code and message come from
                                        // it and "message" is not stored; without one, the
                                        // top-level message is stored instead.
                                        if (jsonAuth.has("error")) {
                                            mError = new Error(jsonAuth.getJSONObject("error"));
                                            AuthRes.put("code", mError.errorBody.getString("code"));
                                            AuthRes.put("ermessage", mError.errorBody.getString("message"));
                                        } else {
                                            AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                                        }

                                    } catch (JSONException e) {
                                        // A parse failure leaves AuthRes partly filled; onComplete
                                        // still runs and, lacking a true result, takes the failure
                                        // toast branch.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MDEBUG.d("onError e : " + e.toString());
                                new NornetroToast(ConfirmedActivity.this, "네트워크 오류가 발생했습니다. 다시 시도해주세요.", 1);
                            }

                            @Override
                            public void onComplete() {
                                MDEBUG.d("onComplete");
                                if (null != AuthRes) {
                                    MDEBUG.d("onComplete result : " + AuthRes.get("result"));
                                    MDEBUG.d("onComplete message : " + AuthRes.get("message"));
                                    MDEBUG.d("onComplete code : " + AuthRes.get("code"));
                                    MDEBUG.d("onComplete ermessage : " + AuthRes.get("ermessage"));

                                    // Example: {"result":true,"message":"sent"} stores "true", so
                                    // this branch shows "sent", sets isRequest and starts the
                                    // timers.
                                    if (Boolean.valueOf(AuthRes.get("result"))) {

                                        new NornetroToast(ConfirmedActivity.this, AuthRes.get("message"), 1);
                                        isRequest = true;

                                        // When isReauth is already set, both timers start and the
                                        // re-request countdown replaces the layer-open button;
                                        // otherwise only the 3-minute timer starts and that
                                        // button's label changes.
                                        if (isReauth) {
                                            myCountDownTimer.start();
                                            myReAuthCountDownTimer.start();
                                            tv_BtnCertification.setVisibility(View.GONE);
                                            tv_BtnReCertification.setVisibility(View.VISIBLE);
                                        } else {
                                            myCountDownTimer.start();
                                            tv_BtnCertification.setText("재요청");
                                        }

                                        // Marks that a code has been sent once, so the next send
                                        // click uses requestReAuthNum.
                                        isReauth = true;
                                    } else {
                                        new NornetroToast(ConfirmedActivity.this, AuthRes.get("ermessage"), 1);
                                    }
                                }
                            }
                        })
        );

    }

    /**
     * Does the same as requestAuthNum against the re-send endpoint but clears only its own
     * composite, so a pending verify call is left running.
     */
    private void requestReAuthNum(String phone_number) {
        authcompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", phone_number);

        RequestApi service = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        authcompositeDisposable.add(
                service.requestReAuthNumber(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject >() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("onNext jsonObject : " + jsonObject.toString());

                                    try {
                                        jsonAuth = new JSONObject(jsonObject.toString());
                                        AuthRes.put("result", String.valueOf(jsonAuth.get("result")));

                                        if (jsonAuth.has("error")) {
                                            mError = new Error(jsonAuth.getJSONObject("error"));
                                            AuthRes.put("code", mError.errorBody.getString("code"));
                                            AuthRes.put("ermessage", mError.errorBody.getString("message"));
                                        } else {
                                            AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MDEBUG.d("onError e : " + e.toString());
                                new NornetroToast(ConfirmedActivity.this, "네트워크 오류가 발생했습니다. 다시 시도해주세요.", 1);
                            }

                            @Override
                            public void onComplete() {
                                MDEBUG.d("onComplete");
                                if (null != AuthRes) {
                                    MDEBUG.d("onComplete result : " + AuthRes.get("result"));
                                    MDEBUG.d("onComplete message : " + AuthRes.get("message"));
                                    MDEBUG.d("onComplete code : " + AuthRes.get("code"));
                                    MDEBUG.d("onComplete ermessage : " + AuthRes.get("ermessage"));

                                    if (Boolean.valueOf(AuthRes.get("result"))) {
                                        new NornetroToast(ConfirmedActivity.this, AuthRes.get("message"), 1);

                                        // The click handler cancelled both timers before this
                                        // call, so start() runs each one again from its full
                                        // duration.
                                        myCountDownTimer.start();
                                        myReAuthCountDownTimer.start();

                                        // Hides the layer-open button while the 60-second
                                        // re-request countdown label is shown;
                                        // MyReAuthCountDownTimer.onFinish swaps them back.
                                        tv_BtnCertification.setVisibility(View.GONE);
                                        tv_BtnReCertification.setVisibility(View.VISIBLE);

                                        isRequest = true;
                                    } else {
                                        new NornetroToast(ConfirmedActivity.this, AuthRes.get("ermessage"), 1);
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Posts the phone number with the typed code; onNext sets isVerify and mPhone from the error
     * presence, and onComplete settles isVerify from "result" before calling getValidate.
     */
    private void requestVerifyAuthNum(String phone_number, String auth_number) {
        authverifycompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", phone_number);
        jsonObject.addProperty("auth_number", auth_number);

        RequestApi service = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);

        authverifycompositeDisposable.add(
                service.requestVerifyAuthNumber(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject >() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("onNext jsonObject : " + jsonObject.toString());
                                    try {
                                        jsonVerifyAuth = new JSONObject(jsonObject.toString());
                                        verifyAuthRes.put("result", String.valueOf(jsonVerifyAuth.get("result")));

                                        if (jsonVerifyAuth.has("error")) {
                                            mError = new Error(jsonVerifyAuth.getJSONObject("error"));
                                            verifyAuthRes.put("code", mError.errorBody.getString("code"));
                                            verifyAuthRes.put("ermessage", mError.errorBody.getString("message"));

                                            // An error object resets verification even if an
                                            // earlier call had succeeded.
                                            isVerify = false;

                                        } else {
                                            verifyAuthRes.put("message", String.valueOf(jsonVerifyAuth.get("message")));

                                            isVerify = true;
                                            mPhone = phone_number;
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MDEBUG.d("onError : " + e.toString());
                                new NornetroToast(ConfirmedActivity.this, "네트워크 오류가 발생했습니다. 다시 시도해주세요.", 1);
                                // Re-evaluates the update button from the current isVerify,
                                // because onComplete, which normally does this, is not called
                                // after an error.
                                getValidate();
                            }

                            @Override
                            public void onComplete() {
                                MDEBUG.d("onComplete");
                                if (null != verifyAuthRes) {
                                    MDEBUG.d("onComplete : " + verifyAuthRes.get("result"));
                                    MDEBUG.d("onComplete : " + verifyAuthRes.get("message"));
                                    MDEBUG.d("onComplete : " + verifyAuthRes.get("code"));
                                    MDEBUG.d("onComplete : " + verifyAuthRes.get("ermessage"));

                                    // Success here is decided by "result", not by whether an error
                                    // object came back; isVerify is assigned again to match it.
                                    if (Boolean.valueOf(verifyAuthRes.get("result"))) {
                                        new NornetroToast(ConfirmedActivity.this, verifyAuthRes.get("message"), 1);
                                        // Stops both timers so the validity timer cannot later
                                        // clear isRequest or show the expiry toast after a
                                        // successful verify.
                                        myCountDownTimer.cancel();
                                        myReAuthCountDownTimer.cancel();

                                        isVerify = true;

                                        tv_BtnCertificationConfirm.setText("인증완료");
                                        tv_BtnCertification.setVisibility(View.VISIBLE);
                                        tv_BtnReCertification.setVisibility(View.GONE);
                                    } else {
                                        new NornetroToast(ConfirmedActivity.this, verifyAuthRes.get("ermessage"), 1);
                                        isVerify = false;
                                    }

                                    // Runs on both outcomes so the update button always matches
                                    // the final isVerify.
                                    getValidate();
                                }
                            }
                        })
        );
    }

    private void settingview() {
        // 3 * 60 * 1000 = 180000 ms of code validity, ticking every second; the re-request
        // countdown is 60 * 1000 = 60000 ms.
        myCountDownTimer = new MyCountDownTimer(3 * 60 * 1000, 1000);
        myReAuthCountDownTimer = new MyReAuthCountDownTimer(60 * 1000, 1000);

        tv_PtOperatorname.setText(agency_name);
        tv_PtMastername.setText(ceo_name);

        // 이전 버튼 클릭
        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 인증 레이어 활성
        tv_BtnCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The auth layer and the confirm layer take turns, so only one of them is visible
                // at a time.
                cl_AuthSec.setVisibility(View.VISIBLE);
                cl_ConfirmSec.setVisibility(View.GONE);
            }
        });

        // 인증 레이어 닫기
        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_AuthSec.setVisibility(View.GONE);
                cl_ConfirmSec.setVisibility(View.VISIBLE);
            }
        });

        // 인증 버튼 클릭
        tv_BtnCertification2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check runs before the pattern check; for example, "0101234567" has 10
                // characters and goes on to isValidCellPhoneNumber, while 9 characters fail here.
                if (et_Mphone.length() < 10) {
                    new NornetroToast(ConfirmedActivity.this, "휴대폰 번호를 확인하세요.", 1);
                } else {
                    if (UtilsClass.isValidCellPhoneNumber(et_Mphone.getText().toString())) {
                        // 인증 타이머 취소
                        myCountDownTimer.cancel();
                        myReAuthCountDownTimer.cancel();
                        // isRequest is cleared before sending, so the confirm button is refused
                        // until this send succeeds.
                        isRequest = false;
                        // Clears the previous response so stale "message" or "ermessage" values
                        // cannot leak into this call's onComplete.
                        AuthRes.clear();

                        if (isReauth) {
                            // 재요청
                            requestReAuthNum(et_Mphone.getText().toString());
                        } else {
                            // 요청
                            requestAuthNum(et_Mphone.getText().toString());
                        }

                        // Returning here skips the requestFocus at the end, which runs only on the
                        // two rejection paths.
                        return;
                    } else {
                        // 유효성 실패
                        new NornetroToast(ConfirmedActivity.this, "휴대폰 번호를 확인하세요.", 1);
                    }
                }
                // 유효성 실패
                et_Mphone.requestFocus();
            }
        });

        // 인증확인 버튼 클릭
        tv_BtnCertificationConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the phone field must not be empty, a code must have
                // been sent, and a code must be typed; the first one that fails shows its toast
                // and focuses its field.
                if (et_Mphone.getText().toString().isEmpty()) {
                    // 인증 실패
                    new NornetroToast(ConfirmedActivity.this, "휴대폰 번호를 확인하세요.", 1);
                    et_Mphone.requestFocus();

                    return;
                }

                if (!isRequest) {
                    // 인증 실패
                    new NornetroToast(ConfirmedActivity.this, "인증 요청이 되지 않았습니다.", 1);
                    et_Mphone.requestFocus();

                    return;
                }

                if (et_Certification.getText().toString().isEmpty()) {
                    // 인증 실패
                    new NornetroToast(ConfirmedActivity.this, "인증 번호를 확인하세요.", 1);
                    et_Certification.requestFocus();

                    return;
                }

                // Cleared so onComplete reads only this verify response; the phone number sent is
                // the field's current text.
                verifyAuthRes.clear();
                requestVerifyAuthNum(et_Mphone.getText().toString(), et_Certification.getText().toString());
            }
        });

        // 정보 갱신 버튼 클릭
        tv_BtnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only while the button is enabled, which getValidate allows only after a
                // successful verify.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Must run after setContentView, since findViewById looks up the views in the inflated layout.
     */
    private void viewInit() {
        tv_BtnBack = findViewById(R.id.tv_BtnBack);
        tv_PtOperatorname = findViewById(R.id.tv_PtOperatorname);
        tv_PtMastername = findViewById(R.id.tv_PtMastername);
        tv_PtBrokerregCode = findViewById(R.id.tv_PtBrokerregCode);
        tv_Operatorname = findViewById(R.id.tv_Operatorname);
        tv_BtnCertification = findViewById(R.id.tv_BtnCertification);
        iv_BtnClose = findViewById(R.id.iv_BtnClose);
        et_Mphone = findViewById(R.id.et_Mphone);
        tv_BtnCertification2 = findViewById(R.id.tv_BtnCertification2);
        et_Certification = findViewById(R.id.et_Certification);
        tvCountNum = findViewById(com.appz.dukkuba.R.id.tvCountNum);
        tv_BtnReCertification = findViewById(R.id.tv_BtnReCertification);
        tv_BtnCertificationConfirm = findViewById(R.id.tv_BtnCertificationConfirm);
        tv_BtnUpdata = findViewById(R.id.tv_BtnUpdata);
        cl_AuthSec = findViewById(R.id.cl_AuthSec);
        cl_ConfirmSec = findViewById(R.id.cl_ConfirmSec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once without inflating the layout or reading extras;
        // onDestroy then finds the timers null, which is why it checks them.
        if (null != savedInstanceState) {
            finish();
            return;
        } else {
            // The slide-in animation is applied only on a fresh start.
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        }

        setContentView(R.layout.activity_confirmed);

        Intent intent = getIntent();
        uidx = intent.getStringExtra("uidx");
        agency_name = intent.getStringExtra("agency_name");
        ceo_name = intent.getStringExtra("ceo_name");

        init();
    }

    @Override
    protected void onDestroy() {
        // dispose, unlike clear, also makes each composite refuse later additions, which fits
        // teardown.
        compositeDisposable.dispose();
        authcompositeDisposable.dispose();
        authverifycompositeDisposable.dispose();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (myReAuthCountDownTimer != null) {
            myReAuthCountDownTimer.cancel();
        }
        // Timers are cancelled before the superclass teardown so no tick touches views of a
        // destroyed screen.
        super.onDestroy();
    }

    /**
     * Wraps the "error" object of a response; the callbacks read errorBody directly, and get
     * offers typed lookups by key.
     */
    class Error {
        JSONObject errorBody;

        private Error(JSONObject object) {
            MDEBUG.d("Error obj : " + object.toString());

            // Reached only with a non-null object, because the debug line above already calls
            // toString on it.
            if (object == null)
                throw new IllegalArgumentException();

            errorBody = object;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> object) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (errorBody.isNull(key))
                    return null;

                // The list is scanned in order, so when several handlers support the same class,
                // the earliest one wins.
                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(object))
                        return (T) jsongi.cast(errorBody, key);
                }

                return object.cast(errorBody.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    // 인증요청 타이머
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * Counts down how long a sent code stays valid; settingview creates it with 180000 ms and
         * 1000 ms ticks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            //타이머가 끝났을 때
            MDEBUG.d("MyCountDownTimer onFinish");
            // The expiry toast and the reset of isRequest mean the confirm button rejects the old
            // code until a new send succeeds.
            myCountDownTimer.cancel();
            tvCountNum.setText("00:00");

            new NornetroToast(ConfirmedActivity.this, "인증번호 유효시간이 초과했습니다. 다시 인증요청을 해주세요.", 0);
            isRequest = false;
            // Restores the layer-open button and hides the re-request label in case the 60-second
            // countdown was still showing.
            tv_BtnCertification.setVisibility(View.VISIBLE);
            tv_BtnReCertification.setVisibility(View.GONE);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // 테이머 진행중인 시간
            tvCountNum.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    // 재인증요청 타이머
    public class MyReAuthCountDownTimer extends CountDownTimer {
        /**
         * Counts down the 60 seconds during which the re-request label replaces the layer-open
         * button.
         */
        public MyReAuthCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the layer-open button comes back so the user can open the
            // auth layer again.
            MDEBUG.d("MyCountDownTimer onFinish");
            myReAuthCountDownTimer.cancel();

            tv_BtnReCertification.setVisibility(View.GONE);
            tv_BtnCertification.setVisibility(View.VISIBLE);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // 테이머 진행중인 시간
            tv_BtnReCertification.setText("재요청(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
