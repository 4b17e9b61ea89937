/*
 * Runs a four-step screen for reporting a property listing, where each step is a container that is
 * shown or hidden. In step 1 the user looks up a listing number and picks a reason. In step 2 the
 * user picks a sub-reason and writes a description, then the report is submitted. Step 3 shows a
 * summary of the submitted report and offers cancellation, and step 4 confirms the cancellation
 * and can restart at step 1. The spinner listeners, text watchers and three network callbacks all
 * read and write shared fields such as reasonStatus, reportType, isSearchNumber, isTextlength and
 * reporthidx, and those fields decide when each Next button is enabled. Each request runs on an IO
 * thread and delivers on the main thread: onNext parses the response into a small wrapper, and
 * onComplete then acts on that wrapper.
 */
package com.nornetro.dukkubitwo.house;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ReportReasonSpinnerAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.ReportCancelV2Dialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All flow state lives in plain fields of this activity, so listeners registered once in
 * settingview see the latest values whenever they fire.
 */
public class HouseReportV2 extends NornetroAppBaseActivity {
    private ImageView iv_BtnBack;
    private EditText et_InputHouseNumber;
    private TextView tv_BtnConfirm;
    private TextView tv_BtnStep1Next;
    private Spinner sp_ReportReason;
    private LinearLayout ll_ReportStep1;
    private ConstraintLayout cl_ReportStep1;
    private ConstraintLayout cl_ReportStep2;
    private ConstraintLayout cl_ReportStep3;
    private ConstraintLayout cl_ReportStep4;
    private Spinner mSpinner;
    private EditText et_ReportInput;
    private TextView tv_TextCount;
    private TextView tv_BtnStep2Next;
    private ViewGroup ic_report_details_center;
    private TextView tv_BtnStep3Next;
    private TextView tv_BtnCancel;
    private TextView tv_HistoryTitle1;
    private TextView tv_HistoryTitle2;
    private TextView tv_History;
    private TextView tv_History_Date;
    private TextView tv_BtnStep4Next;

    /**
     * These response wrappers are assigned in the onNext of their request and read in the matching
     * onComplete, so each one holds the most recently parsed server reply.
     */
    private SearchNumber mSearchNumber;
    private ResultReport mResultReport;
    private CancelReport mCancelReport;

    /**
     * Cleared before every lookup so that only the latest lookup can deliver, and disposed in
     * onDestroy together with the other two containers.
     */
    private CompositeDisposable searchnumberCompositeDisposable = new CompositeDisposable();
    private String reasonStatus = "";//허위 정보가 포함된 매물-1, 거래가 완료된 매물-2, 기타-3

    private String reportType = "";//선택한 세부 항목 순서: 1-첫 번째, 2-두 번째
    /**
     * Becomes true only when a lookup returns a hidx other than "NIL"; together with a non-empty
     * reasonStatus it enables the step-1 Next button.
     */
    private boolean isSearchNumber = false;
    /**
     * True while the description is longer than 10 characters; together with reportType, or reason
     * "3", it enables the step-2 Next button.
     */
    private boolean isTextlength = false;
    /**
     * report_reason, report_type_code and report_type are set by the two spinners and sent
     * unchanged in the report body.
     */
    private String report_reason = "";
    private String report_type_code = "";
    private String report_type = "";
    private CompositeDisposable sendreportDisposable = new CompositeDisposable();
    private CompositeDisposable cancelreportDisposable = new CompositeDisposable();
    /**
     * The listing id confirmed by the server lookup, not the raw typed text; it is used by both
     * the report and the cancel request.
     */
    private String reporthidx = "";
    /**
     * The id passed in through the "hidx" intent extra, used only to prefill the number field and
     * the initial Confirm state.
     */
    private String gethidx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreation with saved state closes the screen at once, so the step fields and flags
        // always start from their initial values and never need restoring.
        if(savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_report_v2);

        // Must be read before init(), because viewInit prefills the number field from it and
        // settingview uses it to set the initial Confirm button state.
        gethidx = getIntent().getStringExtra("hidx");
        MDEBUG.d("gethidx : " + gethidx);

        // init binds the views first and attaches listeners second, because every listener setup
        // dereferences the bound view fields.
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing all three containers stops pending request callbacks from touching views or
        // fields after the activity is gone.
        searchnumberCompositeDisposable.dispose();
        sendreportDisposable.dispose();
        cancelreportDisposable.dispose();
        super.onDestroy();
    }

    private void init(){
        viewInit();
        settingview();
    }

    private void settingview(){
        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseReportV2.this.finish();
            }
        });

        //번호가 있으면 조회 버튼 활성화
        if(!UtilsClass.isEmpty(gethidx) ){
            // The number field was prefilled in viewInit before the text watcher below is
            // attached, so the watcher never sees that text; this branch sets the starting Confirm
            // state directly instead.
            tv_BtnConfirm.setBackgroundResource(R.drawable.round_background_c575757_r2);
            tv_BtnConfirm.setEnabled(true);
        }else{
            tv_BtnConfirm.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
            tv_BtnConfirm.setEnabled(false);
        }

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup uses whatever is typed now, which can differ from gethidx; only the
                // server's answer decides isSearchNumber and reporthidx.
                getSearchNumber(HouseReportV2.this.et_InputHouseNumber.getText().toString());
            }
        });

        // Step-1 Next starts disabled and is enabled only when both a successful lookup and a
        // reason selection exist. Either the spinner listener or the lookup callback enables it,
        // depending on which of the two happens last.
        tv_BtnStep1Next.setEnabled(false);
        tv_BtnStep1Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //step1 -> step2
                MDEBUG.d("tv_BtnStep1Next onClick");
                HouseReportV2.this.cl_ReportStep1.setVisibility(View.GONE);
                HouseReportV2.this.overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
                HouseReportV2.this.cl_ReportStep2.setVisibility(View.VISIBLE);
                // The sub-reason spinner is rebuilt each time step 2 opens, because its items
                // depend on the reasonStatus picked in step 1.
                reportTypeSpinner();
            }
        });

        tv_BtnStep2Next.setEnabled(false);
        tv_BtnStep2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //step2 -> step3
                MDEBUG.d("tv_BtnStep2Next onClick");

                //데이터 전송
                tv_BtnStep2Next.setEnabled(false);
                // The button was disabled just before this call so a second tap cannot send a
                // duplicate report; both onComplete and onError of the request enable it again.
                setSendReport();
            }
        });

        tv_BtnStep3Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //step3 -> 종료
                MDEBUG.d("tv_BtnStep3Next onClick");
                // Step 3 already reflects a submitted report, so this Next simply closes the
                // screen.
                finish();
            }
        });

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //신고 취소
                showReportCancelDialog();
            }
        });

        tv_BtnStep4Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //step4 -> step1
                MDEBUG.d("tv_BtnStep4Next onClick");

                //데이터 초기화
                reasonStatus = "";
                // Every field the flow depends on is cleared so that a second report cannot
                // inherit the reason, sub-reason, confirmed id or length flag of the first one.
                reportType = "";
                report_type = "";
                report_type_code = "";
                reporthidx = "";
                report_reason = "";
                isSearchNumber = false;
                isTextlength = false;
                // Clearing the number field fires its watcher with length 0, which greys out and
                // disables Confirm; clearing the description fires the other watcher, which resets
                // the counter to 0 and keeps step-2 Next disabled.
                et_InputHouseNumber.setText("");
                et_ReportInput.setText("");
                tv_HistoryTitle1.setText("");
                tv_HistoryTitle2.setText("");
                tv_History.setText("");
                tv_History_Date.setText("");

                //버튼 초기화
                tv_BtnStep1Next.setEnabled(false);
                tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
                tv_BtnStep2Next.setEnabled(false);
                tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);

                // A fresh adapter puts the reason spinner back on its placeholder, so no reason is
                // selected and reasonStatus stays empty until the user picks one again.
                reportReasonSpinner();

                HouseReportV2.this.cl_ReportStep4.setVisibility(View.GONE);
                HouseReportV2.this.cl_ReportStep1.setVisibility(View.VISIBLE);
            }
        });

        et_InputHouseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when the typed number is longer than 6 characters; for
                // example, 7 characters enable it and 6 or fewer disable it.
                if(s.length() > 6){
                    tv_BtnConfirm.setBackgroundResource(R.drawable.round_background_c575757_r2);
                    tv_BtnConfirm.setEnabled(true);
                }else{
                    tv_BtnConfirm.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
                    tv_BtnConfirm.setEnabled(false);
                }
            }
        });

        et_ReportInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current character count after every edit, including
                // deletions.
                tv_TextCount.setText(String.valueOf(s.length()));
                // More than 10 characters are required, so 11 qualifies and 10 does not.
                if(s.length() > 10){
                    isTextlength = true;
                    // A sub-reason is also required, except for reason "3", which has no
                    // sub-reason list; for that reason the text length alone enables submission.
                    if(!UtilsClass.isEmpty(reportType) || reasonStatus.equals("3")){
                        tv_BtnStep2Next.setEnabled(true);
                        tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                    }else{
                        tv_BtnStep2Next.setEnabled(false);
                        tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
                    }
                }else {
                    isTextlength = false;
                    tv_BtnStep2Next.setEnabled(false);
                    tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The reason spinner is set up last, after all buttons have their listeners and disabled
        // states, because its selection handler enables step-1 Next.
        reportReasonSpinner();
    }

    private void showReportCancelDialog() {
        // The cancel request is sent only when the user confirms in the dialog; dismissing it
        // leaves step 3 as it is.
        ReportCancelV2Dialog mReportCancelV2Dialog = new ReportCancelV2Dialog(this);

        mReportCancelV2Dialog.setOnConfirmClickListener(new ReportCancelV2Dialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                cancelReport();
            }
        });
        mReportCancelV2Dialog.show();
    }

    private void cancelReport(){
        // Any earlier cancel request still pending is dropped, so only one cancel response can
        // change the screen.
        cancelreportDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // Cancels the report using the confirmed listing id and the logged-in user's id.
        cancelreportDisposable.add(requestApi.requestCancelReport(reporthidx,NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // An empty or missing "result" does nothing. "success" moves from step 3
                        // to step 4, and any other value shows the server's "msg" text.
                        if(!UtilsClass.isEmpty(mCancelReport.get("result",String.class))){
                            if(mCancelReport.get("result",String.class).equals("success")){
                                //성공
                                HouseReportV2.this.cl_ReportStep3.setVisibility(View.GONE);
                                HouseReportV2.this.cl_ReportStep4.setVisibility(View.VISIBLE);
                            }else{
                                //fail
                                new NornetroToast(HouseReportV2.this,mCancelReport.get("msg",String.class),Toast.LENGTH_SHORT);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures leave the screen on step 3, so the user can
                        // press cancel again.
                        new NornetroToast(HouseReportV2.this,"처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The Gson object is converted to an org.json object through its string
                        // form so the wrapper can use org.json lookups; if parsing fails, the
                        // previous wrapper stays in place.
                        if(jsonObject != null) {
                            MDEBUG.d("ReportCancelDialog cancelReport : " + jsonObject.toString());
                            JSONObject response = null;
                            try {
                                response = new JSONObject(jsonObject.toString());
                                mCancelReport = new CancelReport(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

    /**
     * Wraps the cancel response so that onComplete can read typed fields without handling JSON
     * exceptions itself.
     */
    class CancelReport {
        JSONObject json;

        private CancelReport(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Returns null for an empty key, for a key that is missing or JSON null (isNull reports
         * both), and for any exception. Otherwise it returns the value converted by the first
         * registered type handler, or the raw value cast to the type; for example, get("result",
         * String.class) returns the text of "result".
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (json.isNull(key)) {
                    return null;
                } else {
                    // Handlers are tried in list order, and the first one that supports the
                    // requested type decides the result.
                    for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                        if (jsongi.isSupport(type)) {
                            return (T) jsongi.cast(json, key);
                        }
                    }
                    // When no handler supports the type, a mismatched value makes the cast throw,
                    // and the catch below turns that into null.
                    return type.cast(json.get(key));
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    private void reportReasonSpinner(){
        // Positions 0, 1 and 2 of this array match reasonStatus "1", "2" and "3" in the listener
        // below.
        String[] reasonArray = {"허위 정보가 포함된 매물", "거래가 완료된 매물", "기타"};

        ReportReasonSpinnerAdapter adapter = new ReportReasonSpinnerAdapter(this, android.R.layout.simple_list_item_1);
        adapter.addAll(reasonArray);
        // The placeholder is added after the three reasons so they keep positions 0 to 2, and it
        // is selected at start.
        adapter.add("신고유형을 선택해주세요.");

        sp_ReportReason.setAdapter(adapter);
        sp_ReportReason.setSelection(adapter.getCount());

        sp_ReportReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the placeholder is showing, its text is greyed out and none of the reason
                // fields change.
                if (sp_ReportReason.getSelectedItem() == "신고유형을 선택해주세요.") {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_03));
                } else {
                    MDEBUG.d("스피너 선택 position : " + position);
                    // Each case records the reason number, the report type label and the status
                    // code sent later. It enables step-1 Next only if the lookup has already
                    // succeeded; if not, the lookup callback enables it afterwards.
                    switch (position) {
                        case 0:
                            MDEBUG.d("허위 정보가 포함된 매물 : " + position);
                            reasonStatus = "1";
                            // The details area is shown for the two reasons that have a sub-reason
                            // list in step 2.
                            ic_report_details_center.setVisibility(View.VISIBLE);
                            if(isSearchNumber){
                                tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                                tv_BtnStep1Next.setEnabled(true);
                            }
                            report_type = "허위매물";
                            report_type_code = "0156";
                            break;
                        case 1:
                            MDEBUG.d("거래가 완료된 매물 : " + position);
                            reasonStatus = "2";
                            ic_report_details_center.setVisibility(View.VISIBLE);
                            if(isSearchNumber){
                                tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                                tv_BtnStep1Next.setEnabled(true);
                            }
                            report_type = "거래완료";
                            report_type_code = "0157";
                            break;
                        // Reason "3" has no sub-reason list, so step 2 shows only the placeholder,
                        // and submission depends only on description length.
                        case 2:
                            MDEBUG.d("기타 : " + position);
                            reasonStatus = "3";
                            if(isSearchNumber){
                                tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                                tv_BtnStep1Next.setEnabled(true);
                                ic_report_details_center.setVisibility(View.GONE);
                            }
                            report_type = "기타";
                            report_type_code = "0155";
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void reportTypeSpinner(){
        // Stays empty for reason "3", which leaves the step-2 spinner with only its placeholder.
        String[] reasonSubArray = {};

        if(reasonStatus.equals("1")) {
            reasonSubArray = new String[]{"매물정보 허위", "가격정보 허위"};
        }else if(reasonStatus.equals("2")) {
            reasonSubArray = new String[]{"채팅/통화시 안내 받음", "방문시 안내 받음"};
        }

        ReportReasonSpinnerAdapter adapter = new ReportReasonSpinnerAdapter(this, android.R.layout.simple_list_item_1);
        adapter.addAll(reasonSubArray);
        // The placeholder goes last, so positions 0 and 1 are the two real sub-reasons.
        adapter.add("선택해주세요.");

        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(adapter.getCount());

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mSpinner.getSelectedItem() == "선택해주세요.") {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_03));
                } else {
                    // reportType is the position plus one. report_reason is the label of the
                    // chosen item in the list for reasonStatus "1", otherwise in the list for "2".
                    switch (position) {
                        case 0:
                            MDEBUG.d("매물정보 허위 : " + position);
                            reportType = "1";
                            // If the description is not yet long enough, the description watcher
                            // enables the button later instead.
                            if(isTextlength){
                                tv_BtnStep2Next.setEnabled(true);
                                tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                            }
                            if(reasonStatus.equals("1")){
                                report_reason = "매물정보허위";
                            }else {
                                report_reason = "채팅/통화시 안내 받음";
                            }
                            break;
                        case 1:
                            MDEBUG.d("가격정보 허위 : " + position);
                            reportType = "2";
                            if(isTextlength){
                                tv_BtnStep2Next.setEnabled(true);
                                tv_BtnStep2Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                            }
                            if(reasonStatus.equals("1")){
                                report_reason = "가격정보허위";
                            }else {
                                report_reason = "방문시 안내 받음";
                            }
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    class SearchNumber {
        JSONObject json;

        private SearchNumber(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (json.isNull(key)) {
                    return null;
                } else {
                    for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                        if (jsongi.isSupport(type)) {
                            return (T) jsongi.cast(json, key);
                        }
                    }
                    return type.cast(json.get(key));
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    private void getSearchNumber(String number){
        MDEBUG.d("hidx : " + number);
        // Drops any lookup still pending, so an older reply cannot overwrite the result of a newer
        // lookup.
        searchnumberCompositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // Looks up the typed number; the server's answer, not the typed text, becomes the
        // confirmed id.
        searchnumberCompositeDisposable.add(requestApi.requestSearchNumber(number)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                // An empty hidx changes nothing. "NIL" means the number cannot be reported, so the
                // flag is reset and step-1 Next is disabled.
                if(!UtilsClass.isEmpty(mSearchNumber.get("hidx",String.class))){
                    if(mSearchNumber.get("hidx",String.class).equals("NIL")){
                        new NornetroToast(HouseReportV2.this,"신고할 수 없는 매물입니다.\n매물번호를 다시 확인해주세요.",Toast.LENGTH_SHORT);
                        isSearchNumber = false;
                        tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_cc2c2c2_r2);
                        tv_BtnStep1Next.setEnabled(false);

                    }else{
                        new NornetroToast(HouseReportV2.this,"매물번호가 확인되었습니다.",Toast.LENGTH_SHORT);
                        isSearchNumber = true;
                        // The returned hidx is stored as the id that later report and cancel
                        // requests send.
                        reporthidx = mSearchNumber.get("hidx",String.class);
                        MDEBUG.d("reporthidx : " + reporthidx);

                        // Covers the case where the reason was picked before the lookup finished;
                        // in that case this callback enables step-1 Next.
                        if(!UtilsClass.isEmpty(reasonStatus)){
                            if(reasonStatus.equals("1") || reasonStatus.equals("2") || reasonStatus.equals("3")){
                                tv_BtnStep1Next.setBackgroundResource(R.drawable.round_background_c575757_r2);
                                tv_BtnStep1Next.setEnabled(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // A failed lookup leaves isSearchNumber and the Next button as they were.
                new NornetroToast(HouseReportV2.this,"네트워크 상태를 확인하세요.",Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // Same conversion as in the other requests: Gson to org.json through the string
                // form, keeping the previous wrapper if parsing fails.
                if(jsonObject != null) {
                    JSONObject response = null;
                    try {
                        response = new JSONObject(jsonObject.toString());
                        mSearchNumber = new SearchNumber(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Wraps the report submission response with the same null-tolerant typed lookup as the other
     * two wrappers.
     */
    class ResultReport {
        JSONObject json;

        private ResultReport(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (json.isNull(key)) {
                    return null;
                } else {
                    for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                        if (jsongi.isSupport(type)) {
                            return (T) jsongi.cast(json, key);
                        }
                    }
                    return type.cast(json.get(key));
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    private void viewInit(){
        // Binds every view used by the flow; settingview and all callbacks assume these fields are
        // non-null.
        iv_BtnBack = (ImageView) findViewById(R.id.iv_BtnBack);
        et_InputHouseNumber = (EditText) findViewById(R.id.et_InputHouseNumber);
        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);
        tv_BtnStep1Next = (TextView) findViewById(R.id.tv_BtnStep1Next);
        sp_ReportReason = (Spinner) findViewById(R.id.sp_ReportReason);
        ll_ReportStep1 = (LinearLayout) findViewById(R.id.ll_ReportStep1);
        cl_ReportStep1 = (ConstraintLayout) findViewById(R.id.cl_ReportStep1);
        cl_ReportStep2 = (ConstraintLayout) findViewById(R.id.cl_ReportStep2);
        cl_ReportStep3 = (ConstraintLayout) findViewById(R.id.cl_ReportStep3);
        cl_ReportStep4 = (ConstraintLayout) findViewById(R.id.cl_ReportStep4);
        mSpinner = (Spinner) findViewById(R.id.mSpinner);
        et_ReportInput = (EditText) findViewById(R.id.et_ReportInput);
        tv_TextCount = (TextView) findViewById(R.id.tv_TextCount);
        tv_BtnStep2Next = (TextView) findViewById(R.id.tv_BtnStep2Next);
        ic_report_details_center = (ViewGroup) findViewById(R.id.ic_report_details_center);
        tv_BtnStep3Next = (TextView) findViewById(R.id.tv_BtnStep3Next);
        tv_BtnCancel = (TextView) findViewById(R.id.tv_BtnCancel);
        tv_HistoryTitle1 = (TextView) findViewById(R.id.tv_HistoryTitle1);
        tv_HistoryTitle2 = (TextView) findViewById(R.id.tv_HistoryTitle2);
        tv_History = (TextView) findViewById(R.id.tv_History);
        tv_History_Date = (TextView) findViewById(R.id.tv_History_Date);
        tv_BtnStep4Next = (TextView) findViewById(R.id.tv_BtnStep4Next);

        // Prefilling happens before the text watcher is attached, so the watcher does not fire for
        // this text.
        if(!UtilsClass.isEmpty(gethidx)){
            et_InputHouseNumber.setText(gethidx);
        }
    }

    private void setSendReport() {
        // Any submission still pending is dropped before a new one is sent.
        sendreportDisposable.clear();

        // The body carries the user id, the confirmed listing id, the type label, the description
        // text, the sub-reason and the status code chosen in step 1, plus a fixed platform code.
        JsonObject json = new JsonObject();

        json.addProperty("uidx", NornetroApplication.loginData.getUidx());
        json.addProperty("hidx", reporthidx);
        json.addProperty("report_type",report_type);
        json.addProperty("description",et_ReportInput.getText().toString());
        json.addProperty("report_reason",report_reason);
        json.addProperty("status_code",report_type_code);
        json.addProperty("platform_code","201");

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        // Submission uses the POST client, while lookup and cancel use the GET client.
        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        sendreportDisposable.add(requestApi.requestSendReport(json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // An empty or missing "result" changes no step. On "success" the step-3
                        // summary is filled and step 2 is replaced by step 3; any other value
                        // shows the server's "msg" text.
                        if(!UtilsClass.isEmpty(mResultReport.get("result",String.class))){
                            if(mResultReport.get("result",String.class).equals("success")){
                                //success
                                if(report_type_code.equals("0155")){
                                    tv_HistoryTitle1.setText("기타");
                                }else if(report_type_code.equals("0156")){
                                    tv_HistoryTitle1.setText("허위 정보가 포함된 매물");
                                }else if(report_type_code.equals("0157")){
                                    tv_HistoryTitle1.setText("거래가 완료된 매물");
                                }
                                tv_HistoryTitle2.setText(report_reason);
                                tv_History.setText(et_ReportInput.getText().toString());

                                // The summary shows the device's current date, not a date from the
                                // server, formatted like 2024-03-05 with the default locale.
                                Date date = Calendar.getInstance().getTime();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String strDate = simpleDateFormat.format(date);

                                tv_History_Date.setText(strDate);

                                HouseReportV2.this.cl_ReportStep2.setVisibility(View.GONE);
                                HouseReportV2.this.cl_ReportStep3.setVisibility(View.VISIBLE);

                            }else{
                                //fail
                                new NornetroToast(HouseReportV2.this,mResultReport.get("msg",String.class),Toast.LENGTH_SHORT);

                            }
                        }
                        // The button is enabled again whatever the result, so the user can retry
                        // after a rejected submission; on success step 2 is already hidden.
                        tv_BtnStep2Next.setEnabled(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the failure; the user stays on step 2 with the entered data and can
                        // submit again.
                        MDEBUG.d("onNext jsonObject : " + e.toString());
                        new NornetroToast(HouseReportV2.this,"처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.",Toast.LENGTH_SHORT);
                        tv_BtnStep2Next.setEnabled(true);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Parses the reply into mResultReport, which onComplete reads; a parse
                        // failure leaves the previous wrapper in place.
                        if(jsonObject != null) {
                            MDEBUG.d("setSendReport : "+  jsonObject.toString());
                            JSONObject response = null;
                            try {
                                response = new JSONObject(jsonObject.toString());
                                mResultReport = new ResultReport(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }
}
