/*
 * Shows a broker's stored agency record next to the one returned by a national lookup service, and
 * lets the user confirm or correct it. onCreate binds the views, wires the back and guide buttons,
 * then calls getNsdiAgencyInfo, whose response is kept in the json field and rendered by
 * agencyInfo. When all three fields match, the update button opens ConfirmedActivity, and a
 * RESULT_OK from it triggers updateAgencyInfo2, which posts the record's aidx and shows a success
 * dialog. The guide button opens a correction screen, and its RESULT_OK is passed straight back to
 * this screen's caller.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingStep02Activity extends NornetroAppBaseActivity {
    private ImageView iv_ExError, iv_NsdiError;
    private TextView tv_BtnBack;
    private TextView tv_PtOperatorname, tv_PtMastername, tv_PtBrokerregCode;
    private TextView tv_Operatorname, tv_Mastername, tv_BrokerregCode;
    private TextView tv_BtnModifyGuide, tv_BtnUpdate;
    private LinearLayout ll_DataSame1, ll_DataSame2, ll_DataSame3, ll_DataSame4;
    /**
     * Overwritten in onCreate with the "uidx" intent extra, and forwarded to every screen and
     * request started from here.
     */
    private String uidx = "";
    /**
     * Lookup response, stored by getNsdiAgencyInfo and read again later by the guide button
     * listener and by onActivityResult, which hands it to updateAgencyInfo2 to pull the aidx from.
     */
    private JSONObject json;

    /**
     * Holds only the lookup request, so clearing it before a new lookup does not cancel an update
     * request running in compositeDisposable.
     */
    private CompositeDisposable nsdiDisposable = new CompositeDisposable();
    /**
     * Holds the update requests; both update methods clear it first, so only the latest update's
     * callbacks can reach the UI.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 중개사 가입여부 판단하기
     */
    private void agencyInfo(JSONObject json) {
        // Any missing key makes getJSONObject or getString throw; the catch at the end then leaves
        // the views filled only up to the failing read.
        try {
            // Full comparison runs only when both records are present; otherwise the else branch
            // shows whichever side exists.
            if (!json.getJSONObject("data").isNull("peterpanAgencyInfo") && !json.getJSONObject("data").isNull("nsdiAgencyInfo")) {
                String peterpanagencyname = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_name");
                String peterpanceoname = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("ceo_name");
                String peterpanagency = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_reg_code");

                String nsdiagencyname = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("bsnmCmpnm");
                String nsdiceoname = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("brkrNm");
                String nsdiagency = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("jurirno");

                // An empty value leaves the view's layout text in place instead of writing an
                // empty string.
                if (!TextUtils.isEmpty(peterpanagencyname)) tv_PtOperatorname.setText(peterpanagencyname);
                if (!TextUtils.isEmpty(peterpanceoname)) tv_PtMastername.setText(peterpanceoname);
                if (!TextUtils.isEmpty(peterpanagency)) tv_PtBrokerregCode.setText(peterpanagency);

                if (!TextUtils.isEmpty(nsdiagencyname)) tv_Operatorname.setText(nsdiagencyname);
                if (!TextUtils.isEmpty(nsdiceoname)) tv_Mastername.setText(nsdiceoname);
                if (!TextUtils.isEmpty(nsdiagency)) tv_BrokerregCode.setText(nsdiagency);

                /** 국가 부동산 조회 통해서 데이터 가져온 값과 peterpanAgencyInfo에 있는 데이터 내용이 일치하는지 비교 */
                if (!TextUtils.isEmpty(peterpanagencyname) && !TextUtils.isEmpty(peterpanceoname) && !TextUtils.isEmpty(peterpanagency)
                        && !TextUtils.isEmpty(nsdiagencyname) && !TextUtils.isEmpty(nsdiceoname) && !TextUtils.isEmpty(nsdiagency)) {

                    // All three pairs must match exactly, including case and spacing; for example
                    // "A Realty"/"A Realty", "Kim"/"Kim" and "11-22"/"11-22" take this branch.
                    if (peterpanagencyname.equals(nsdiagencyname)
                            && peterpanceoname.equals(nsdiceoname)
                            && peterpanagency.equals(nsdiagency)
                    ) {
                        /** 일치하면, 등록하기 버튼 열어주고 등록하기 진행 */
                        iv_ExError.setImageDrawable(ContextCompat.getDrawable(ExistingStep02Activity.this, R.drawable.img_data_check));
                        // Both status icons switch to the check image and the update button gets
                        // the active background, since only this branch attaches a click action to
                        // it.
                        iv_NsdiError.setImageDrawable(ContextCompat.getDrawable(ExistingStep02Activity.this, R.drawable.img_data_check));
                        tv_BtnModifyGuide.setVisibility(View.GONE);
                        tv_BtnUpdate.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));

                        // Rows one to three are hidden and row four, which the layout labels as
                        // data matching, is shown in their place.
                        ll_DataSame1.setVisibility(View.GONE);
                        ll_DataSame2.setVisibility(View.GONE);
                        ll_DataSame3.setVisibility(View.GONE);
                        ll_DataSame4.setVisibility(View.VISIBLE);

                        tv_BtnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Result code 5001 is matched in onActivityResult, where RESULT_OK
                                // starts updateAgencyInfo2 with the stored json.
                                Intent intent = new Intent(ExistingStep02Activity.this, ConfirmedActivity.class);
                                intent.putExtra("uidx", uidx);
                                intent.putExtra("agency_name", peterpanagencyname);
                                intent.putExtra("ceo_name", peterpanceoname);
                                startActivityForResult(intent, 5001);
                            }
                        });
                    }

                    // Each mismatching pair is colored separately and disables the button; for
                    // example equal names but "Kim" against "Lee" for the owner colors only the
                    // owner rows, leaves the name rows as they are, and skips the match block, so
                    // the button has no click action.
                    if (!peterpanagencyname.equals(nsdiagencyname)) {
                        tv_PtOperatorname.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_Operatorname.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_BtnUpdate.setEnabled(false);
                    }
                    if (!peterpanceoname.equals(nsdiceoname)) {
                        tv_PtMastername.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_Mastername.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_BtnUpdate.setEnabled(false);
                    }
                    if (!peterpanagency.equals(nsdiagency)) {
                        tv_PtBrokerregCode.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_BrokerregCode.setTextColor(ContextCompat.getColor(ExistingStep02Activity.this, R.color.cf55858));
                        tv_BtnUpdate.setEnabled(false);
                    }
                } else {
                    // Reached when any of the six values is empty, since equality cannot be
                    // judged; the guide button is shown and the update button is disabled.
                    tv_BtnModifyGuide.setVisibility(View.VISIBLE);
                    tv_BtnUpdate.setEnabled(false);
                }
            } else {
                // Only one record, or neither, exists here; the missing side's views keep their
                // layout text.
                if (!json.getJSONObject("data").isNull("peterpanAgencyInfo")) {
                    String peterpanagencyname = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_name");
                    String peterpanceoname = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("ceo_name");
                    String peterpanagency = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_reg_code");

                    if (!TextUtils.isEmpty(peterpanagencyname)) tv_PtOperatorname.setText(peterpanagencyname);
                    if (!TextUtils.isEmpty(peterpanceoname)) tv_PtMastername.setText(peterpanceoname);
                    if (!TextUtils.isEmpty(peterpanagency)) tv_PtBrokerregCode.setText(peterpanagency);

                    // Hides the error icon of the record that does exist, leaving the icon of the
                    // missing side visible.
                    iv_ExError.setVisibility(View.GONE);
                } else if (!json.getJSONObject("data").isNull("nsdiAgencyInfo")) {
                    String nsdiagencyname = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("bsnmCmpnm");
                    String nsdiceoname = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("brkrNm");
                    String nsdiagency = json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("jurirno");

                    if (!TextUtils.isEmpty(nsdiagencyname)) tv_Operatorname.setText(nsdiagencyname);
                    if (!TextUtils.isEmpty(nsdiceoname)) tv_Mastername.setText(nsdiceoname);
                    if (!TextUtils.isEmpty(nsdiagency)) tv_BrokerregCode.setText(nsdiagency);

                    iv_NsdiError.setVisibility(View.GONE);
                }
                // Shown in every partial case, including when neither record is present and no
                // view was filled.
                tv_BtnModifyGuide.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a plain string as a multipart form body so it can be sent as a named field in a
     * multipart request.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /** 국가 공인 중개사 조회 API */
    private void getNsdiAgencyInfo(String uidx) {
        // Drops any earlier lookup still in flight so its late result cannot overwrite this one.
        nsdiDisposable.clear();
        // Built with the GET client; the update methods use the POST client instead.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // Runs the network call on the io scheduler and delivers the result on the main thread,
        // because agencyInfo touches views.
        nsdiDisposable.add(requestApi.requestPeterpanNsdiAgencyInfo(uidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("getNsdiAgencyInfo onNext : " + jsonObject.toString());

                            try {
                                // Re-parses the Gson object through its string form into an
                                // org.json object, the type agencyInfo and the other readers
                                // expect.
                                json = new JSONObject(jsonObject.toString());
                                agencyInfo(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * viewInit must run first, since settingview and agencyInfo dereference the view fields it
     * assigns.
     */
    private void init() {
        viewInit();
        settingview();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated from saved state finishes at once, so it never shows with uidx and
        // json unset.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_existing_step02);
        uidx = getIntent().getStringExtra("uidx");
        init();  //초기화
        // Runs after init so the views exist by the time the response is rendered.
        getNsdiAgencyInfo(uidx);  //데이터 조회
    }

    @Override
    protected void onDestroy() {
        // Disposing both containers cancels pending requests, so no callback runs against a
        // destroyed activity.
        nsdiDisposable.dispose();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);

        // 6001 comes from either correction screen started by the guide button; success there ends
        // this screen with RESULT_OK as well.
        if (requestCode == 6001) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 5001) {
            // 5001 comes from ConfirmedActivity; only RESULT_OK sends the update.
            if (resultCode == RESULT_OK) {
                updateAgencyInfo2(json);
            }
        }
    }

    /**
     * 회원정보 업데이트
     */
    private void updateAgencyInfo2(JSONObject json) {
        // Cancels a previous update request so only the newest response is handled.
        compositeDisposable.clear();
        // The progress indicator stays up until onNext or onComplete cancels it.
        mShowProgress();
        String aidx = null;
        try {
            // aidx identifies the stored agency record being confirmed; if it cannot be read the
            // catch leaves it null and the request is still sent.
            aidx = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("aidx");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(requestApi.requestUpdateCertify(aidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("registerAgencyV3 onNext : " + jsonObject.toString());
                            try {
                                JSONObject json = new JSONObject(jsonObject.toString());
                                // Cancelled before the result check, so the dialog never appears
                                // over the progress indicator.
                                mCancelProgress();
                                // Only a "200" result shows the success dialog; any other code
                                // leaves the screen open with no message.
                                if (json.getString("resultCode").equals("200")) {
                                    showBasicDialog();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MDEBUG.d("registerAgencyV3 onError : " + e.toString());
                        // A failed request closes the screen without setting a result.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // Cancels the progress indicator again after onNext has run.
                        mCancelProgress();
                    }
                })
        );
    }

    /**
     * 중개사사업자등록 사본, 중개사무소 현황판 사진
     */
    private void updateAgencyInfo(JSONObject json) {
        // Cancels any update still pending in the shared container before building a new one.
        compositeDisposable.clear();
        File _businessDoc = new File("");
        File _officeDoc = new File("");
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), _businessDoc);
        RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), _officeDoc);
        MultipartBody.Part businessDocBody = MultipartBody.Part.createFormData("businessDoc", null, requestFile1);  //사업자등록 사본 사진
        MultipartBody.Part officeDoc = MultipartBody.Part.createFormData("officeDoc", null, requestFile2);  //중개사무소 현황판 사진
        MDEBUG.d("File _businessDoc : " + _businessDoc);
        MDEBUG.d("File _officeDoc : " + _officeDoc);
        MDEBUG.d("MultipartBody.Part businessDocBody : " + businessDocBody);
        MDEBUG.d("MultipartBody.Part officeDoc : " + officeDoc);

        try {
            // Every field is read from the stored record; a missing key throws before the map is
            // built or the request is sent, and the catch at the end ends the method.
            RequestBody officeName = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_name"));  //중개사명
            RequestBody officeCEOName = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("ceo_name"));  //대표명
            RequestBody officeRegId = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("agency_reg_code"));  //중개사 등록번호

            RequestBody officeBusinessId = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("registration_code"));  //사업자등록

            RequestBody zone_code = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("zone_code"));  //주소
            RequestBody address_type = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("address_type"));  //주소
            RequestBody address = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("address"));  //중개사 주소
            RequestBody road_address = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("road_address"));  //중개사 주소(도로)
            RequestBody jibun_address = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("jibun_address"));  //중개사 주소(지번)
            RequestBody building_code = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("building_code"));  //주소
            RequestBody building_name = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("building_name"));  //주소
            RequestBody sido = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("sido"));  //주소
            RequestBody sigungu = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("sigungu"));  //주소
            RequestBody sigungu_code = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("sigungu_code"));  //주소
            RequestBody latitude = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("latitude"));  //주소
            RequestBody longitude = createPartFromString(json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("longitude"));  //주소

            // NSDI fields come from the lookup record, and the registration id uses its "id" key,
            // not "jurirno" as shown on screen.
            RequestBody NSDI_OfficeName = createPartFromString(json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("bsnmCmpnm"));  //국가공간정보 포탈 중개사명
            RequestBody NSDI_OfficeCEOName = createPartFromString(json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("brkrNm"));  //국가공간정보 포탈 대표명
            RequestBody NSDI_OfficeRegId = createPartFromString(json.getJSONObject("data").getJSONObject("nsdiAgencyInfo").getString("id"));  //국가공간정보 중개사 등록번호
            RequestBody uidxD = createPartFromString(uidx);
            // Map keys become the multipart field names sent with the two file parts.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("officeName", officeName);  //중개사 이름
            params.put("officeCEOName", officeCEOName);  //대표
            params.put("officeRegId", officeRegId);  //중개사 등록번호
            params.put("NSDI_OfficeName", NSDI_OfficeName);  //국가공간 정보 중개사 이름
            params.put("NSDI_OfficeCEOName", NSDI_OfficeCEOName);  //국가공간 정보 대표
            params.put("NSDI_OfficeRegId", NSDI_OfficeRegId);  //국가공간 정보 중개사 id
            params.put("zone_code", zone_code);  //주소
            params.put("address_type", address_type);  //주소
            params.put("address", address);  //주소
            params.put("road_address", road_address);  //주소
            params.put("jibun_address", jibun_address);  //주소
            params.put("building_code", building_code);  //주소
            params.put("building_name", building_name);  //주소
            params.put("sido", sido);  //주소
            params.put("sigungu", sigungu);  //주소
            params.put("sigungu_code", sigungu_code);  //주소
            params.put("latitude", latitude);  //주소
            params.put("longitude", longitude);  //주소
            params.put("officeBusinessId", officeBusinessId);  //사업자 등록
            params.put("_uidx", uidxD);
            MDEBUG.d("params : " + params);

            RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
            compositeDisposable.add(requestApi.requestUpdateExisting(params, businessDocBody, officeDoc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<JsonObject>() {
                        @Override
                        public void onNext(@NonNull JsonObject jsonObject) {
                            if (jsonObject != null) {
                                MDEBUG.d("registerAgencyV3 onNext : " + jsonObject.toString());

                                try {
                                    JSONObject json = new JSONObject(jsonObject.toString());
                                    // Unlike updateAgencyInfo2, any result other than "200" closes
                                    // the screen here.
                                    if (json.getString("resultCode").equals("200")) {
                                        showBasicDialog();
                                    } else {
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            MDEBUG.d("registerAgencyV3 onError : " + e.toString());
                            finish();
                        }

                        @Override
                        public void onComplete() {
                        }
                    })
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 알림 팝업 */
    private void showBasicDialog() {
        // The dialog's confirm action is the only path from this class that reports RESULT_OK
        // after an update.
        BasicDialog basicDialog = new BasicDialog(ExistingStep02Activity.this, "정보가 업데이트 되었습니다.", false, "", "확인");
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // RESULT_OK tells the calling screen that the update succeeded.
                setResult(RESULT_OK);
                finish();
            }
        });
        basicDialog.show();
    }

    private void settingview() {
        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Which correction screen opens depends on the stored json: with no lookup record,
        // NoAgencyInfoActivity gets the stored aidx as well; otherwise NewAgencyJoinPage02 gets
        // only uidx.
        tv_BtnModifyGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the json field set by getNsdiAgencyInfo; a missing key is caught and
                    // the click does nothing.
                    if (json.getJSONObject("data").isNull("nsdiAgencyInfo")) {
                        Intent aintent = new Intent(ExistingStep02Activity.this, NoAgencyInfoActivity.class);
                        String aidx = json.getJSONObject("data").getJSONObject("peterpanAgencyInfo").getString("aidx");
                        aintent.putExtra("aidx", aidx);
                        aintent.putExtra("uidx", uidx);
                        // Both screens use 6001, so onActivityResult handles their results the
                        // same way.
                        startActivityForResult(aintent, 6001);
                    } else {
                        Intent intent = new Intent(ExistingStep02Activity.this, NewAgencyJoinPage02.class);
                        intent.putExtra("uidx", uidx);
                        startActivityForResult(intent, 6001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds every view field that agencyInfo and settingview later use; any id missing from the
     * layout would leave its field null.
     */
    private void viewInit() {
        tv_BtnBack = findViewById(R.id.tv_BtnBack);
        iv_ExError = findViewById(R.id.iv_ExError);
        tv_PtOperatorname = findViewById(R.id.tv_PtOperatorname);
        tv_PtMastername = findViewById(R.id.tv_PtMastername);
        tv_PtBrokerregCode = findViewById(R.id.tv_PtBrokerregCode);

        iv_NsdiError = findViewById(R.id.iv_NsdiError);
        tv_Operatorname = findViewById(R.id.tv_Operatorname);
        tv_Mastername = findViewById(R.id.tv_Mastername);
        tv_BrokerregCode = findViewById(R.id.tv_BrokerregCode);

        tv_BtnModifyGuide = findViewById(R.id.tv_BtnModifyGuide);  //alert
        tv_BtnUpdate = findViewById(R.id.tv_BtnUpdate);  //업데이트

        ll_DataSame1 = findViewById(R.id.ll_DataSame1);  //중개사명
        ll_DataSame2 = findViewById(R.id.ll_DataSame2);  //대표
        ll_DataSame3 = findViewById(R.id.ll_DataSame3);  //사업자 등록번호
        ll_DataSame4 = findViewById(R.id.ll_DataSame4);  //데이터가 일치합니다.
    }
}
