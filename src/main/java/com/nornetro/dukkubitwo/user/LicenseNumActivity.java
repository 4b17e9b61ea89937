/*
 * Lets a logged-in user enter an agency name and a broker registration code. On create, it fetches
 * the user's profile to prefill both fields, and text watchers enable the confirm button only
 * while both fields are non-empty. Confirm sends the pair to a license-number check. A reply with
 * a non-null "result" marks loginData as having a registration number, saves it, and posts a
 * profile update with the same values; a "true" reply to that update closes the screen. Each of
 * the three requests has its own CompositeDisposable, cleared before reuse and in onDestroy, and
 * each gathers its reply in onNext and acts on it in onComplete.
 */
package com.nornetro.dukkubitwo.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseNumActivity extends NornetroAppBaseActivity {

    private ImageView iv_back;
    private EditText et_AgencyName, et_BrokerregCode;
    private TextView tv_BtnConfirm;
    /**
     * Written by onNext of the license check and read in that check's onComplete; each new check
     * overwrites it.
     */
    private JSONObject licensenumJson;
    /**
     * Written by the profile request's onNext and read in its onComplete to prefill the fields.
     */
    private JSONObject profileJson;

    private CompositeDisposable licensenumcheckDisposable = new CompositeDisposable();
    private CompositeDisposable modifyprofileDisposable = new CompositeDisposable();
    private CompositeDisposable profileDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restore from saved state, for example after recreation, closes the screen at once
        // instead of rebuilding it.
        if(savedInstanceState != null ) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_licensenum);

        init();
    }


    /**
     * Order matters: viewInit must assign the view fields before getUserProfile's callbacks and
     * settingview's listeners use them.
     */
    private void init(){

        viewInit();
        getUserProfile();
        settingview();

    }

    /**
     * Sends the current field texts with loginData's uidx and aidx as a GET request. Success is
     * decided in onComplete from the parsed reply, which then leads to profileUpdate.
     */
    private void getLicensenumCheck(){

        MDEBUG.d("오니 : " + NornetroApplication.loginData.getAidx());

        // Clearing first drops any earlier check, so only the newest reply fills licensenumJson.
        licensenumcheckDisposable.clear();

        Retrofit retrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi requestApi = retrofit.create(RequestApi.class);

        licensenumcheckDisposable.add(requestApi.requestLicensenum(et_AgencyName.getText().toString(), et_BrokerregCode.getText().toString(), NornetroApplication.loginData.getUidx(),NornetroApplication.loginData.getAidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if(jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());

                            try {
                                licensenumJson = new JSONObject(jsonObject.toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Any non-null "result" counts as success, whatever its content.
                            // Otherwise an "error" object's "message" is shown as a toast. A reply
                            // with neither key does nothing.
                            if(!licensenumJson.isNull("result")) {
                                NornetroApplication.loginData.setHas_reg_no("true");
                                // loginData is stored under "DAuth" before the profile update is
                                // sent, so the flag is saved whether or not that update succeeds.
                                SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                                profileUpdate();


                            }else if(!licensenumJson.isNull("error")){
                                new NornetroToast(LicenseNumActivity.this, licensenumJson.getJSONObject("error").getString("message"), 0);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));


    }

    /**
     * Posts uidx, name and crqfc_no, reading the two text fields again at call time. A "true"
     * reply shows a success toast and closes the screen; any other string shows a temporary-error
     * toast and leaves the screen open.
     */
    private void profileUpdate() {
        modifyprofileDisposable.clear();

        JsonObject json = new JsonObject();
        json.addProperty("uidx", NornetroApplication.loginData.getUidx());
        json.addProperty("name", et_AgencyName.getText().toString());
        json.addProperty("crqfc_no", et_BrokerregCode.getText().toString());

        Retrofit retrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST));
        RequestApi requestApi = retrofit.create(RequestApi.class);

        modifyprofileDisposable.add(requestApi.requestModifyprofile(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                        if(s != null){

                            MDEBUG.d("s : " + s);
                            if(s.equals("true")){
                                new NornetroToast(LicenseNumActivity.this, "중개사 등록번호가 수정되었습니다", 0);
                                finish();
                            }else{
                                new NornetroToast(LicenseNumActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads the user's details to prefill both fields. It returns early when loginData has no
     * uidx, which leaves the fields as the layout defines them.
     */
    private void getUserProfile() {

        MDEBUG.d("getUserProfile data");

        // UtilsClass.isEmpty decides whether a uidx is present; with none, no request is made.
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
            return;
        }

        profileDisposable.clear();

        Retrofit retrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi requestApi = retrofit.create(RequestApi.class);


        profileDisposable.add(requestApi.requestUserdetail(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject);
                            try {
                                profileJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        try {
                            if (profileJson != null) {
                                // Reads the path result.data.user.name. If any key on the path is
                                // missing, a JSONException is caught and the fields that follow
                                // are left unset.
                                et_AgencyName.setText(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user").getString("name"));

                                // These texts are set after settingview has added the watchers, so
                                // prefilling also re-runs getValidationCheck and can enable the
                                // confirm button.
                                if (!UtilsClass.isEmpty(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user").getString("crqfc_no"))) {
                                    et_BrokerregCode.setText(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("user").getString("crqfc_no"));

                                } else {
                                    // When UtilsClass.isEmpty reports the stored code as empty,
                                    // the field is set to empty rather than to the server's value.
                                    et_BrokerregCode.setText("");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }));

    }

    private void settingview() {

        // The back icon only finishes the screen; nothing is saved.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reached only while the button is enabled, which getValidationCheck allows when
                // both fields are non-empty.
                getLicensenumCheck();
            }
        });

        et_AgencyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of either field, so the button state always matches the
                // current texts.
                getValidationCheck();
            }
        });

        et_BrokerregCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getValidationCheck();
            }
        });


    }

    /**
     * Toggles the confirm button from the two field texts. Example: name "A" with an empty code
     * gives the cc2c2c2 color and a disabled button; once both fields are filled, it gets c1db177
     * and is enabled.
     */
    private void getValidationCheck() {

        if (et_AgencyName.getText().toString().isEmpty() || et_BrokerregCode.getText().toString().isEmpty()) {
            tv_BtnConfirm.setBackgroundColor(getResources().getColor(R.color.cc2c2c2));
            tv_BtnConfirm.setEnabled(false);

        } else {
            tv_BtnConfirm.setBackgroundColor(getResources().getColor(R.color.c1db177));
            tv_BtnConfirm.setEnabled(true);

        }

    }


    private void viewInit() {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_AgencyName = (EditText) findViewById(R.id.et_AgencyName);
        et_BrokerregCode = (EditText) findViewById(R.id.et_BrokerregCode);
        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all three containers stops pending requests from calling back into a destroyed
        // activity.
        licensenumcheckDisposable.clear();
        modifyprofileDisposable.clear();
        profileDisposable.clear();

    }
}
