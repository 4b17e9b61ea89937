/*
 * Shows a contact form for one listing and sends the entered phone number to the server in one of
 * two modes, chosen by the peterConfirm extra. onCreate sets the layout, then viewInit binds the
 * views, settingView wires the listeners, and setExtra reads the extras and shows either the name
 * field or the inquiry field. A tap on the send button runs snedSms, which validates the visible
 * fields, builds a JSON body and calls requestCenterSms or requestSms. The isSending flag is set
 * before a request and cleared when it ends, which blocks repeat sends and the back key in the
 * meantime. A successful send runs tracking to report the event.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.SendSms;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SmsSendV2Activity extends NornetroAppBaseActivity {

    /**
     * Listing data that setExtra copies from the launching Intent. The "" defaults are overwritten
     * even when an extra is absent, because getStringExtra then returns null. Code that reads
     * these fields must therefore accept null.
     */
    private String hidx = "", deposit = "", fee = "", address, contract_type = "", trade_type = "", user_type = "", agencyname = "", managerName = "", goodstype = "", sigu = "", zero = "", description = "", c_device = "", peterConfirm = "";

    private PropertyUtil propertyUtil;

    private TextView tvTitle, tvAgencyName, tvManagerName, tvBtnReservation, tvTextCount, tvContactPrivacy;
    private EditText etName, etPhoneNum, etInquiry;
    private ImageView ivBtnClose;
    private CheckBox cbAgreement;
    private ConstraintLayout clPeterSec, clAgencySec;
    private LinearLayout llName, llInquiry;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by snedSms just before a request and cleared by doFinally in either request method.
     * While it is true, snedSms returns at once and onBackPressed refuses to close the screen.
     */
    private Boolean isSending = false;

    /**
     * Reports one Adjust event whose callback parameters are the listing number, the stored push
     * token, the current time, the fixed type "sms" and, when present, the UTM source.
     */
    public static void callbackAdjust(int hidx) throws Exception{

        // Parameter Type
        // 1. hidx (String)
        String hidxDataString = String.format("%s",hidx);
        // 2. Push Token (String)
        String pushToken = NornetroApplication.pushToken;
        // 3. Now (String - format: yyyyMMddHHmmss)
        Date currentTime = Calendar.getInstance().getTime();
        // Produces a 14-digit local-time stamp, year first and seconds last, with no separators.
        String formatDateString = "yyyyMMddHHmmss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatDateString);
        String dataString = dateFormat.format(currentTime);

        // SET Callback Parameter
        Map<String, String> callbackParameters = new HashMap<>();
        callbackParameters.put("sale_num",hidxDataString);
        callbackParameters.put("fcm_token",pushToken);
        callbackParameters.put("date",dataString);

        // Key 값
        String eventToken = "f2zenm";
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // This entry can be added after the event object exists because parameters are copied onto
        // the event only in the loop below.
        callbackParameters.put("type","sms");

        // The key is left out entirely when the source is null or empty, rather than being sent
        // with a blank value.
        if (!UtilsClass.isEmpty(NornetroApplication.utm_source)) {
            callbackParameters.put("utm_source",NornetroApplication.utm_source);
        }

        // Set Callback Parameters
        for (String key : callbackParameters.keySet()) {
            adjustEvent.addCallbackParameter(key,callbackParameters.get(key));
        }

        // Callback 전송
        Adjust.trackEvent(adjustEvent);

    }

    /**
     * viewInit must run first, because settingView and setExtra both dereference the view fields
     * it assigns.
     */
    private void init() {
        viewInit();
        settingView();
        setExtra(getIntent());
    }
    /**
     * Agency path. Only the exact, case-sensitive result "Success" counts as sent. Any other
     * result, or a failed request, shows a failure toast and keeps the form open.
     */
    private void requestSms(RequestApi mRequestApi, JsonObject jsonObject) {
        // The network call runs on the IO scheduler, and results are delivered on the main thread
        // so the callbacks can show toasts and finish the activity.
        compositeDisposable.add(mRequestApi.requestSendSms(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isSending = false)
                .subscribeWith(new DisposableSingleObserver<SendSms>() {
                    @Override
                    public void onSuccess(@NotNull SendSms response) {
                        MDEBUG.d("onSuccess : " + response.getResult());
                        if (response.getResult().equals("Success")) {
                            // 트래킹 이벤트
                            tracking();
                            new NornetroToast(getApplicationContext(), "문자가 발송되었습니다.", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류로 문의전송이 실패하였습니다.", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        MDEBUG.d("onError : " + e.toString());
                        new NornetroToast(getApplicationContext(), "일시적인 오류로 문의전송이 실패하였습니다.", Toast.LENGTH_SHORT).show();

                    }
                }));
    }
    /**
     * Center path. Only the exact result string "true" counts as sent. A success shows a dialog:
     * confirm closes the screen, cancel only dismisses the dialog and leaves the form open.
     */
    private void requestCenterSms(RequestApi mRequestApi, JsonObject jsonObject) {
        compositeDisposable.add(mRequestApi.requestSendCenterSms(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isSending = false)
                .subscribeWith(new DisposableSingleObserver<SendSms>() {
                    @Override
                    public void onSuccess(@NotNull SendSms response) {
                        MDEBUG.d("onSuccess : " + response.getResult());
                        if (response.getResult().equals("true")) {
                            // 트래킹 이벤트
                            tracking();
                            BasicTitleDialog basicTitleDialog = new BasicTitleDialog(SmsSendV2Activity.this, "문의 완료", "집주인에게 거래 가능한지 확인하고 있어요!\n확인하고 담당 중개사가 연락드릴게요.", false, "취소", "확인");
                            basicTitleDialog.setOnConfirmClickListener(() -> {
                                finish();
                            });
                            basicTitleDialog.setOnCancelClickListener(basicTitleDialog::dismiss);
                            basicTitleDialog.show();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류로 문의전송이 실패하였습니다.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        MDEBUG.d("onError : " + e.toString());
                        new NornetroToast(getApplicationContext(), "일시적인 오류로 문의전송이 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * A null Intent skips all field reads, so the fields keep their "" defaults and the screen
     * falls through to no visible section.
     */
    private void setExtra(Intent intent) {
        if (intent == null) return;
        hidx = intent.getStringExtra("hidx");
        deposit = intent.getStringExtra("deposit");
        fee = intent.getStringExtra("fee");
        address = intent.getStringExtra("address");
        contract_type = intent.getStringExtra("contract_type");
        user_type = intent.getStringExtra("user_type");
        managerName = intent.getStringExtra("managerName");
        agencyname = intent.getStringExtra("agencyname");
        goodstype = intent.getStringExtra("goodstype");
        sigu = intent.getStringExtra("sigu");
        trade_type = intent.getStringExtra("trade_type");
        zero = intent.getStringExtra("zero");
        description = intent.getStringExtra("description");
        c_device = intent.getStringExtra("c_device");
        peterConfirm = intent.getStringExtra("peterConfirm");
        // Only the exact string "true" selects the center layout, so a missing or null extra
        // selects the agency layout. The visibilities set here decide which fields snedSms
        // validates and which request it sends.
        if("true".equals(peterConfirm)){
            // 페터판 얼럿창으로 띄워주는 부분 처리 에이젼시명 안나오고 메니저 이름안나옴
            clPeterSec.setVisibility(View.VISIBLE);
            tvTitle.setText("문의하기");
            llName.setVisibility(View.VISIBLE);
            llInquiry.setVisibility(View.GONE);
            tvContactPrivacy.setText(getResources().getString(R.string.contact_privacy_perterpan));
            tvBtnReservation.setText("문의하기");

        }else{
            clAgencySec.setVisibility(View.VISIBLE);
            // The names are overwritten only when non-empty, so a missing name leaves the text
            // from the layout in place.
            if (!TextUtils.isEmpty(agencyname)) {
                tvAgencyName.setText(agencyname);
            }
            if (!TextUtils.isEmpty(managerName)) {
                tvManagerName.setText(managerName + "에게");
            }
            llName.setVisibility(View.GONE);
            llInquiry.setVisibility(View.VISIBLE);
            tvContactPrivacy.setText(getResources().getString(R.string.contact_privacy));
        }
    }
    private void settingView() {
        ivBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBtnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        etInquiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the length and does not cap input. For example, 12
                // characters shows "12/80", and cleared text shows "0/80".
                if (!TextUtils.isEmpty(s)) {
                    tvTextCount.setText(s.length() + "/80");
                } else {
                    tvTextCount.setText("0/80");
                }
            }
        });

        // This listener replaces the one assigned to the same view above, so a tap runs snedSms.
        tvBtnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snedSms();
            }
        });
    }

    /**
     * A tap while a request is in flight is ignored. Clearing then disposes any earlier
     * subscriptions. Checks run in order: agreement, name, phone, inquiry. The first failure
     * shows a toast and returns before any request.
     */
    private void snedSms() {
        if (isSending) return;
        compositeDisposable.clear();
        if (!cbAgreement.isChecked()) {
            new NornetroToast(getApplicationContext(), "개인정보취급방침 및 운영원칙에 동의 해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        String levelTp = "";
        // Maps the login level to a code sent as viewUserType. "p" gives "P", "z" gives "Z", and
        // anything else, including an uppercase "P" or an empty level, gives the third fixed
        // value, since equals is case-sensitive.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getLevel()) && NornetroApplication.loginData.getLevel().equals("p")) {
            levelTp = "P";
        } else if (!TextUtils.isEmpty(NornetroApplication.loginData.getLevel()) && NornetroApplication.loginData.getLevel().equals("z")) {
            levelTp = "Z";
        } else {
            levelTp = "비";
        }
        String name ="";
        // Name is required only when setExtra showed the name row, which happens on the center
        // path.
        if(llName.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(etName.getText().toString())){
                new NornetroToast(getApplicationContext(), "이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }else{
                name = etName.getText().toString();
            }
        }
        String phone = "";
        // The number is checked only after it is non-empty. An empty field and an invalid number
        // show different toasts.
        if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            phone = etPhoneNum.getText().toString();
            if(!UtilsClass.isValidCellPhoneNumber2(phone)){
                new NornetroToast(getApplicationContext(), "유효한 연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            new NornetroToast(getApplicationContext(), "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        String message = "";
        // Inquiry text is required only on the agency path, where its row is visible.
        if(llInquiry.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(etInquiry.getText().toString())){
                new NornetroToast(getApplicationContext(), "문의 내용을 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }else{
                message = etInquiry.getText().toString();
            }
        }
        // A new API proxy is built for each send from the shared RetrofitApi singleton with its
        // POST client.
        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hidx", hidx);
        jsonObject.addProperty("phone", phone);
        // The flag is raised before either request starts, so a second tap during the call is
        // ignored.
        isSending = true;
        // The center body carries hidx, phone and name. The agency body carries hidx, phone,
        // message and viewUserType.
        if("true".equals(peterConfirm)){
            jsonObject.addProperty("name", name);
            requestCenterSms(mRequestApi, jsonObject);
        }else{
            jsonObject.addProperty("message", message);
            jsonObject.addProperty("viewUserType", levelTp);
            requestSms(mRequestApi, jsonObject);
        }
    }

    /**
     * Runs only after a confirmed send. Any exception, such as parseInt failing on a null or
     * non-numeric hidx, skips the remaining trackers and is only printed.
     */
    private void tracking() {
        try {
            callbackAdjust(Integer.parseInt(hidx));
            trackFirstAction();
            trackFirstSms();
            trackFirstSmsAndCallPerDate();
            trackFirstSmsPerDate();
            trackFirstConversion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void viewInit() {
        tvTitle = findViewById(com.appz.dukkuba.R.id.tvTitle);
        ivBtnClose = findViewById(com.appz.dukkuba.R.id.ivBtnClose);
        tvBtnReservation = findViewById(R.id.tvBtnReservation);
        clPeterSec = findViewById(R.id.clPeterSec);
        clAgencySec = findViewById(R.id.clAgencySec);
        tvAgencyName = findViewById(R.id.tvAgencyName);
        tvManagerName = findViewById(R.id.tvManagerName);
        etName = findViewById(R.id.etName);
        etPhoneNum = findViewById(R.id.etPhoneNum);
        llName = findViewById(R.id.llName);
        llInquiry = findViewById(R.id.llInquiry);
        etInquiry = findViewById(R.id.etInquiry);
        tvTextCount = findViewById(R.id.tvTextCount);
        cbAgreement = findViewById(R.id.cbAgreement);
        tvContactPrivacy = findViewById(R.id.tvContactPrivacy);
    }


    /**
     * Each path that closes the screen goes through here, so every exit plays the right-slide
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    public void onBackPressed() {
        // Only the back key checks this flag. The close icon and the home item call finish
        // directly.
        if (isSending) {
            new NornetroToast(getApplicationContext(), "문의 전송중입니다...", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests stops their callbacks from showing toasts or dialogs on a
        // destroyed activity.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance closes itself instead of restoring, so the form is never rebuilt
        // from saved state.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_sms_send_v2);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item closes the screen through the same animated finish.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
