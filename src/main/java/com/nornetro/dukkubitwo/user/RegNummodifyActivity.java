/*
 * Lets the user replace a 10-digit registration number. The field is prefilled from the
 * "registration_code" extra with hyphens removed, and the confirm button is enabled only while the
 * text is exactly 10 characters and differs from that prefilled value. Confirming first posts the
 * number and the login aidx to a check endpoint. Only when that reply has code "200" and a
 * non-null "result" is a PUT update sent with aidx, uidx and the same number; the screen then
 * shows the server's message and closes. Each request has its own CompositeDisposable, which is
 * cleared before reuse and again in onDestroy.
 */
package com.nornetro.dukkubitwo.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RegNummodifyActivity extends NornetroAppBaseActivity {

    private ImageView iv_back;
    private EditText et_RegCode;
    private TextView tv_BtnConfirm;
    private ImageView iv_BtnClear;
    /**
     * Holds only the number-check request, so clearing it before a new check disposes any earlier
     * check that is still running.
     */
    private CompositeDisposable regcodecompositeDisposable = new CompositeDisposable();
    /**
     * Holds only the update request and is managed the same way as the check container.
     */
    private CompositeDisposable agencyupdateDisposable = new CompositeDisposable();

    private String addr = "";                   //--> 기본 주소
    private String zone_code = "";           //우편번호 - 새우편번호
    private String addr_type = "";              //현재 사용자가 보고 있는 페이지가 지번주소페이지인지 도로명주소 페이지인지의 여부
    private String building_code = "";       //건물 코드
    private String building_name = "";      //건물명

    private String apartment = "";              //공동주택 여부
    private String sido = "";                         //시도
    private String sigungu = "";                   //시군구
    private String sigungu_code = "";         //시군구코드
    private String postcode = "";                //우편번호
    private String postcode1 = "";               //우편번호
    private String postcode2 = "";               //우편번호
    private String addr_road = "";               //도로명 주소
    private String addr_jibun = "";              //지번주소

    /**
     * onNext fills these with the parsed reply and onComplete reads them. If a reply fails to
     * parse, the field keeps whatever value it had before.
     */
    private JSONObject regCodeJson, agencyUpdateJson;
    /**
     * agency_reg_code is captured when the check starts and reused by the update, so edits made
     * after pressing confirm do not change the number that gets sent.
     */
    private String uidx = "", agency_reg_code = "";
    /**
     * Set true only after a successful check. The clear button and any text edit reset it to
     * false.
     */
    private boolean isAbleregCode = false;

    /**
     * Holds the prefilled number without hyphens, so an unchanged 10-digit entry keeps confirm
     * disabled. If the extra is absent this becomes null, and then any 10-character entry enables
     * the button, because equals(null) is false.
     */
    private String registration_code = "";
    private double lat;
    private double lng;

    /**
     * Views must be found before listeners are attached, and the watcher must exist before
     * setExtra calls setText. That way the prefill also updates the clear icon and the confirm
     * state.
     */
    private void init() {

        viewInit();
        settingview();
        setExtra(getIntent());

    }


    // 사업자등록번호 확인
    private void regcodeCheck() {

        // Disposing the previous check here ensures that only the latest check's callbacks show
        // toasts or start an update.
        regcodecompositeDisposable.clear();
        JsonObject params = new JsonObject();
        agency_reg_code = et_RegCode.getText().toString();
        params.addProperty("reg_no", agency_reg_code);
        params.addProperty("aidx", NornetroApplication.loginData.getAidx());

        // Builds the service on the client configured for POST.
        RequestApi networkService = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        regcodecompositeDisposable.add(
                networkService.requestRegNoCheck(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NonNull JsonObject jsonObject) {
                                // onNext only stores the reply; every decision is made in
                                // onComplete, after the stream ends.
                                if(jsonObject != null){
                                    MDEBUG.d("regcode : " + jsonObject.toString());
                                    try {
                                            regCodeJson = new JSONObject(jsonObject.toString());
                                        } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                new NornetroToast(RegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",Toast.LENGTH_SHORT);
                                et_RegCode.requestFocus();
                            }

                            @Override
                            public void onComplete() {

                                try {
                                    // Acts only on a non-empty code equal to "200"; any other code
                                    // produces no toast. A missing "code" key, or a missing nested
                                    // object or message, throws JSONException, which is logged
                                    // here. For example, {"code":"200","result":{"message":"m"}}
                                    // shows "m" and starts the update, while a null or absent
                                    // "result" shows error.message and refocuses the field.
                                    if(!UtilsClass.isEmpty(regCodeJson.getString("code"))){
                                        if(regCodeJson.getString("code").equals("200")){
                                            if(!regCodeJson.isNull("result")){
                                                new NornetroToast(RegNummodifyActivity.this, regCodeJson.getJSONObject("result").getString("message"),Toast.LENGTH_SHORT);
                                                isAbleregCode = true;
                                                // This is the only place the update is started, so
                                                // it always follows a passed check.
                                                agecnyUpdate();
                                            } else {
                                                new NornetroToast(RegNummodifyActivity.this, regCodeJson.getJSONObject("error").getString("message"),Toast.LENGTH_SHORT);
                                                et_RegCode.requestFocus();
                                                isAbleregCode = false;
                                            }


                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        })
        );

    }

    // 사업정보 수정처리
    private void agecnyUpdate() {

        // Without an aidx the update is skipped silently, after the check's success toast has
        // already appeared.
        if(TextUtils.isEmpty(NornetroApplication.loginData.getAidx())) return;

        // Sends aidx, uidx and the number that passed the check with the PUT-configured client.
        agencyupdateDisposable.clear();
        RequestApi networkService = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.PUT)).create(RequestApi.class);
        agencyupdateDisposable.add(
                networkService.requestAgentUpdate3(NornetroApplication.loginData.getAidx(),
                        NornetroApplication.loginData.getUidx(),
                        agency_reg_code
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NonNull JsonObject jsonObject) {
                                if(jsonObject != null){
                                    MDEBUG.d("jsonObject : " + jsonObject.toString());
                                    try {
                                        agencyUpdateJson = new JSONObject(jsonObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                new NornetroToast(RegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    // The screen closes only when result.message is non-empty. A
                                    // missing "result" or message throws, shows the generic error
                                    // toast and leaves the screen open.
                                    if(!UtilsClass.isEmpty(agencyUpdateJson.getJSONObject("result").getString("message"))){
                                        new NornetroToast(RegNummodifyActivity.this, agencyUpdateJson.getJSONObject("result").getString("message"),Toast.LENGTH_SHORT);
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    new NornetroToast(RegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",Toast.LENGTH_SHORT);
                                }

                            }

                        })
        );

    }


    private void settingview() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Stays disabled until the watcher sees a changed 10-character entry.
        tv_BtnConfirm.setEnabled(false);
        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MDEBUG.d("tv_BtnConfirm onClick");
                // Rejects entries shorter than 10 characters with a toast before any request is
                // made.
                if(et_RegCode.getText().length() < 10) {
                    new NornetroToast(RegNummodifyActivity.this,"사업자 등록번호는 10자리만 가능합니다.",Toast.LENGTH_SHORT);
                    return;
                }
                regcodeCheck();
            }
        });

        iv_BtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting null text also runs the watcher, which sees length 0 and disables
                // confirm. The clear icon has to be hidden here because the watcher only ever
                // shows it.
                et_RegCode.setText(null);
                iv_BtnClear.setVisibility(View.GONE);
                isAbleregCode = false;
            }
        });

        et_RegCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon for any non-empty text but never hides it, so deleting text
                // with the keyboard leaves the icon visible.
                if(s.length() > 0 ) iv_BtnClear.setVisibility(View.VISIBLE);
                // Example: prefill "123-45-67890" becomes "1234567890" and confirm stays disabled;
                // typing "1234567891" enables it; 9 or 11 characters disable it.
                if(s.length() == 10) setBtnConfirmEnabled(!s.toString().equals(registration_code)); // 기존 등록 코드와 비교하여 버튼 활성화
                else setBtnConfirmEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

                MDEBUG.d("afterTextChanged  s : " + s.toString());
                // Any edit after a passed check drops the flag, so the new text must be checked
                // again.
                if(isAbleregCode) {
                    // 텍스트가 바뀌면 다시 확인하도록
                    MDEBUG.d("s.length() : " + s.length());
                    isAbleregCode = false;
                }

            }

        });

    }

    // true: 버튼 활성화, false: 버튼 비활성화
    private void setBtnConfirmEnabled(boolean enabled) {
        // The background color and the enabled state always change together, so the button's look
        // matches whether it can be clicked.
        if (enabled) {
            tv_BtnConfirm.setBackgroundColor(getResources().getColor(R.color.c1db177));
            tv_BtnConfirm.setEnabled(true);
        } else {
            tv_BtnConfirm.setBackgroundColor(getResources().getColor(R.color.cc2c2c2));
            tv_BtnConfirm.setEnabled(false);
        }
    }

    private void viewInit() {
        iv_back = findViewById(R.id.iv_back);
        et_RegCode = findViewById(R.id.et_RegCode);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
        iv_BtnClear = findViewById(R.id.iv_BtnClear);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A screen restored from saved state closes at once instead of rebuilding its fields.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_regnummodify);
        init();
    }

    private void setExtra(Intent intent) {

        // A null intent leaves registration_code as "", so nothing is prefilled and any
        // 10-character entry enables confirm.
        if (intent == null) {
            return;
        }

        //사업자등록번호
        registration_code = intent.getStringExtra("registration_code");
        if (!TextUtils.isEmpty(registration_code)) {
            // Removes every hyphen, for example "123-45-67890" becomes "1234567890", so the value
            // fits the 10-character rule and matches the comparison in the watcher.
            registration_code = registration_code.replaceAll("-", "");
            et_RegCode.setText(registration_code);
        }

    }

    @Override
    protected void onDestroy() {
        // Disposes the check and update subscriptions so their callbacks no longer touch this screen.
        regcodecompositeDisposable.clear();
        agencyupdateDisposable.clear();
        super.onDestroy();
    }
}
