/*
 * Collects an agency's office name, representative name and registration number, checks them with
 * the server and returns them to the caller. The double-check button validates the fields and
 * calls checkAgencyRegCode. Its observer stores the response in onNext and acts on it in
 * onComplete, enabling the confirm button only when a result message comes back. Editing any of
 * the three fields afterwards clears the verified flag and disables confirm, so confirm returns
 * only values that passed a check. Confirm returns the three values as extras with RESULT_OK.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PeterRegistActivity extends NornetroAppBaseActivity {

    /**
     * Set in onNext and read in onComplete, both on the main thread because of observeOn, so the
     * response passes between the two callbacks through this field.
     */
    private JSONObject brokerregCodeJson;

    /**
     * Holds the in-flight check. It is cleared before each new request and in onDestroy, so the
     * observer's callbacks stop once it is disposed.
     */
    private CompositeDisposable checkAgencyRegCodeDisposable = new CompositeDisposable();

    // 상단 뷰
    private EditText et_Operatorname, et_Mastername;
    private EditText et_BrokerregCode, et_AddressDetail;

    private TextView tv_BtnDoubleCheck;
    private TextView tv_BtnClese, tv_BtnConfirm;

    // 기본변수 모음
    private boolean isAgencyregCode = false;
    /**
     * True only after the server returned a result message for the current field values; each text
     * watcher resets it.
     */
    private String addr = "", address = "", sido = "", sigungu = "", sigungu_code = "", zone_code = "",
            postcode = "", postcode1 = "", postcode2 = "", apartment = "", building_code = "", building_name = "",
            addr_type = "", bname = "", bcode = "", addr_road = "", addr_jibun = "",
            lat = "", lng = "";


    private void checkAgencyRegCode() {
        // Clearing first disposes any earlier request still running, so its reply can't overwrite
        // the stored JSON for this one.
        checkAgencyRegCodeDisposable.clear();

        mShowProgress();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The request sends sigungu_code with the raw text of the three fields; nothing is
        // trimmed.
        checkAgencyRegCodeDisposable.add(requestApi.requestCheckAgencyRegCode(sigungu_code,
                et_Operatorname.getText().toString(),
                et_Mastername.getText().toString(),
                et_BrokerregCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    // Only a "200" code is examined. Within it, a non-null result enables confirm
                    // and a non-null error keeps the flag off. Any other code leaves the flag and
                    // button as they were and shows no message.
                    @Override
                    public void onComplete() {
                        mCancelProgress();
                        try {
                            if (!UtilsClass.isEmpty(brokerregCodeJson.getString("code")) &&
                                    brokerregCodeJson.getString("code").equals("200")) {
                                // success
                                if (!brokerregCodeJson.isNull("result")) {
                                    new NornetroToast(PeterRegistActivity.this, brokerregCodeJson.getJSONObject("result").getString("message"), 0);
                                    isAgencyregCode = true;

                                    tv_BtnConfirm.setEnabled(true);
                                    tv_BtnConfirm.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                                } else if (!brokerregCodeJson.isNull("error")) {
                                    new NornetroToast(PeterRegistActivity.this, brokerregCodeJson.getJSONObject("error").getString("message"), 0);
                                    isAgencyregCode = false;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also ends the progress display, and focus returns to
                        // the registration number for another try.
                        new NornetroToast(PeterRegistActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 0);
                        et_BrokerregCode.requestFocus();
                        mCancelProgress();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A response that can't be reparsed into org.json is logged and dropped,
                        // leaving the previous value in brokerregCodeJson.
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                brokerregCodeJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                    }
                }));
    }


    private void init() {
        viewInit();
        settingview();
    }

    private void settingview() {
        tv_BtnClese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_Operatorname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the enabled state is reset; the background keeps the green set by the last
                // successful check.
                if (isAgencyregCode) {
                    isAgencyregCode = false;
                    tv_BtnConfirm.setEnabled(false);
                }
            }
        });

        et_Mastername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAgencyregCode) {
                    isAgencyregCode = false;
                    tv_BtnConfirm.setEnabled(false);
                }
            }
        });

        et_BrokerregCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAgencyregCode) {
                    isAgencyregCode = false;
                    tv_BtnConfirm.setEnabled(false);
                }
            }
        });

        tv_BtnDoubleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is rejected, so a name made of spaces still goes to the server
                // check.
                if (et_Operatorname.getText().toString().isEmpty()) {
                    new NornetroToast(PeterRegistActivity.this, "중개사무소 이름을 입력하세요.", 1);
                    et_Operatorname.requestFocus();
                    return;
                }
                if (et_Mastername.getText().toString().isEmpty()) {
                    new NornetroToast(PeterRegistActivity.this, "중개사 대표자 이름을 입력하세요.", 1);
                    et_Mastername.requestFocus();
                    return;
                }
                // Unlike the two name checks, this one moves no focus.
                if (et_BrokerregCode.getText().length() <= 0) {
                    new NornetroToast(PeterRegistActivity.this, "중개사 등록번호를 입력하세요.", 0);
                    return;
                }

                // 중개사등록 진위 여부 확인
                checkAgencyRegCode();
            }
        });

        // Confirm starts disabled; only a successful check in checkAgencyRegCode enables it.
        tv_BtnConfirm.setEnabled(false);
        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The three checked values go back under these extra keys in the result intent.
                intent.putExtra("bsnmCmpnm", et_Operatorname.getText().toString());
                intent.putExtra("brkrNm", et_Mastername.getText().toString());
                intent.putExtra("jurirno", et_BrokerregCode.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void viewInit() {
        et_Operatorname = findViewById(R.id.et_Operatorname);
        et_Mastername = findViewById(R.id.et_Mastername);
        et_BrokerregCode = findViewById(R.id.et_BrokerregCode);
        et_AddressDetail = findViewById(R.id.et_AddressDetail);

        tv_BtnDoubleCheck = findViewById(R.id.tv_BtnDoubleCheck);
        tv_BtnClese = findViewById(R.id.tv_BtnClese);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the first sign-up step, a restored instance finishes before setting a layout.
        if (savedInstanceState!=null) { finish(); return; }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_peterregist);
        init();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the observer, so onComplete and onError don't run against the views
        // after this screen is destroyed.
        checkAgencyRegCodeDisposable.clear();
        super.onDestroy();
    }
}
