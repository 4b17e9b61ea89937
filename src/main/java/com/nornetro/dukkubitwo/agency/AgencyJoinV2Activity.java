/*
 * Runs the sign-up form for a brokerage agency. It collects the representative's account details,
 * the agency's business and broker registration numbers, an address chosen in
 * SearchAddressActivity, an optional sales manager chosen in AgencyManagerListActivity, an
 * optional profile photo and an SMS-verified mobile number. Each server check (email, business
 * number, broker number, SMS request, SMS verification) sets a boolean flag, and text watchers
 * clear the flag when an input it depends on is edited. The join button checks every field and
 * flag in a fixed order, then runs registerMaster, then imageUpload and updateImagePath when a
 * photo was picked, then registerAgencyV2, which returns RESULT_OK and closes the screen.
 */
package com.nornetro.dukkubitwo.agency;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PasswordHash;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.ImageUploader;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields of the activity. Listeners and the onPostExecute and onComplete
 * callbacks read and write these fields on the main thread. The doInBackground bodies read them
 * from worker threads, and registerMaster also writes uidx there.
 */
public class AgencyJoinV2Activity extends NornetroAppBaseActivity {

    /**
     * The photo picked for the profile. It starts as the content Uri from the picker and becomes a
     * file Uri when the MediaStore DATA column can be read. If it is non-null, registerMaster's
     * success branch uploads it before the agency is registered.
     */
    private Uri profile = null;

    /**
     * Values copied from the form when join is pressed, plus the address parts taken from the
     * search result in onActivityResult. email also holds the last address sent to the duplicate
     * check; the focus listener compares against it to decide whether to check again.
     * agency_reg_code and brokerregcode are both read from et_BrokerregCode. The address fields
     * stay empty until an address is chosen.
     */
    private String email = "", password = "", confirm = "", agency_name = "", master_name = "", brokerregcode= "", tel = "", phone = "", tel_first = "02", phone_first = "010",
            addr = "", zone_code = "", addr_type = "", building_code = "", building_name = "", apartment = "",
            sido = "", sigungu = "", sigungu_code = "", postcode = "", postcode1 = "", postcode2 = "", addr_road = "", addr_jibun = "", uidx = "", agency_reg_code = "";

    /**
     * Business registration number from et_regCode. Only the join button sets it, and it is sent
     * as reg_code.
     */
    private String agency_registration_code;

    private ArrayList<String> tel_array = new ArrayList<>(), phone_array = new ArrayList<String>();

    /**
     * Coordinates from the address search result, sent as lat and lng. Both stay 0.0 until an
     * address is chosen.
     */
    private double lat, lng;

    private ImageView image_profile, btn_profile, btn_terms;

    private EditText text_email, text_password, text_confirm, text_agency_name, text_master_name, et_regCode, et_tel, et_phone;
    private EditText et_BrokerregCode;

    private TextView text_jibun, text_road, text_term, tv_BtnDoubleCheck;
    private TextView tv_BtnBrokerregCode;

    private LinearLayout btn_addr, btn_join;

    private ImageView img_chk_01, img_chk_02, img_chk_03, img_chk_all;
    private ImageView img_01_on, img_02_on, img_03_on;

    private ConstraintLayout cl_AddrInput;
    private TextView tv_InputName, tv_BtnSelect;
    private ImageView iv_BtnSearchAddr;
    private LinearLayout ll_BtnHave, ll_BtnNone;
    private ImageView iv_Have, iv_None;
    private TextView et_Addr;
    private EditText et_AddrDetail;

    /**
     * chk_01 to chk_03 mirror the three consent checkboxes. Only chk_01 is required to join;
     * chk_02 and chk_03 are sent as the mail and sms flags. email_duplicate is true after a check
     * found the address taken or the check call failed, and it blocks joining until a later check
     * clears it.
     */
    private boolean chk_01 = false, chk_02 = false, chk_03 = false, email_duplicate;

    /**
     * Set back to true on the failure paths of the registration steps. Cleared when the required
     * consent or the all-box is switched off, together with resetting the join button colour.
     */
    private boolean can_join = false;

    /**
     * Guards against a second submission. It is set before registerMaster starts and reset on the
     * failure paths, so taps while the chain runs are ignored.
     */
    private boolean isJoining = false;

    private boolean isCertification;
    private EditText etCertificationNum;
    private TextView tvBtnCertification, tvCountNum, tvBtnAuthCertification;

    /**
     * The SMS request reply, flattened to strings. result is always stored; then either code and
     * ermessage when the body has an error object, or message when it does not. The request button
     * clears this map before each call, so keys from an earlier reply can't leak into the next
     * one.
     */
    private HashMap<String, String> AuthRes = new HashMap<>();
    private JSONObject jsonAuth;
    /**
     * True once the server accepted an SMS request. The verify button refuses to run until it is
     * set, and each new request tap resets it.
     */
    private boolean isRequest = false;

    /**
     * Same key layout as AuthRes, filled from the verification reply and cleared by the verify
     * button before each call.
     */
    private HashMap<String, String> verifyAuthRes = new HashMap<>();
    private JSONObject jsonVerifyAuth;
    /**
     * True after a successful SMS verification. Editing the phone number resets it, and the join
     * button requires it.
     */
    private boolean isVerify = false;
    /**
     * Shared by the SMS request and the SMS verification calls. Starting either one clears this
     * container, which disposes a reply of the other that is still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable usercheckcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable signupcompositeDisposable = new CompositeDisposable();
    /**
     * Holds the registerAgencyV2 call. It is cleared before each new call and in onDestroy, so a
     * disposed call delivers no further callbacks.
     */
    private CompositeDisposable signupagencycompositeDisposable = new CompositeDisposable();

    /**
     * Error object from the latest SMS reply that carried one. The callbacks read its json field
     * directly.
     */
    private Error mError;

    /**
     * Parsed reply of registerAgencyV2. Its onComplete reads the error value from it to decide
     * success.
     */
    private SignAgency mSignAgency;


    private CompositeDisposable imagecompositeDisposable = new CompositeDisposable();

    /**
     * regcodecompositeDisposable holds the business-number check and checkAgencyRegCodeDisposable
     * holds the broker-number check. Each is cleared before a new request, so only the latest
     * reply reaches its callbacks and updates its flag.
     */
    private CompositeDisposable regcodecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable checkAgencyRegCodeDisposable = new CompositeDisposable();

    private LinearLayout area_back;

    /**
     * True while the "have a sales manager" option is selected. It starts true because onCreate
     * selects that option. When it is false, adminidx is nulled before registration and the
     * manager-name check is skipped.
     */
    private boolean isHave = false;

    /**
     * Manager id returned by AgencyManagerListActivity under admin_user_idx, sent as admin_peter.
     * Stays null until a manager is picked.
     */
    private String adminidx = null;

    private ViewGroup layout_agency_join_salesman;

    /**
     * Request code for the manager picker. The address search uses 0 and the image picker uses 1;
     * onActivityResult switches on all three.
     */
    private static final int PETER_SALE_NAME = 2001;

    /**
     * The three-minute countdown for the SMS code. It starts when a request succeeds and is
     * cancelled on verification, on a new request tap and in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * isAbleregCode means the business number passed the duplicate check; isAgencyregCode means
     * the broker number passed its check. Text watchers reset them when their inputs change, and
     * the join button requires both.
     */
    private boolean isAbleregCode = false, isAgencyregCode = false;

    /**
     * Last replies of the two number checks. onNext stores them and onComplete reads them, so a
     * call that completes without a body judges whatever reply was stored before.
     */
    private JSONObject regCodeJson, brokerregCodeJson;


    //한글, 영문
    protected InputFilter hangulAlnumFilter = new InputFilter() {
        // Accepts an insertion only when every character is a Latin letter, a digit, a Hangul
        // syllable or jamo, or one of a few listed marks. Otherwise the whole insertion is
        // replaced by an empty string: pasting AB-12 inserts nothing, while AB12 goes through.
        // Returning null keeps the input as typed. A deletion has an empty source, which fails the
        // + match and returns the empty string, matching what the deletion does anyway.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //허용되는 글자 범위
            Pattern ps = Pattern.compile("^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣㆍᆞᆢ•‥a·﹕]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };


    /**
     * Asks the server, with a GET through RequestApi, whether the broker registration number is
     * valid for the chosen district, agency name and representative name. onNext parses the reply
     * and onComplete judges it. Code 200 with a result object sets isAgencyregCode and toasts its
     * message; with an error object it clears the flag. Any other code leaves the flag as it was.
     * The button listener calls this only when all four inputs are present.
     */
    private void checkAgencyRegCode(){
        // Drops any reply still pending from an earlier tap, so two answers can't both update the
        // flag.
        checkAgencyRegCodeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        checkAgencyRegCodeDisposable.add(api.requestCheckAgencyRegCode(sigungu_code, text_agency_name.getText().toString(), text_master_name.getText().toString(), et_BrokerregCode.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // The body is parsed only when present. A parse failure is logged and
                        // leaves the previous reply in brokerregCodeJson.
                        if(jsonObject != null){
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                brokerregCodeJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network or HTTP failure only toasts and returns focus to the field.
                        // isAgencyregCode keeps its current value.
                        new NornetroToast(AgencyJoinV2Activity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", Toast.LENGTH_SHORT);
                        et_BrokerregCode.requestFocus();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            if(!UtilsClass.isEmpty(brokerregCodeJson.getString("code"))){
                                if(brokerregCodeJson.getString("code").equals("200")){
                                    // result is checked first, so a body holding both a result and
                                    // an error counts as a pass.
                                    if(!brokerregCodeJson.isNull("result")){
                                        new NornetroToast(AgencyJoinV2Activity.this, brokerregCodeJson.getJSONObject("result").getString("message"), Toast.LENGTH_SHORT);
                                        isAgencyregCode = true;
                                    }else if(!brokerregCodeJson.isNull("error")){
                                        new NornetroToast(AgencyJoinV2Activity.this, brokerregCodeJson.getJSONObject("error").getString("message"), Toast.LENGTH_SHORT);
                                        isAgencyregCode = false;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Posts the business registration number as reg_no to the duplicate check and sets
     * isAbleregCode from the answer. The callbacks mirror checkAgencyRegCode, with one difference:
     * any 200 reply without a result is read as a failure and its error message is shown. If that
     * reply also lacks an error object, getJSONObject throws and the catch leaves the flag
     * unchanged.
     */
    private void doubleCheck(){
        // The et_regCode watcher also clears this container, so a reply for a number that was
        // edited since then is discarded.
        regcodecompositeDisposable.clear();

        JsonObject params = new JsonObject();
        params.addProperty("reg_no", et_regCode.getText().toString());

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        regcodecompositeDisposable.add(api.requestRegNoCheck(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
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
                        new NornetroToast(AgencyJoinV2Activity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", Toast.LENGTH_SHORT);
                        et_regCode.requestFocus();
                    }

                    @Override
                    public void onComplete() {
                        try {
                            if(!UtilsClass.isEmpty(regCodeJson.getString("code"))){
                                if(regCodeJson.getString("code").equals("200")){
                                    if(!regCodeJson.isNull("result")){
                                        new NornetroToast(AgencyJoinV2Activity.this, regCodeJson.getJSONObject("result").getString("message"), Toast.LENGTH_SHORT);
                                        isAbleregCode = true;
                                    }else{
                                        // Failure also moves focus back to the number field so the
                                        // user can correct it.
                                        new NornetroToast(AgencyJoinV2Activity.this, regCodeJson.getJSONObject("error").getString("message"), Toast.LENGTH_SHORT);
                                        et_regCode.requestFocus();
                                        isAbleregCode = false;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    /**
     * Last step of the join chain. It posts the agency record, linked to the new account by the
     * uidx that registerMaster stored, together with every address part from the search result. It
     * is reached from registerMaster when no photo was picked, or from updateImagePath after the
     * upload. An error value of "0" in the reply means success: it returns RESULT_OK with an empty
     * intent, reports the sign-up to Adjust and Firebase Analytics, and closes the screen. Any
     * other non-empty error value toasts and re-enables joining.
     */
    private void registerAgencyV2(){
        signupagencycompositeDisposable.clear();

        JsonObject params = new JsonObject();
        params.addProperty("uidx", uidx);
        params.addProperty("agency_name", agency_name);
        params.addProperty("reg_code", agency_registration_code);
        params.addProperty("ceo_name", master_name);
        params.addProperty("tel", tel);
        params.addProperty("zone_code", zone_code);
        params.addProperty("address_type", addr_type);
        params.addProperty("address", addr);
        params.addProperty("road_address", addr_road);
        params.addProperty("jibun_address", addr_jibun);
        params.addProperty("building_code", building_code);
        params.addProperty("building_name", building_name);
        params.addProperty("apartment", apartment);
        params.addProperty("sido", sido);
        params.addProperty("sigungu", sigungu);
        params.addProperty("sigungu_code", sigungu_code);
        params.addProperty("postcode", postcode);
        params.addProperty("postcode1", postcode1);
        params.addProperty("postcode2", postcode2);
        params.addProperty("lat", lat);
        params.addProperty("lng", lng);
        params.addProperty("agency_reg_code", agency_reg_code);
        // Without the manager option selected, adminidx is reset first, so a manager picked
        // earlier and then switched off is not sent. Gson stores the null String as a JSON null.
        if(isHave){
            params.addProperty("admin_peter", adminidx);
        }else{
            adminidx = null;
            params.addProperty("admin_peter", adminidx);
        }
        // A fresh RequestApi is built from a POST client on every call, the same way as the other
        // Rx requests here.
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        signupagencycompositeDisposable.add(api.requestSignUpAgency(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        if(jsonObject != null){
                            MDEBUG.d("jsonObject : " + jsonObject.toString());
                            try {
                                JSONObject obj = new JSONObject(jsonObject.toString());
                                // The reply is wrapped so onComplete can read the error value
                                // through the typed getter.
                                mSignAgency = new SignAgency(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a transport failure, the toast is shown and isJoining is cleared, so
                        // pressing join again restarts the whole chain from registerMaster.
                        new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 중개사 등록에 실패하였습니다. 문제가 반복될 경우 고객센터로 문의 바랍니다.", Toast.LENGTH_LONG);
                        can_join = true;
                        isJoining = false;
                    }

                    @Override
                    public void onComplete() {
                        // Only a non-empty error value is judged: "0" is success, and anything
                        // else is a failure.
                        if(!UtilsClass.isEmpty(mSignAgency.get("error", String.class))){
                            if(mSignAgency.get("error", String.class).equals("0")){
                                new NornetroToast(AgencyJoinV2Activity.this, "중개업체 회원 가입이 완료되었습니다. 입력하신 이메일로 로그인 해주세요.", Toast.LENGTH_LONG);

                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));

                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "회원통계");
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "업체회원가입");
                                bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                                mFirebaseAnalytics.logEvent("회원가입", bundle);
                                // finishAfterTransition exists from Lollipop on; older versions
                                // call finish directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    finishAfterTransition();
                                } else {
                                    finish();
                                }
                            }else{
                                new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 중개사 등록에 실패하였습니다. 문제가 반복될 경우 고객센터로 문의 바랍니다.", Toast.LENGTH_LONG);
                                can_join = true;
                                isJoining = false;
                            }
                        }
                    }
                }));
    }

    /**
     * Asks the server to send an SMS code to phone_number. onNext flattens the reply into AuthRes,
     * and onComplete reads it. A result of "true" marks the request as made and starts the
     * three-minute countdown; otherwise the server's error message is toasted.
     */
    private void requestAuthNum(String phone_number){
        // Shares this container with requestVerifyAuthNum, so clearing it cancels whichever of the
        // two calls is still pending.
        compositeDisposable.clear();

        JsonObject params = new JsonObject();
        params.addProperty("phone_number", phone_number);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestAuthNumber(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        if(jsonObject != null){
                            MDEBUG.d("onNext jsonObject : "+jsonObject.toString());
                            try {
                                jsonAuth = new JSONObject(jsonObject.toString());
                                // String.valueOf turns a boolean true into "true", which
                                // onComplete turns back with Boolean.valueOf. A missing result key
                                // throws here, leaving AuthRes without a result, which onComplete
                                // reads as failure.
                                AuthRes.put("result", String.valueOf(jsonAuth.get("result")));
                                if(jsonAuth.has("error")){
                                    mError = new Error(jsonAuth.getJSONObject("error"));
                                    AuthRes.put("code", mError.json.getString("code"));
                                    AuthRes.put("ermessage", mError.json.getString("message"));
                                }else{
                                    AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MDEBUG.d("onError e : "+e.toString());
                        new NornetroToast(AgencyJoinV2Activity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                        MDEBUG.d("onComplete");
                        if(AuthRes != null){
                            MDEBUG.d("onComplete result : "+AuthRes.get("result"));
                            MDEBUG.d("onComplete message : "+AuthRes.get("message"));
                            MDEBUG.d("onComplete code : "+AuthRes.get("code"));
                            MDEBUG.d("onComplete ermessage : "+AuthRes.get("ermessage"));
                            // Boolean.valueOf is true only for "true" in any letter case. Any
                            // other string, or a missing key giving null, is false, so a malformed
                            // reply shows the error branch.
                            if(Boolean.valueOf(AuthRes.get("result"))){
                                new NornetroToast(AgencyJoinV2Activity.this, AuthRes.get("message"), Toast.LENGTH_LONG);
                                isRequest = true;
                                // start begins the three minutes anew; the click handler has
                                // already cancelled any earlier run.
                                myCountDownTimer.start();
                            }else{
                                new NornetroToast(AgencyJoinV2Activity.this, AuthRes.get("ermessage"), Toast.LENGTH_LONG);
                            }
                        }
                    }
                }));
    }

    /**
     * Sends the phone number and the typed code for checking. The reply is flattened into
     * verifyAuthRes the same way as in requestAuthNum. On a "true" result the countdown stops and
     * isVerify is set, which the join button requires. A failed check only toasts the error
     * message, leaving isVerify false as the click handler set it.
     */
    private void requestVerifyAuthNum(String phone_number, String auth_number){
        compositeDisposable.clear();

        JsonObject params = new JsonObject();
        params.addProperty("phone_number", phone_number);
        params.addProperty("auth_number", auth_number);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(api.requestVerifyAuthNumber(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        if(jsonObject != null){
                            MDEBUG.d("onNext jsonObject : "+jsonObject.toString());
                            try {
                                jsonVerifyAuth = new JSONObject(jsonObject.toString());
                                verifyAuthRes.put("result", String.valueOf(jsonVerifyAuth.get("result")));
                                if(jsonVerifyAuth.has("error")){
                                    mError = new Error(jsonVerifyAuth.getJSONObject("error"));
                                    verifyAuthRes.put("code", mError.json.getString("code"));
                                    verifyAuthRes.put("ermessage", mError.json.getString("message"));
                                }else{
                                    verifyAuthRes.put("message", String.valueOf(jsonVerifyAuth.get("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MDEBUG.d("onError : "+e.toString());
                        new NornetroToast(AgencyJoinV2Activity.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                        MDEBUG.d("onComplete");
                        if(verifyAuthRes != null){
                            MDEBUG.d("onComplete : "+verifyAuthRes.get("result"));
                            MDEBUG.d("onComplete : "+verifyAuthRes.get("message"));
                            MDEBUG.d("onComplete : "+verifyAuthRes.get("code"));
                            MDEBUG.d("onComplete : "+verifyAuthRes.get("ermessage"));
                            // Same Boolean.valueOf rule as the request reply: anything other than
                            // "true" counts as a failed verification.
                            if(Boolean.valueOf(verifyAuthRes.get("result"))){
                                new NornetroToast(AgencyJoinV2Activity.this, verifyAuthRes.get("message"), Toast.LENGTH_LONG);
                                myCountDownTimer.cancel();
                                isVerify = true;
                            }else{
                                new NornetroToast(AgencyJoinV2Activity.this, verifyAuthRes.get("ermessage"), Toast.LENGTH_LONG);
                            }
                        }
                    }
                }));
    }

    /**
     * Plays the slide-out animation on every call to finish, including the back area and the early
     * exit in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    /**
     * Switches the manager-selection row between the "have" and "none" radio states. Selecting
     * "have" enables the name label and select button, and colours the label: hint colour while it
     * still shows the placeholder word, normal font colour once a name was picked. Selecting
     * "none" greys out and disables both. isHave records the choice for the join check and the
     * admin_peter parameter.
     */
    private void setPeterSaleButton(boolean isPeterSale) {
        if (isPeterSale) {
            iv_Have.setImageResource(R.drawable.btn_radio_on_18);
            iv_None.setImageResource(R.drawable.btn_radio_off_18);
            tv_InputName.setBackgroundResource(R.drawable.round_background_stoke_ceaeaea_r1);
            if (tv_InputName.getText().toString().contains("선택")) {
                tv_InputName.setTextColor(getResources().getColor(R.color.cc4c4c5));
            } else {
                tv_InputName.setTextColor(getResources().getColor(R.color.font_01));
            }
            tv_InputName.setEnabled(true);
            tv_BtnSelect.setEnabled(true);
            isHave = true;

        } else {
            iv_Have.setImageResource(R.drawable.btn_radio_off_18);
            iv_None.setImageResource(R.drawable.btn_radio_on_18);
            tv_InputName.setBackgroundResource(R.drawable.round_background_stoke_cececec_solid_f5f5f5_r1);
            tv_InputName.setTextColor(getResources().getColor(R.color.c999999));
            tv_InputName.setEnabled(false);
            tv_BtnSelect.setEnabled(false);
            isHave = false;
        }


    }

    /**
     * Uploads the picked photo in a background task after the account exists, under the
     * profile_img_upload function. On success it passes the thumbnail path from the reply to
     * updateImagePath, which then continues to registerAgencyV2.
     */
    public void imageUpload() {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String ret = "N";
                ArrayList<Uri> uri = new ArrayList<Uri>();
                uri.add(profile);

                ImageUploader ui = new ImageUploader("", uri);
                ui.setFunction("profile_img_upload");

                try {
                    JSONObject o;

                    String result = ui.uploadImage();
                    o = new JSONObject(result);
                    // Only an error value of "0" yields the thumbnail path. Any other value, or
                    // any exception during upload or parsing, leaves ret as "N".
                    if (o.getString("error").equals("0")) {
                        ret = o.getString("thumbnail");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = "N";
                }
                return ret;
            }

            @Override
            protected void onPostExecute(String ret) {
                super.onPostExecute(ret);
                if (ret == null) {
                    new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 회원가입에 실패하였습니다.", Toast.LENGTH_LONG);
                    can_join = true;
                    isJoining = false;

                } else {
                    updateImagePath(ret);
                }
            }
        };
        task.execute();
    }

    /**
     * Handles results from the three pickers this screen starts. Any result other than RESULT_OK
     * is ignored, so backing out of a picker keeps the previous values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Address search result: a JSON string under "result" whose keys overwrite the
                // address fields one by one. If a key is missing, getString throws and the catch
                // logs it. Fields set before that key keep their new values, while later ones and
                // the visible address keep the old ones.
                case 0:
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        String result = data.getStringExtra("result");

                        try {
                            JSONObject obj = new JSONObject(result);
                            MDEBUG.d("obj : " + obj.toString());

                            addr = obj.getString("address");
                            sido = obj.getString("sido");
                            sigungu = obj.getString("sigungu");
                            sigungu_code = obj.getString("sigunguCode");
                            zone_code = obj.getString("zonecode");
                            postcode = obj.getString("postcode");
                            postcode1 = obj.getString("postcode1");
                            postcode2 = obj.getString("postcode2");
                            apartment = obj.getString("apartment");
                            building_code = obj.getString("buildingCode");
                            building_name = obj.getString("buildingName");
                            addr_type = obj.getString("addressType");
                            // An empty roadAddress falls back to autoRoadAddress, and an empty
                            // jibunAddress falls back to autoJibunAddress. The join button later
                            // needs both results to be non-empty.
                            addr_road = obj.getString("roadAddress").isEmpty() ? obj.getString("autoRoadAddress") : obj.getString("roadAddress");
                            addr_jibun = obj.getString("jibunAddress").isEmpty() ? obj.getString("autoJibunAddress") : obj.getString("jibunAddress");
                            lat = obj.getDouble("lat");
                            lng = obj.getDouble("lng");

                            et_Addr.setTextColor(getResources().getColor(R.color.c000000));
                            et_Addr.setText(addr);
                            // The detail field is emptied and focused, so a detail typed for a
                            // previous address isn't kept with the new one.
                            et_AddrDetail.setText("");
                            et_AddrDetail.requestFocus();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        new NornetroToast(AgencyJoinV2Activity.this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_LONG);
                    }
                    break;
                // Gallery pick. The content Uri is shown right away as a 400x400 circle crop, then
                // replaced by a file Uri built from the MediaStore DATA column. If the query or
                // column read fails, the toast appears but profile keeps the content Uri.
                case 1:
                    if (data != null) {
                        profile = data.getData();

                        Glide.with(this).load(profile)
                                .apply(new RequestOptions().circleCrop().override(400, 400).dontAnimate())
                                .into(image_profile);

                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(profile, null, null, null, null);
                            // Moves to the first row of the result before any column can be read.
                            cursor.moveToNext();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                            profile = Uri.fromFile(new File(path));
                        } catch (Exception e) {
                            e.printStackTrace();
                            new NornetroToast(AgencyJoinV2Activity.this, "사진을 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    break;
                // Manager picker result. The name and id are stored only when a non-empty name
                // came back; otherwise the earlier choice stays.
                case PETER_SALE_NAME: {
                    MDEBUG.d("name : " + data.getStringExtra("name"));
                    MDEBUG.d("admin_user_idx : " + data.getStringExtra("admin_user_idx"));
                    if (!UtilsClass.isEmpty(data.getStringExtra("name"))) {
                        tv_InputName.setText(data.getStringExtra("name"));
                        tv_InputName.setTextColor(getResources().getColor(R.color.font_01));
                        adminidx = data.getStringExtra("admin_user_idx");
                    }
                }
            }
        }
    }


    /**
     * Binds every view and sets up every listener and the countdown timer. Nothing is restored
     * from saved state.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the activity from saved state, it finishes at once instead of
        // rebuilding the form, so the form is only ever shown from a fresh start.
        if (savedInstanceState != null) {
            finish();
        } else {

            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

            setContentView(R.layout.activity_agency_join_v2);

            area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
            area_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            image_profile = findViewById(R.id.image_profile_header);
            btn_profile = findViewById(R.id.btn_profile);
            text_email = findViewById(R.id.text_email);
            text_password = findViewById(R.id.text_password);
            text_confirm = findViewById(R.id.text_confirm);
            text_agency_name = findViewById(R.id.text_agency_name);
            text_master_name = findViewById(R.id.text_master_name);
            et_regCode = findViewById(R.id.et_regCode);
            et_tel = findViewById(R.id.et_tel);
            et_phone = findViewById(R.id.et_phone);
            btn_addr = findViewById(R.id.btn_addr);
            img_chk_01 = findViewById(R.id.image_chk_01);
            img_01_on = findViewById(R.id.image_01_on);
            img_chk_02 = findViewById(R.id.image_chk_02);
            img_02_on = findViewById(R.id.image_02_on);
            img_chk_03 = findViewById(R.id.image_chk_03);
            img_03_on = findViewById(R.id.image_03_on);
            img_chk_all = findViewById(R.id.image_chk_all);
            btn_terms = findViewById(R.id.btn_terms);
            text_term = findViewById(R.id.text_term);
            btn_join = findViewById(R.id.btn_join);
            tvBtnCertification = findViewById(com.appz.dukkuba.R.id.tvBtnCertification);
            etCertificationNum = findViewById(com.appz.dukkuba.R.id.etCertificationNum);
            tvCountNum = findViewById(com.appz.dukkuba.R.id.tvCountNum);
            tvBtnAuthCertification = findViewById(com.appz.dukkuba.R.id.tvBtnAuthCertification);


            // The manager row is an included layout, so its views are looked up inside that
            // container.
            layout_agency_join_salesman = findViewById(R.id.layout_agency_join_salesman);
            tv_InputName = layout_agency_join_salesman.findViewById(R.id.tv_InputName);
            tv_BtnSelect = layout_agency_join_salesman.findViewById(R.id.tv_BtnSelect);
            ll_BtnHave = layout_agency_join_salesman.findViewById(R.id.ll_BtnHave);
            ll_BtnNone = layout_agency_join_salesman.findViewById(R.id.ll_BtnNone);
            iv_Have = layout_agency_join_salesman.findViewById(R.id.iv_Have);
            iv_None = layout_agency_join_salesman.findViewById(R.id.iv_None);

            et_BrokerregCode = findViewById(R.id.et_BrokerregCode);
            // Restricts the broker number to the characters that hangulAlnumFilter accepts.
            et_BrokerregCode.setFilters(new InputFilter[]{hangulAlnumFilter});
            tv_BtnDoubleCheck = findViewById(R.id.tv_BtnDoubleCheck);
            tv_BtnBrokerregCode = findViewById(R.id.tv_BtnBrokerregCode);

            et_Addr = findViewById(R.id.et_Addr);
            et_AddrDetail = findViewById(R.id.et_AddrDetail);
            iv_BtnSearchAddr = findViewById(R.id.iv_BtnSearchAddr);

            cl_AddrInput = findViewById(R.id.cl_AddrInput);


            // Starts with the "have a manager" option selected, which also sets isHave to true.
            setPeterSaleButton(true);

            ll_BtnHave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPeterSaleButton(true);
                }
            });

            ll_BtnNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPeterSaleButton(false);
                }
            });

            // Tapping the label or the select button opens the manager list. The choice comes back
            // under PETER_SALE_NAME; both views are disabled while "none" is selected.
            tv_InputName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgencyJoinV2Activity.this, AgencyManagerListActivity.class);
                    startActivityForResult(intent, PETER_SALE_NAME);
                }
            });

            tv_BtnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgencyJoinV2Activity.this, AgencyManagerListActivity.class);
                    startActivityForResult(intent, PETER_SALE_NAME);
                }
            });


            // 180000 ms counts down three minutes, ticking every 1000 ms. onTick renders the time
            // left as mm:ss.
            myCountDownTimer = new MyCountDownTimer(180000, 1000);

            text_term.setText(Html.fromHtml("<strong>(필수)</strong> 개인정보 수집 및 위치정보 이용,<br>하늘집 서비스 이용약관 동의"));

            tvBtnCertification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDEBUG.d("인증요청");

                    // A number shorter than 10 characters is rejected before the pattern validator
                    // runs; both failures show the same message.
                    if (et_phone.length() < 10) {
                        new NornetroToast(AgencyJoinV2Activity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                        return;
                    }

                    if (!UtilsClass.isValidCellPhoneNumber(et_phone.getText().toString())) {
                        new NornetroToast(AgencyJoinV2Activity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                        return;
                    }

                    // Any running countdown is stopped and the old request state is dropped before
                    // asking again. The countdown restarts only if the new request succeeds.
                    myCountDownTimer.cancel();
                    isRequest = false;
                    AuthRes.clear();
                    requestAuthNum(et_phone.getText().toString());
                }
            });

            tvBtnAuthCertification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDEBUG.d("인증확인");
                    verifyAuthRes.clear();
                    // verifyAuthRes is emptied first, then the phone, the prior request and the
                    // typed code are checked in that order.
                    if (et_phone.getText().toString().isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                        return;
                    }
                    // Verification needs a request that the server accepted; the flag is reset by
                    // each new request tap.
                    if (!isRequest) {
                        new NornetroToast(AgencyJoinV2Activity.this, "인증 요청이 되지 않았습니다.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                        return;
                    }

                    if (etCertificationNum.getText().toString().isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "인증 번호를 확인하세요.", Toast.LENGTH_LONG);
                        etCertificationNum.requestFocus();
                        return;
                    }

                    // Cleared before sending, so a failed or cancelled check leaves the phone
                    // unverified.
                    isVerify = false;
                    requestVerifyAuthNum(et_phone.getText().toString(), etCertificationNum.getText().toString());
                }
            });

            btn_profile.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    // From Marshmallow on, both storage permissions are requested at runtime under
                    // request code 1. The picker opens immediately when both are already granted;
                    // otherwise it opens from onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]
                                            {
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            }, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                }
            });

            text_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @SuppressLint("StaticFieldLeak")
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && (!text_email.getText().toString().equals(email) || email_duplicate)) {
                        // Recorded before the request, so the background task and later
                        // comparisons use exactly this text.
                        email = text_email.getText().toString();

                        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
                            @Override
                            protected String doInBackground(String... params) {
                                String ret;
                                ApiCaller ac = new ApiCaller();
                                ac.setMethod("get");
                                ac.setFunction("user_check");
                                ac.addParams("user_id", email);

                                try {
                                    String result = ac.getResponse();
                                    JSONObject o = new JSONObject(result);
                                    // The comparison is on the string form of result, so only
                                    // "false" counts as free.
                                    if (o.getString("result").equals("false")) {
                                        ret = "Y";
                                    } else {
                                        ret = "N";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ret = null;
                                }

                                return ret;
                            }

                            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            protected void onPostExecute(String ret) {
                                super.onPostExecute(ret);
                                if (ret == null) {
                                    new NornetroToast(AgencyJoinV2Activity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                                    email_duplicate = true;
                                } else if (ret.equals("N")) {
                                    new NornetroToast(AgencyJoinV2Activity.this, "이미 가입된 이메일입니다.", Toast.LENGTH_LONG);
                                    text_email.setTextColor(ContextCompat.getColor(AgencyJoinV2Activity.this, R.color.colorAccent));
                                    text_email.requestFocus();
                                    email_duplicate = true;
                                } else {
                                    email_duplicate = false;
                                }
                            }
                        };
                        task.execute();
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
                    // Restores the normal text colour once the user edits an address that was
                    // marked taken. The flag itself stays set until the next check.
                    if (email_duplicate) {
                        text_email.setTextColor(ContextCompat.getColor(AgencyJoinV2Activity.this, R.color.colorTextDark));
                    }

                    // Any email edit also drops a passed broker-number check, so it has to be run
                    // again.
                    if (isAgencyregCode) {
                        isAgencyregCode = false;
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

                }
            });

            text_agency_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The broker check was run with this agency name, so any change means it must
                    // be passed again.
                    if (isAgencyregCode) {
                        isAgencyregCode = false;
                    }
                }
            });

            text_master_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The broker check also sent the representative name, so editing it drops the
                    // passed state.
                    if (isAgencyregCode) {
                        isAgencyregCode = false;
                    }
                }
            });

            et_regCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    MDEBUG.d("afterTextChanged  s : " + s.toString());

                    // Editing the business number invalidates its duplicate check, and drops one
                    // still in flight for the number before the edit.
                    regcodecompositeDisposable.clear();
                    if (isAbleregCode) {
                        MDEBUG.d("s.length() : " + s.length());
                        isAbleregCode = false;
                    }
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

                    // Editing the broker number itself drops a passed broker check.
                    if (isAgencyregCode) {
                        isAgencyregCode = false;
                    }

                }
            });






            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Editing the phone number invalidates its SMS verification.
                    isVerify = false;
                }
            });

            tv_BtnDoubleCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The business number needs at least 10 characters, and an address must be
                    // chosen (sigungu_code set) before the duplicate check runs.
                    if(et_regCode.getText().length() < 10){
                        new NornetroToast(AgencyJoinV2Activity.this, "사업자 등록번호는 10자리만 가능합니다.", Toast.LENGTH_SHORT);
                        return;
                    }else {
                        if(UtilsClass.isEmpty(sigungu_code)){
                            new NornetroToast(AgencyJoinV2Activity.this, "주소를 먼저 입력해주세요.", Toast.LENGTH_SHORT);
                            return;
                        }else {
                            doubleCheck();
                        }
                    }
                }
            });

            // Checks, in order, the inputs that the broker-number request sends and toasts the
            // first missing one: agency name, representative name, broker number, then address.
            tv_BtnBrokerregCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(text_agency_name.getText().toString().isEmpty()){
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사무소 이름을 입력하세요.", Toast.LENGTH_LONG);
                        text_agency_name.requestFocus();
                    }else if(text_master_name.getText().toString().isEmpty()){
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사 대표자 이름을 입력하세요.", Toast.LENGTH_LONG);
                        text_master_name.requestFocus();
                    }else if(et_BrokerregCode.getText().length() <= 0){
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사 등록번호를 입력하세요.", Toast.LENGTH_SHORT);
                    }else if(UtilsClass.isEmpty(sigungu_code)){
                        new NornetroToast(AgencyJoinV2Activity.this, "주소를 먼저 입력해주세요.", Toast.LENGTH_SHORT);
                    }else{
                        checkAgencyRegCode();
                    }
                }
            });

            // Both the search icon and the address field open the address search with the current
            // address text as the query. The result comes back under request code 0.
            iv_BtnSearchAddr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgencyJoinV2Activity.this, SearchAddressActivity.class);
                    intent.putExtra("query", et_Addr.getText().toString());
                    startActivityForResult(intent, 0);
                }
            });
            et_Addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgencyJoinV2Activity.this, SearchAddressActivity.class);
                    intent.putExtra("query", et_Addr.getText().toString());
                    startActivityForResult(intent, 0);
                }
            });


            // Opens the terms page in a browser. Any exception, such as having no app to handle
            // the view intent, is swallowed, so the tap then does nothing.
            btn_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://www.skyhouse.example/use_of_terms/agent"));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            // The checkbox image is set to the same drawable in both branches; the checked state
            // shows through the overlay image, whose visibility follows chk_01. Unchecking this
            // required consent also clears the all-box and disables joining. Checking it lights
            // the all-box only when the other two boxes are on.
            img_chk_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chk_01) {
                        img_chk_01.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_01_on.setVisibility(View.GONE);
                        img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        chk_01 = false;
                        btn_join.setBackgroundColor(ContextCompat.getColor(AgencyJoinV2Activity.this, R.color.colorPrimaryDark));

                        can_join = false;

                    } else {
                        img_chk_01.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_01_on.setVisibility(View.VISIBLE);
                        chk_01 = true;

                        if (chk_02 && chk_03) {
                            img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_check_all_icon));
                        }
                    }
                }
            });

            // Optional mail consent, sent as the mail flag in registerMaster. Toggling it never
            // changes can_join.
            img_chk_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chk_02) {
                        img_chk_02.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_02_on.setVisibility(View.GONE);
                        img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        chk_02 = false;
                    } else {
                        img_chk_02.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_02_on.setVisibility(View.VISIBLE);
                        chk_02 = true;

                        if (chk_01 && chk_03) {
                            img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_check_all_icon));
                        }
                    }
                }
            });

            // Optional SMS consent, sent as the sms flag in registerMaster; it follows the same
            // pattern as the mail box.
            img_chk_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chk_03) {
                        img_chk_03.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_03_on.setVisibility(View.GONE);
                        img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        chk_03 = false;
                    } else {
                        img_chk_03.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_03_on.setVisibility(View.VISIBLE);
                        chk_03 = true;

                        if (chk_01 && chk_02) {
                            img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_check_all_icon));
                        }
                    }
                }
            });

            // Toggles all three boxes. When every box is on, it turns them all off and disables
            // joining; otherwise it turns every box on, including any that were already on.
            img_chk_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chk_01 && chk_02 && chk_03) {
                        img_chk_01.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_01_on.setVisibility(View.GONE);
                        img_chk_02.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_02_on.setVisibility(View.GONE);
                        img_chk_03.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_03_on.setVisibility(View.GONE);
                        img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        chk_01 = false;
                        chk_02 = false;
                        chk_03 = false;
                        btn_join.setBackgroundColor(ContextCompat.getColor(AgencyJoinV2Activity.this, R.color.colorPrimaryDark));

                        can_join = false;

                    } else {
                        img_chk_01.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_01_on.setVisibility(View.VISIBLE);
                        img_chk_02.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_02_on.setVisibility(View.VISIBLE);
                        img_chk_03.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_checkbox_all_n));
                        img_03_on.setVisibility(View.VISIBLE);

                        img_chk_all.setImageDrawable(ContextCompat.getDrawable(AgencyJoinV2Activity.this, R.drawable.join_check_all_icon));

                        chk_01 = true;
                        chk_02 = true;
                        chk_03 = true;
                    }
                }
            });




            // Copies every input into fields, then checks them in order and stops at the first
            // failure with a toast, usually moving focus to the offending field. The order is:
            // email present, broker number present and at most 30 characters, email form, password
            // rules, password match, required consent, email check, agency name, business number
            // check, broker number check, representative name, office phone, mobile phone, SMS
            // verification, address, manager name. Only when everything passes does it start
            // registerMaster.
            btn_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    email = text_email.getText().toString();
                    password = text_password.getText().toString();
                    confirm = text_confirm.getText().toString();
                    agency_name = text_agency_name.getText().toString();
                    master_name = text_master_name.getText().toString();
                    agency_registration_code = et_regCode.getText().toString();
                    brokerregcode = et_BrokerregCode.getText().toString();
                    tel = et_tel.getText().toString();
                    phone = et_phone.getText().toString();
                    agency_reg_code = et_BrokerregCode.getText().toString();

                    if (email.isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "이메일 주소를 입력하세요.", Toast.LENGTH_LONG);
                        text_email.requestFocus();
                    }else if(agency_reg_code.isEmpty() || agency_reg_code.length() > 30){
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사 등록번호를 입력해 주세요.", Toast.LENGTH_LONG);
                        et_BrokerregCode.requestFocus();
                    } else if (!email.contains("@") || !email.contains(".")) {
                        new NornetroToast(AgencyJoinV2Activity.this, "잘못된 이메일 형식입니다.", Toast.LENGTH_LONG);
                        text_email.requestFocus();
                    } else if (password.length() < 8) {
                        new NornetroToast(AgencyJoinV2Activity.this, "비밀번호는 8자 이상이어야 합니다.", Toast.LENGTH_LONG);
                        text_password.requestFocus();
                    } else if (Pattern.matches("^[a-zA-Z]*$", password) || Pattern.matches("^[0-9]*$", password)) {
                        new NornetroToast(AgencyJoinV2Activity.this, "비밀번호는 숫자와 영문이 모두 포함되어야 합니다.", Toast.LENGTH_LONG);
                        text_password.requestFocus();
                    } else if (!Pattern.matches("^[a-zA-Z0-9]*$", password)) {
                        new NornetroToast(AgencyJoinV2Activity.this, "비밀번호에 허용되지 않은 문자가 있습니다.", Toast.LENGTH_LONG);
                        text_password.requestFocus();
                    } else if (!password.equals(confirm)) {
                        new NornetroToast(AgencyJoinV2Activity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_LONG);
                    } else if (!chk_01) {
                        new NornetroToast(AgencyJoinV2Activity.this, "약관에 동의하셔야 회원가입이 진행됩니다.", Toast.LENGTH_LONG);
                    } else if (email_duplicate) {
                        new NornetroToast(AgencyJoinV2Activity.this, "이미 가입된 이메일입니다.", Toast.LENGTH_LONG);
                        text_email.requestFocus();
                    } else if (agency_name.isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사무소 이름을 입력하세요.", Toast.LENGTH_LONG);
                        text_agency_name.requestFocus();
                    }else if(agency_registration_code.length() < 10 || !isAbleregCode) {
                        if(isAbleregCode){
                            new NornetroToast(AgencyJoinV2Activity.this, "사업자 등록번호를 확인하세요.", Toast.LENGTH_LONG);
                            et_regCode.requestFocus();
                        }else{
                            new NornetroToast(AgencyJoinV2Activity.this, "사업자 등록번호 중복여부를 확인하세요.", Toast.LENGTH_LONG);
                            et_regCode.requestFocus();
                        }
                    }else if(brokerregcode.isEmpty() || !isAgencyregCode){
                        if(isAgencyregCode){
                            new NornetroToast(AgencyJoinV2Activity.this, "중개사 등록번호를 확인하세요.", Toast.LENGTH_LONG);
                            et_BrokerregCode.requestFocus();
                        }else{
                            new NornetroToast(AgencyJoinV2Activity.this, "중개사 등록번호 중복여부를 확인하세요.", Toast.LENGTH_LONG);
                            et_BrokerregCode.requestFocus();
                        }
                    }
                    else if (master_name.isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사 대표자 이름을 입력하세요.", Toast.LENGTH_LONG);
                        text_master_name.requestFocus();
                    } else if (tel.isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사무소 유선번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_tel.requestFocus();
                    } else if (!UtilsClass.isValidPhoneNumber(tel)) {
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사무소 유선번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_tel.requestFocus();
                    } else if (phone.length() < 10) {
                        new NornetroToast(AgencyJoinV2Activity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                    } else if (!UtilsClass.isValidCellPhoneNumber(phone)) {
                        new NornetroToast(AgencyJoinV2Activity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                    }else if(!isVerify){
                        new NornetroToast(AgencyJoinV2Activity.this, "인증이 진행되지 않았습니다.", Toast.LENGTH_LONG);
                        et_phone.requestFocus();
                    }
                    else if (addr_road.isEmpty() || addr_jibun.isEmpty()) {
                        new NornetroToast(AgencyJoinV2Activity.this, "중개사무소 주소를 입력하세요.", Toast.LENGTH_LONG);
                        return;
                    } else if (isHave && tv_InputName.getText().toString().length() < 1){
                        new NornetroToast(AgencyJoinV2Activity.this, "담당 영업자를 확인해주세요.", Toast.LENGTH_LONG);
                        tv_InputName.requestFocus();
                        return;
                    } else {
                        // A second tap while the chain runs is ignored. isJoining is cleared only
                        // on the failure paths, since success closes the screen.
                        if (isJoining) {
                            return;
                        }
                        isJoining = true;
                        registerMaster();
                    }
                }
            });
        }
    }

    /**
     * Disposes the pending Rx requests and stops the countdown, so none of their callbacks update
     * views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        MDEBUG.d("onDestroy");
        compositeDisposable.clear();
        signupagencycompositeDisposable.clear();
        myCountDownTimer.cancel();
        regcodecompositeDisposable.clear();
        checkAgencyRegCodeDisposable.clear();
        isRequest = false;
        isVerify = false;
        super.onDestroy();
    }

    /**
     * Opens the image picker only when both storage permissions come back granted, in the order
     * they were requested by the profile listener. Any other outcome shows a toast instead.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        // an interrupted permission request delivers empty arrays
        if (grantResults.length > 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        } else {
            new NornetroToast(this, "사진 파일 접근 동의가 없으면 사진을 업로드할 수 없습니다.", Toast.LENGTH_LONG);
        }
    }

    /**
     * Posts the agency record through the blocking ApiCaller in a background task, with the same
     * fields as registerAgencyV2 except agency_reg_code. An error of "0" maps to "Y"; anything
     * else, or an exception, maps to null. On success it returns RESULT_OK, reports the sign-up to
     * Adjust and Firebase Analytics, and closes the screen. On failure it toasts and sets
     * can_join.
     */
    public void registerAgency() {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String ret;
                ApiCaller ac = new ApiCaller();
                ac.setMethod("post");
                ac.setFunction("signup_agency");
                ac.addParams("uidx", uidx);
                ac.addParams("agency_name", agency_name);
                ac.addParams("reg_code", agency_registration_code);
                ac.addParams("ceo_name", master_name);
                ac.addParams("tel", tel);
                ac.addParams("zone_code", zone_code);
                ac.addParams("address_type", addr_type);
                ac.addParams("address", addr);
                ac.addParams("road_address", addr_road);
                ac.addParams("jibun_address", addr_jibun);
                ac.addParams("building_code", building_code);
                ac.addParams("building_name", building_name);
                ac.addParams("apartment", apartment);
                ac.addParams("sido", sido);
                ac.addParams("sigungu", sigungu);
                ac.addParams("sigungu_code", sigungu_code);
                ac.addParams("postcode", postcode);
                ac.addParams("postcode1", postcode1);
                ac.addParams("postcode2", postcode2);
                ac.addParams("lat", lat);
                ac.addParams("lng", lng);
                MDEBUG.d("isHave : " + isHave);

                // adminidx is nulled when the manager option is not selected, so an earlier pick
                // is not sent.
                if (!isHave) {
                    adminidx = null;
                }

                ac.addParams("admin_peter", adminidx);

                try {
                    String result = ac.getResponse();
                    MDEBUG.d("registerAgency response : " + result);

                    JSONObject o = new JSONObject(result);
                    if (o.getString("error").equals("0")) {
                        ret = "Y";
                    } else {
                        ret = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = null;
                }

                return ret;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onPostExecute(String ret) {
                super.onPostExecute(ret);
                if (ret == null) {
                    new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 중개사 등록에 실패하였습니다. 문제가 반복될 경우 고객센터로 문의 바랍니다.", Toast.LENGTH_LONG);
                    can_join = true;
                }else {
                    new NornetroToast(AgencyJoinV2Activity.this, "중개업체 회원 가입이 완료되었습니다. 입력하신 이메일로 로그인 해주세요.", Toast.LENGTH_LONG);

                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "membership");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "join_agent");
                    bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("join_user", bundle);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * First step of the join chain: creates the representative's user account in a background
     * task. The email is sent as both email and master_id, is_master is "1", type is "agent", the
     * password goes through PasswordHash.passwordHash, and the optional consents go as mail and
     * sms. A reply with error "0" stores its uidx, which the later steps need to attach the photo
     * and the agency. On failure it toasts and clears isJoining.
     */
    public void registerMaster() {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String ret;
                ApiCaller ac = new ApiCaller();
                ac.setMethod("post");
                ac.setFunction("signup");
                ac.addParams("email", email);
                ac.addParams("is_master", "1");
                ac.addParams("master_id", email);
                ac.addParams("name", master_name);
                ac.addParams("phone", phone);
                ac.addParams("tel", tel);
                ac.addParams("type", "agent");
                ac.addParams("password", PasswordHash.passwordHash(password));
                ac.addParams("mail", chk_02);
                ac.addParams("sms", chk_03);

                try {
                    String result = ac.getResponse();
                    MDEBUG.d("registerMaster response : " + result);

                    JSONObject o = new JSONObject(result);
                    if (o.getString("error").equals("0")) {
                        // Written on the worker thread; onPostExecute and the steps it starts read
                        // it after doInBackground returns, an order AsyncTask guarantees.
                        uidx = o.getString("uidx");
                        ret = "Y";
                    } else {
                        ret = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = null;
                }

                return ret;
            }

            @Override
            protected void onPostExecute(String ret) {
                super.onPostExecute(ret);
                if (ret == null) {
                    new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 회원가입에 실패하였습니다.", Toast.LENGTH_LONG);
                    can_join = true;
                    isJoining = false;

                } else {
                    // A picked photo is uploaded first and the agency is registered after the path
                    // update. Without a photo, the agency is registered directly.
                    if(profile != null){
                        imageUpload();
                    }else{
                        registerAgencyV2();
                    }


                }
            }
        };
        task.execute();
    }

    /**
     * Tells the server the uploaded file's path for the account uidx. On error "0", it stores the
     * returned path in the application's login data. Exceptions and other error values give "N".
     * onPostExecute moves on to registerAgencyV2 for any non-null result, so the agency is
     * registered whether or not the path update worked.
     */
    public void updateImagePath(String path) {
        @SuppressLint("StaticFieldLeak") AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String ret;
                ApiCaller ac = new ApiCaller();
                ac.setMethod("get");
                ac.setFunction("update_profile_img_path");
                ac.addParams("uidx", uidx);
                ac.addParams("file", path);

                try {
                    String result = ac.getResponse();
                    JSONObject o = new JSONObject(result);
                    if (o.getString("error").equals("0")) {
                        NornetroApplication.loginData.setProile_image(o.getString("path"));
                        ret = "Y";
                    } else {
                        ret = "N";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = "N";
                }

                return ret;
            }

            @Override
            protected void onPostExecute(String ret) {
                super.onPostExecute(ret);
                if (ret == null) {
                    new NornetroToast(AgencyJoinV2Activity.this, "일시적인 장애로 회원가입에 실패하였습니다.", Toast.LENGTH_LONG);
                    can_join = true;
                } else {
                    registerAgencyV2();
                }
            }
        };
        task.execute();
    }

    /**
     * Drives the SMS code countdown label. It is created once in onCreate and restarted by
     * requestAuthNum, since CountDownTimer.start always runs from the full duration.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and leftover seconds. For 125000 ms,
            // toMinutes gives 2 and toSeconds gives 125; subtracting 120 leaves 5, shown as 02:05.
            tvCountNum.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        @Override
        public void onFinish() {
            // The last tick arrives while about a second still remains, so the label is set to
            // 00:00 here once the time is up.
            MDEBUG.d("MyCountDownTimer onFinish");
            myCountDownTimer.cancel();
            tvCountNum.setText("00:00");
        }
    }

    /**
     * Wrapper over the registerAgencyV2 reply that reads values by key with a requested type.
     */
    private class SignAgency {
        JSONObject json;

        private SignAgency(JSONObject obj) {

            MDEBUG.d("SignAgency obj : " + obj.toString());
            if (obj == null) {
                throw new IllegalArgumentException();
            } else {
                json = obj;
            }
        }

        /**
         * Returns null for an empty key, for a key that is missing or JSON null, and for any value
         * that throws while being read or cast. Otherwise, the first getter in JSONTypes' list
         * whose isSupport accepts the type converts the value. When no getter matches, the raw
         * value is cast with type.cast, and a value of another type fails that cast and comes back
         * as null.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {

                try {
                    if (json.isNull(key)) {
                        return null;
                    }

                    // List order decides which getter wins when more than one supports the type.
                    for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                        if (getter.isSupport(type)) {
                            return (T) getter.cast(json, key);
                        }
                    }
                    return type.cast(json.get(key));
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }

    /**
     * Holds the error object of an SMS reply. The same typed getter is available, though the
     * callbacks read the json field directly.
     */
    class Error {
        JSONObject json;

        private Error(JSONObject obj) {

            MDEBUG.d("Error obj : " + obj.toString());

            if (obj == null) {
                throw new IllegalArgumentException();
            } else {
                json = obj;
            }
        }

        /**
         * Follows the same rules as SignAgency.get: null for an empty, missing or JSON-null key or
         * a failed cast, and the first supporting getter from JSONTypes otherwise.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                try {
                    if (json.isNull(key)) {
                        return null;
                    }

                    for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                        if (getter.isSupport(type)) {
                            return (T) getter.cast(json, key);
                        }
                    }
                    return type.cast(json.get(key));
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }
}
