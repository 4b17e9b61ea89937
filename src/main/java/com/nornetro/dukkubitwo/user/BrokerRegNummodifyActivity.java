/*
 * Edits a broker's agency registration. It loads the current agency profile into the form and lets
 * the user pick a new base address through the address search screen. The confirm button is
 * enabled only when every field is filled and at least one differs from the loaded values. On
 * confirm, the registration number is verified first; only a response carrying "result" leads to
 * the agency update, which closes the screen when it returns a message. The address fields are
 * shared state, written both by the profile load and by the search result, and read by validation
 * and the update request.
 */
package com.nornetro.dukkubitwo.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerRegNummodifyActivity extends NornetroAppBaseActivity {

    /**
     * Request code for the address search screen, matched again in onActivityResult.
     */
    private static final int SEARCHADDRESS = 1001;

    private ImageView iv_back, iv_BtnSearchAddr;
    private TextView tv_Addr, tv_RoadAddr, tv_JibunAddr, tv_BtnConfirm;

    /**
     * Used only as the label text after a search; the update request sends addr_road and
     * addr_jibun instead.
     */
    private String addr="";           //  d 전체 주소 (포맷데이터, 도로명 or 지번)
    private String zone_code=""; //  d 우번, 지도 데이터
    private String addr_type="";      //  d 주소타입 (도로명주소: r or 지번주소: j)
    private String building_code="";
    private String building_name="";
    private String apartment = "";
    private String sido="";           // d 시도명
    private String sigungu="";        // d 시군구명
    private String sigungu_code="";   // d 시도코드(2), 시군구코드(3) 합친 5자리
    private String postcode = "";     // d 우편번호 (구 우편번호)
    private String postcode1 = "";
    private String postcode2 = "";
    private String addr_road = "";    // d 전체 도로명 주소
    private String addr_jibun = "";   // d 전체 지번 주소
    private String uidx = "";

    /**
     * Stay 0.0 unless the profile holds non-empty coordinates or a search result supplies them,
     * and are sent as-is in the update.
     */
    private double lat;                 // d  latitude
    private double lng;                 // d  longitude

    private EditText et_AgencyName;
    private EditText et_MasterName;
    private EditText et_AddrDetail;
    private EditText et_BrokerregCode;
    /**
     * Captured when the check starts, so the update sends the same code that was verified even if
     * the field is edited while the requests run.
     */
    private String agency_reg_code="";

    /**
     * Written in onNext and read in onComplete of the matching request.
     */
    private JSONObject brokerregCodeJson;
    private JSONObject agencyUpdateJson;

    /**
     * One container per request kind: each is cleared before a new request so a pending one is
     * cancelled, and all are disposed in onDestroy.
     */
    private CompositeDisposable        checkAgencyRegCodeDisposable = new CompositeDisposable();
    private CompositeDisposable        agencyupdateDisposable = new CompositeDisposable();
    private CompositeDisposable            profileDisposable = new CompositeDisposable();

    private JSONObject profileJson;

    /**
     * Verifies the registration number with a GET request. The request carries the sigungu code,
     * the agency and representative names from the form, and the code. It returns silently when
     * the login has no aidx. The network work runs on the io scheduler and the callbacks run on
     * the main thread.
     */
    private void checkAgencyRegCode() {

        if (TextUtils.isEmpty(NornetroApplication.loginData.getAidx()) )  return;

        // Cancels a still-pending check so repeated taps cannot start two updates.
        checkAgencyRegCodeDisposable.clear();
        agency_reg_code = et_BrokerregCode.getText().toString();

        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        checkAgencyRegCodeDisposable.add(mRequestApi.requestModifyAgencyRegCode(NornetroApplication.loginData.getAidx(), sigungu_code, et_AgencyName.getText().toString(), et_MasterName.getText().toString(), agency_reg_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                // Converts the Gson object to org.json so onComplete can use
                                // isNull and nested getters.
                                brokerregCodeJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Focus goes back to the code field so the user can correct it and tap
                        // confirm again.
                        new NornetroToast(BrokerRegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 0);
                        et_BrokerregCode.requestFocus();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // A non-null "result" counts as verified. The flag is set and the
                            // login data is persisted under "DAuth" before the update runs. With
                            // an "error" object the server message is shown instead; with neither
                            // key nothing happens.
                            if( ! brokerregCodeJson.isNull("result") ) {  // 검증완료

                                NornetroApplication.loginData.setHas_realtor_no("true");
                                SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);

                                agecnyUpdate();
                            } else if( ! brokerregCodeJson.isNull("error") ) {
                                new NornetroToast(BrokerRegNummodifyActivity.this, brokerregCodeJson.getJSONObject("error").getString("message"), 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Sends the whole edited agency with a PUT request: ids, names, the verified code, both
     * address forms, zone code, address type, detail, building data, region names and code, and
     * coordinates. It is called only after a successful registration check.
     */
    private void agecnyUpdate() {

        if (TextUtils.isEmpty(NornetroApplication.loginData.getAidx()))  return;

        agencyupdateDisposable.clear();

        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.PUT)).create(RequestApi.class);
        agencyupdateDisposable.add(mRequestApi.requestAgentUpdate2(NornetroApplication.loginData.getAidx(), NornetroApplication.loginData.getUidx(), et_MasterName.getText().toString(), et_AgencyName.getText().toString(), agency_reg_code,
                addr_road, addr_jibun, zone_code, addr_type, et_AddrDetail.getText().toString(), building_code, building_name, sido, sigungu, sigungu_code, lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                agencyUpdateJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(BrokerRegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 0);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // The screen closes only when result.message is non-empty. A missing
                            // "result" or "message" throws JSONException, which shows the generic
                            // error and keeps the screen open.
                            if(! UtilsClass.isEmpty(agencyUpdateJson.getJSONObject("result").getString("message"))) {
                                new NornetroToast(BrokerRegNummodifyActivity.this, agencyUpdateJson.getJSONObject("result").getString("message"), 0);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new NornetroToast(BrokerRegNummodifyActivity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", 0);
                        }
                    }
                }));
    }


    // 현재 등록된 중개업소 정보를 불러와 입력란에 채움
    private void getUserProfile() {
        MDEBUG.d("getUserProfile data");

        // Without a uidx nothing is loaded, so the address stays empty and the confirm button can
        // never be enabled.
        if (UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) return;

        profileDisposable.clear();

        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        profileDisposable.add(mRequestApi.requestUserdetail(NornetroApplication.loginData.getUidx())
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

                    // Load failures are ignored and leave the form blank.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        try {
                            if (profileJson != null) {
                                // Every value is read from result.data.agency. A missing key
                                // throws and stops the remaining assignments, leaving earlier
                                // fields set and the form unfilled.
                                sido = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("sido");
                                sigungu = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("sigungu");
                                sigungu_code = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("sigungu_code");

                                zone_code = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("zone_code");       //  s 우편번호
                                building_code = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("building_code");
                                building_name = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("building_name");

                                addr_type = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("address_type");    //  d 주소 타입
                                // Chained assignment: addr_jibun is the working value that a
                                // search may replace, while addrJibun keeps the loaded baseline
                                // for change detection. addr_road and addrRoad work the same way.
                                addr_jibun = addrJibun = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("jibun_address");  //  s 지번주소
                                addr_road = addrRoad = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("road_address");      //  s 도로명주소

                                // Latitude is read as a double only when its string form is
                                // non-empty; otherwise lat keeps its current value.
                                if (!UtilsClass.isEmpty(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("latitude"))) {
                                    lat = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getDouble("latitude"); //  d  latitude
                                }
                                if (!UtilsClass.isEmpty(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("longitude"))) {
                                    lng = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getDouble("longitude");    //  d  longitude
                                }

                                agencyName = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_name");      //  d 중개업소명
                                masterName = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("ceo_name");          //  d 대표명
                                addrDetail = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("address");          //  d 나머지 주소
                                brokerRegCode = profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_reg_code");

                                // 초기 세팅
                                et_AgencyName.setText(agencyName);
                                // Each setText fires the TextWatchers. The baselines are already
                                // assigned, so once the last field is filled every value equals
                                // its baseline and the button stays disabled.
                                et_MasterName.setText(masterName);
                                // Type "r" shows the road address; any other value shows the jibun
                                // address.
                                tv_Addr.setText(addr_type.equals("r") ? addr_road : addr_jibun);
                                tv_Addr.setTextColor(getResources().getColor(R.color.c000000));
                                et_AddrDetail.setText(addrDetail);
                                // An empty stored code fills the field with "" instead of the raw
                                // value.
                                et_BrokerregCode.setText(!UtilsClass.isEmpty(profileJson.getJSONObject("result").getJSONObject("data").getJSONObject("agency").getString("agency_reg_code")) ? brokerRegCode : "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Baseline values from the loaded profile. getValidationCheck compares the current input
     * against them.
     */
    private String agencyName = "";
    private String masterName = "";
    private String brokerRegCode = "";
    private String addrJibun = "";
    private String addrRoad = "";
    private String addrDetail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated from saved state it closes immediately instead of showing
        // a form whose loaded data is not restored.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // 애니메이션
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_broker_regnummodify);

        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests so no callback touches views after destruction.
        checkAgencyRegCodeDisposable.dispose();
        agencyupdateDisposable.dispose();
        profileDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Views must be bound before the profile callbacks and the listeners use them. The profile
     * request is asynchronous, so its results land after settingview has attached the watchers.
     */
    private void init() {
        viewInit();
        getUserProfile();
        settingview();
    }

    private void viewInit() {

        iv_back = findViewById(R.id.iv_back);
        et_AgencyName = findViewById(R.id.et_AgencyName);
        et_MasterName = findViewById(R.id.et_MasterName);
        tv_Addr = findViewById(R.id.tv_Addr);
        et_AddrDetail = findViewById(R.id.et_AddrDetail);
        et_BrokerregCode = findViewById(R.id.et_BrokerregCode);
        iv_BtnSearchAddr = findViewById(R.id.iv_BtnSearchAddr);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
    }

    private void settingview() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_BtnSearchAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BrokerRegNummodifyActivity.this, SearchAddressActivity.class);
                // The search screen starts with the currently shown address as its query.
                intent.putExtra("query", tv_Addr.getText().toString());
                startActivityForResult(intent, SEARCHADDRESS);
            }
        });

        tv_Addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BrokerRegNummodifyActivity.this, SearchAddressActivity.class);
                // Same as the search icon: tapping the address label also opens the search with
                // the current address.
                intent.putExtra("query", tv_Addr.getText().toString());
                startActivityForResult(intent, SEARCHADDRESS);
            }
        });

        // Every edit to any of the four fields reruns the full validation.
        et_AgencyName.addTextChangedListener(new TextWatcher() {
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

        et_MasterName.addTextChangedListener(new TextWatcher() {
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

        et_AddrDetail.addTextChangedListener(new TextWatcher() {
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

        // Starts disabled; only getValidationCheck enables it.
        tv_BtnConfirm.setEnabled(false);
        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MDEBUG.d("tv_BtnConfirm onClick");

                checkAgencyRegCode();
            }
        });
    }

    /**
     * Works in two stages. First every required value must be non-empty: names, both address
     * forms, detail and code. Then the button is enabled only if at least one differs from its
     * baseline. Example: loaded name "A"; typing "A " enables the button, deleting the space
     * disables it again.
     */
    private void getValidationCheck() {

        if (et_AgencyName.getText().toString().isEmpty()) {
            setBtnConfirmEnabled(false);
        } else if (et_MasterName.getText().toString().isEmpty()) {
            setBtnConfirmEnabled(false);
        } else if (UtilsClass.isEmpty(addr_road) || UtilsClass.isEmpty(addr_jibun)) {
            setBtnConfirmEnabled(false);
        } else if (et_AddrDetail.getText().toString().isEmpty()) {
            setBtnConfirmEnabled(false);
        } else if (et_BrokerregCode.getText().toString().isEmpty()) {
            setBtnConfirmEnabled(false);
        } else {
            // 수정할 경우 전에 데이터하고 변경된게 없으면 disable 처리
            if (!et_AgencyName.getText().toString().equals(agencyName)) {
                setBtnConfirmEnabled(true);
            } else if (!et_MasterName.getText().toString().equals(masterName)) {
                setBtnConfirmEnabled(true);
            } else if (!addr_road.equals(addrRoad) || !addr_jibun.equals(addrJibun)) {
                setBtnConfirmEnabled(true);
            } else if (!et_AddrDetail.getText().toString().equals(addrDetail)) {
                setBtnConfirmEnabled(true);
            } else if (!et_BrokerregCode.getText().toString().equals(brokerRegCode)) {
                setBtnConfirmEnabled(true);
            } else {
                setBtnConfirmEnabled(false);
            }
        }
    }

    private void setBtnConfirmEnabled(boolean enabled) {
        // Background colour and enabled state are always changed together so the button looks the
        // way it behaves.
        tv_BtnConfirm.setBackgroundColor(getResources().getColor(enabled ? R.color.c1db177 : R.color.cc2c2c2));
        tv_BtnConfirm.setEnabled(enabled);
    }

    // 주소검색 액티비티 결과
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the earlier address and label untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SEARCHADDRESS:
                // The label is blanked first. If parsing then fails, the label stays blank while
                // the earlier address fields keep their values.
                tv_Addr.setText("");
                if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                    String result = data.getStringExtra("result");
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        /** address 주소 **/
                        addr = jsonObject.getString("address");

                        // sigungu_code must come along with the address, since the registration
                        // check sends it.
                        sido = jsonObject.getString("sido"); // 서울, 충청남도
                        sigungu = jsonObject.getString("sigungu"); // 강남구, 공주시
                        sigungu_code = jsonObject.getString("sigunguCode"); // 11680, 44150

                        /** zone code 우번 **/
                        zone_code = jsonObject.getString("zonecode");

                        /** 구 우편번호 **/
                        postcode = jsonObject.getString("postcode");
                        postcode1 = jsonObject.getString("postcode1");
                        postcode2 = jsonObject.getString("postcode2");


                        /** 아파트 여부 **/
                        apartment = jsonObject.getString("apartment");

                        building_code = jsonObject.getString("buildingCode");
                        building_name = jsonObject.getString("buildingName");

                        // Saved and sent with the update; the profile load uses the same kind of
                        // value to choose which form to display.
                        addr_type = jsonObject.getString("addressType");


                        addr_road = jsonObject.getString("roadAddress").isEmpty() ? jsonObject.getString("autoRoadAddress") : jsonObject.getString("roadAddress");     //  s 도로명주소
                        addr_jibun = jsonObject.getString("jibunAddress").isEmpty() ? jsonObject.getString("autoJibunAddress") : jsonObject.getString("jibunAddress");     //  s 지번주소

                        // Unlike the profile load, these are read unconditionally; a missing or
                        // non-numeric value throws and skips the label update below.
                        lat = jsonObject.getDouble("lat");
                        lng = jsonObject.getDouble("lng");


                        tv_Addr.setTextColor(getResources().getColor(R.color.c000000));
                        tv_Addr.setText(addr);

                        // Clearing the detail fires its watcher and disables the button, so each
                        // new base address requires the detail to be entered again.
                        et_AddrDetail.setText("");  //기본주소 선택 할때마다 상세주소 초기화
                        et_AddrDetail.requestFocus();

                        // Rechecks so the button reflects the new address fields even though the
                        // detail field is now empty.
                        getValidationCheck();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty result shows a temporary-error toast and leaves the label blank.
                    new NornetroToast(BrokerRegNummodifyActivity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", 0);
                }
                break;
        }
    }
}
