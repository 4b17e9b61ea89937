/*
 * Runs the screen for reporting a listing as false: the user picks a reason, writes a description,
 * proves a phone number and sends the report. onCreate reads the listing index, wires the views,
 * then asks the server whether this user already has a verified phone; if so the phone step and
 * the agreement checkbox are skipped. Otherwise the phone flow runs in order: send a locally
 * generated code, compare the typed code against it, then record the verified number. The report
 * button checks the shared fields report_type, report_description and the verification flags, then
 * posts one report at a time through Retrofit and RxJava.
 */
package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PushAgreementDialog;
import com.nornetro.dukkubitwo.etc.ReportCompleteDialog;
import com.nornetro.dukkubitwo.etc.SoftKeyBoard;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 허위매물 신고 Activity
 */
public class HouseReportActivity extends NornetroAppBaseActivity {
    // declare
    Toolbar toolbar;

    /**
     * Listing index taken from the "hidx" intent extra and sent as "hidx" in the report body.
     */
    String  houseIdx;
    /**
     * Code sent to the server and later compared as a string with what the user types; it stays -1
     * until the first send and is replaced on each new send.
     */
    int     authCode = -1;
    /**
     * Counter label for the description field, rewritten on each text change.
     */
    TextView countView;
    /**
     * Holds the two sub-reason radio buttons, whose labels switchChkBox swaps according to the
     * selected reason row.
     */
    RadioButton[] reasonButtons;

    /**
     * Set before a code request starts and cleared in onPostExecute or onCancelled, so the auth
     * button ignores taps while a request is running.
     */
    boolean authSending       = false;
    /**
     * Set by the report button before repostv2 and cleared on error or failure, so a second tap
     * cannot send a duplicate. After success it stays true until the activity finishes.
     */
    boolean reportSubmitting  = false;
    /**
     * True once the typed code matched authCode; after that pNumVerification returns at once, so
     * setSmsAuth is sent only once.
     */
    boolean authConfirmed     = false;
    /**
     * Set by getSmsAuthCount when the server reports an earlier verification; it lets
     * distinguishSendReport skip both the code and the agreement checks.
     */
    boolean phoneVerified;
    int     smsAuthCount;
    /**
     * Number captured when the code is sent, so setSmsAuth records that number even if the field
     * is edited later.
     */
    String  phoneNumber;
    /**
     * Reason string sent as "type"; it is emptied whenever the radio group is cleared and refilled
     * by the radio listener, or set to the third-row value.
     */
    private String report_type         = "";
    private String report_description  = "";
    private String respon              = "";

    /**
     * Last parsed report response, set in onNext and read in onComplete.
     */
    private SendReport mSendReport;
    //add rx
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable sendreportcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable smsauthcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable smsauthcountcompositeDisposable = new CompositeDisposable();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance closes itself instead of rebuilding, so the screen never resumes
        // with half-lost state after recreation.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_report);

        // Init
        init();

        // 인증받은 휴대폰 번호 받아오기
        getSmsAuthCount();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish path (toolbar home, dialog confirm, restore), so closing always
        // uses the right-side transition.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onDestroy() {
        // Disposes the report subscription so its callbacks cannot touch views or call finish
        // after destruction.
        sendreportcompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Wraps a report response JSONObject so fields can be read by key and type without handling
     * JSONException at each call.
     */
    class SendReport {
        JSONObject json;

        private SendReport( JSONObject json ) {
            // A null response is rejected here, so get never has to check json for null.
            if( json == null ) {
                throw new IllegalArgumentException();
            }

            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing or null JSON value, or any failure while
         * casting. A converter from JSONTypes is tried first; only if none supports the type does
         * it fall back to a plain Class.cast of the raw value.
         */
        public < T > T get( final String key, final Class< T > type ) {
            if( TextUtils.isEmpty( key ) == true ) {
                return null;
            }

            try {
                if( json.isNull( key ) == true ) {
                    return null;
                }

                // The first converter whose isSupport accepts the type wins, so the order of
                // getTypeList decides which cast runs.
                for( final JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList() ) {
                    if( jsongi.isSupport( type ) == true ) {
                        return (T)jsongi.cast( json, key );
                    }
                }

                return type.cast( json.get( key ) );
            }
            catch( final Exception e ) {
                return null;
            }
        }
    }

    /**
     * 초기화
     */
    private void init() {
        Intent intent = getIntent();
        houseIdx = intent.getStringExtra("hidx");

        viewInit();
        settingView();
    }

    /**
     * 휴대폰번호 인증 확인
     */
    private void pNumVerification() {
        // Once confirmed, later taps do nothing, which keeps setSmsAuth from being sent twice.
        if(authConfirmed)   return;
        String authNum = ((EditText)findViewById(R.id.et_auth_num)).getText().toString().trim();
        if(!TextUtils.isEmpty(authNum)) {
            // Compares text, so authCode 482913 becomes "482913"; the input is trimmed first, so "
            // 482913 " also matches.
            if(authNum.equals(authCode + "")) {
                new NornetroToast(this, "인증번호가 확인되었습니다.", Toast.LENGTH_SHORT).show();
                authConfirmed = true;
                setSmsAuth();
            }
            else {
                new NornetroToast(this, "유효하지 않은 인증번호입니다.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            new NornetroToast(this, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 휴대폰번호 인증 번호 보내기
     */
    @SuppressLint("StaticFieldLeak")
    private void pNumVerificationSend() {
        // A new code is made on each send, so a code from an earlier send no longer matches.
        authCode = UtilsClass.randInt(100000, 999999);
        // Set before the task starts so a fast second tap on the auth button is already blocked.
        authSending = true;
        phoneNumber  = ((EditText)findViewById(R.id.et_pNum)).getText().toString().trim();
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                ApiCaller task = new ApiCaller(true);
                task.setMethod("post");
                task.setFunction("check/user");

                // The generated code goes to the server with the number; the server's reply is
                // only checked for success, and the code is never read back from it.
                task.addParams("key", authCode);
                task.addParams("phone", phoneNumber);

                try {
                    String response = task.getResponse();
                    JSONObject responseObject = new JSONObject(response);
                    // getString throws when "result" is missing; the catch below turns that into
                    // null, which onPostExecute reports as a failed request.
                    if(responseObject.getString("result") != null && responseObject.getString("result").equals("Success")) {
                        return "Y";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onCancelled(String s) {
                super.onCancelled(s);
                // Reached when onPreExecute cancels on an invalid number. It clears the flag in
                // place of onPostExecute so the button works again.
                authSending = false;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                authSending = false;
                // Any null or empty result, such as a network error or a non-"Success" reply,
                // counts as failure.
                if(TextUtils.isEmpty(s)) {
                    Toast.makeText(HouseReportActivity.this, "인증요청에 실패하였습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(HouseReportActivity.this, "인증번호가 카카오톡으로 발송되었습니다. (미수신 시 문자확인)", Toast.LENGTH_SHORT).show();
                    // Recolors the confirm button to show that a code is now waiting to be
                    // entered.
                    findViewById(R.id.btn_auth_confirm).setBackgroundColor(ContextCompat.getColor(HouseReportActivity.this, R.color.background_454545));
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Validates the raw field text, not the trimmed phoneNumber captured above.
                boolean isValid = UtilsClass.isValidCellPhoneNumber(((EditText)findViewById(R.id.et_pNum)).getText().toString());

                if (!isValid) {
                    new NornetroToast(HouseReportActivity.this, "유효하지 않은 전화번호입니다.", Toast.LENGTH_SHORT).show();
                    cancel(true);
                }
            }
        }.execute();
    }

    /**
     * 허위매물 신고 보내기
     */
    private void repostv2() {

        // Drops any earlier report subscription so only one response stream can update
        // mSendReport.
        sendreportcompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hidx", houseIdx);
        // Requires loginData to be set; the user index comes from the application-wide login
        // state.
        jsonObject.addProperty("uidx", NornetroApplication.loginData.getUidx());
        jsonObject.addProperty("type", report_type);
        jsonObject.addProperty("description", report_description);

        RequestApi mService = RetrofitApi
                .getInstance()
                .getRetrofit( RetrofitApi.getInstance().getOkHttpClient( RetrofitApi.METHOD.POST ))
                .create( RequestApi.class );

        sendreportcompositeDisposable.add(mService.requestSendreport(jsonObject)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeWith( new DisposableObserver< JsonObject >() {
                    @Override
                    public void onNext( final JsonObject result ) {
                        // result.toString() runs before the null check below, so a null item would
                        // throw here first.
                        MDEBUG.d("onNext : " + result.toString());
                        if (result != null) {
                            try {
                                // Gson JsonObject is converted to org.json through its string form
                                // so SendReport can read it.
                                JSONObject jsonObject = new JSONObject(result.toString());

                                mSendReport = new SendReport(jsonObject);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {

                            Toast.makeText(HouseReportActivity.this,
                                    "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError( final Throwable e ) {
                        // Re-enables the report button after a transport or parse error so the
                        // user can retry.
                        reportSubmitting = false;

                        Toast.makeText(HouseReportActivity.this,
                                "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",
                                Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                        // Success is decided here rather than in onNext, after the stream has
                        // finished, using whatever onNext stored.
                        if(mSendReport != null) {
                            if(!TextUtils.isEmpty(mSendReport.get("result", String.class))) {
                                // Only the literal string "false" means rejection; any other
                                // non-empty result, for example "true", opens the completion
                                // dialog.
                                if(mSendReport.get("result", String.class).equals("false")) {
                                    reportSubmitting = false;
                                    if(!TextUtils.isEmpty(mSendReport.get("msg", String.class))) {
                                        new NornetroToast(HouseReportActivity.this, mSendReport.get("msg", String.class), Toast.LENGTH_LONG);
                                    }else {
                                        new NornetroToast(HouseReportActivity.this, "신고에 실패하였습니다.", Toast.LENGTH_LONG);
                                    }

                                }else {
                                    ReportCompleteDialog dialog = new ReportCompleteDialog(HouseReportActivity.this);
                                    dialog.setOnConfirmClickListener(new PushAgreementDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            Intent intent = new Intent();
                                            // Tells the caller through RESULT_OK that a report was
                                            // accepted; reportSubmitting stays true, so the button
                                            // stays blocked until finish.
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                    // Stops the dialog from being dismissed by an outside tap,
                                    // which would leave the screen open with the report button
                                    // still blocked.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }else {
                                reportSubmitting = false;
                                new NornetroToast(HouseReportActivity.this, "신고에 실패하였습니다.", Toast.LENGTH_LONG);
                            }
                        }else {
                            reportSubmitting = false;
                            new NornetroToast(HouseReportActivity.this, "신고에 실패하였습니다.", Toast.LENGTH_LONG);

                        }
                    }
                }));

    }

    /**
     * 라디오버튼 Click 리셋
     */
    private void resetRadioBtn(RadioButton[] radioBtnArray) {
        // Unchecks every button and empties report_type, which makes distinguishSendReport reject
        // the report until a reason is chosen again.
        for(RadioButton item: radioBtnArray) item.setChecked(false);
        report_type = "";
    }

    /**
     * (Anim) View visibility 설정
     * @param view target view
     * @param visibility VISIBLE or GONE
     */
    private void setRadioBtnVisibility(View view, int visibility) {
        // Only VISIBLE and GONE are handled; any other value, such as INVISIBLE, leaves the view
        // as it is.
        if(view == null)    return;
        if(visibility == View.VISIBLE) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            view.setVisibility(View.VISIBLE);
        } else if (visibility == View.GONE) {
            view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 인증받은 핸드폰 번호 전송
     */
    @SuppressLint("StaticFieldLeak")
    private void setSmsAuth() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {

                ApiCaller task = new ApiCaller();
                task.setMethod("post");
                task.setFunction("set_sms_auth");

                task.addParams("uidx", NornetroApplication.loginData.getUidx());
                task.addParams("key", authCode);
                task.addParams("phone", phoneNumber);

                try {
                    return task.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    /**
     * ReasonRow 설정
     */
    private void settingReasonRow() {
        final CheckedTextView tv_row_1 = (CheckedTextView)findViewById(R.id.tv_row_1);
        final CheckedTextView tv_row_2 = (CheckedTextView)findViewById(R.id.tv_row_2);
        final CheckedTextView tv_row_3 = (CheckedTextView)findViewById(R.id.tv_row_3);
        final RadioGroup radio_group = (RadioGroup)findViewById(R.id.radio_group);
        RadioButton radio_1 = (RadioButton)findViewById(R.id.radio_1);
        RadioButton radio_2 = (RadioButton)findViewById(R.id.radio_2);
        // Order matches the label string arrays: index 0 is radio_1, index 1 is radio_2.
        reasonButtons = new RadioButton[]{radio_1, radio_2};
        // Row 1 starts checked so that radio_1.setChecked below maps to the row-1 reason.
        tv_row_1.setChecked(true);
        tv_row_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView _chkText = (CheckedTextView)v;
                // Tapping the row that is already selected changes nothing, so one row is always
                // selected.
                if(_chkText.isChecked())   return;
                else {
                    _chkText.toggle();
                    tv_row_2.setChecked(false);
                    tv_row_3.setChecked(false);
                    switchChkBox(v, reasonButtons);
                    // clearCheck fires the group listener with -1, which empties report_type, so
                    // the user must pick a sub-reason for this row.
                    radio_group.clearCheck();
                }
            }
        });
        tv_row_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView _chkText = (CheckedTextView)v;
                if(_chkText.isChecked())   return;
                else {
                    _chkText.toggle();
                    tv_row_1.setChecked(false);
                    tv_row_3.setChecked(false);
                    switchChkBox(v, reasonButtons);
                    radio_group.clearCheck();
                }
            }
        });
        tv_row_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView _chkText = (CheckedTextView)v;
                if(_chkText.isChecked())   return;
                else {
                    _chkText.toggle();
                    tv_row_1.setChecked(false);
                    tv_row_2.setChecked(false);
                    switchChkBox(v, reasonButtons);
                    radio_group.clearCheck();
                    // Set after clearCheck on purpose: the -1 callback empties report_type, and
                    // this line then gives the third row its own reason, which has no sub-options.
                    report_type = "기타";
                }
            }
        });
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Stays empty for -1, so a cleared group empties report_type.
                String _value = "";
                switch (checkedId) {
                    case -1:
                        // 선택 해제
                        break;
                    case R.id.radio_1:
                        // The selected row picks the meaning of the same button, e.g. radio_1 with
                        // row 1 gives "허위정보" and with row 2 gives "방문거래완료". With no row 1 or 2
                        // selected it returns and leaves report_type unchanged.
                        if(tv_row_1.isChecked()) _value = "허위정보";
                        else if(tv_row_2.isChecked()) _value = "방문거래완료";
                        else return;
                        break;
                    case R.id.radio_2:
                        if(tv_row_1.isChecked()) _value = "허위가격";
                        else if(tv_row_2.isChecked()) _value = "통화거래완료";
                        else return;
                        break;
                    default:
                        return;
                }

                report_type = _value;
            }
        });
        // Runs after the listener is attached and after row 1 is checked, so report_type starts as
        // "허위정보" and the form has a valid default.
        radio_1.setChecked(true);
    }

    /**
     * ContentEditText 글자수 count 설정
     */
    private void settingTxtCount() {
        countView = (TextView) findViewById(R.id.tv_count);
        EditText contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 15 characters gives "15/200". The
                // limit is only shown here and is not enforced by this code.
                if(!TextUtils.isEmpty(s))
                    countView.setText(s.length() + "/200");
                else
                    countView.setText("0/200");
            }
        });

        // Scroll
        addFullScroll(contentEdit);
    }

    /**
     * 전체적으로 스크롤되게 수정 (Fullscreen : this)
     * @param view ContentView
     */
    private void addFullScroll(View view) {
        // The view is only null-checked; the keyboard is watched on content_all, and the scroll
        // target is the ScrollView, not this view.
        if (view == null)
            return;

        final CoordinatorLayout content_all = (CoordinatorLayout) findViewById(R.id.content_all);
        final ScrollView view1 = (ScrollView) findViewById(R.id.scroll);
        InputMethodManager action = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        SoftKeyBoard skb = new SoftKeyBoard(content_all, action);

        skb.setSoftKeyboardCallback(new SoftKeyBoard.SoftKeyboardChanged() {
            @Override
            public void onSoftKeyboardHide() {

            }

            @Override
            public void onSoftKeyboardShow() {
                // Posted to the main looper so the scroll runs after the current callback returns,
                // once the layout has had a chance to resize for the keyboard.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls to the bottom edge of the root layout so the description field
                        // and the buttons under it stay above the keyboard.
                        view1.smoothScrollTo(0,  content_all.getBottom());
                    }
                });
            }
        });
    }

    /**
     * ReasonRow_3 <-> Sub radio_group toggle 처리
     * @param _view Clicked CheckedTextView
     * @param radioBtnArray ReasonRadioButton array
     */
    private void switchChkBox(View _view, RadioButton[] radioBtnArray) {
        // Null inputs are ignored so a click cannot fail when the button array is not yet built.
        if(_view == null || radioBtnArray == null)   return;

        View radioGroupFrame = findViewById(R.id.radio_group);
        switch (_view.getId()) {
            case R.id.tv_row_1:
                setRadioBtnVisibility(radioGroupFrame, View.VISIBLE);
                for(int i = 0; i < radioBtnArray.length; i++) {
                    // Each string array must have at least as many entries as radioBtnArray (two),
                    // or this indexing throws.
                    radioBtnArray[i].setText(getResources().getStringArray(R.array.report_array_1)[i]);
                }
                break;
            case R.id.tv_row_2:
                setRadioBtnVisibility(radioGroupFrame, View.VISIBLE);
                for(int i = 0; i < radioBtnArray.length; i++) {
                    radioBtnArray[i].setText(getResources().getStringArray(R.array.report_array_2)[i]);
                }
                break;
            case R.id.tv_row_3:
                // The third reason has no sub-options, so its radio group is hidden while
                // report_type is set directly by the row listener.
                setRadioBtnVisibility(radioGroupFrame, View.GONE);
                break;
            default:break;
        }
    }

    /**
     * Toolbar & toolbar-Item 설정
     */
    private void settingView() {
        // Toolbar
        setSupportActionBar(toolbar);
        // Non-null only because setSupportActionBar ran with the toolbar that viewInit found
        // earlier in init.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_black_28dp));
        UtilsClass.makeTitleText(actionBar, "허위매물 신고하기");
        settingReasonRow();
        settingTxtCount();

        findViewById(R.id.btn_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a code request is running; authSending is cleared by the task
                // itself.
                if(!authSending)    pNumVerificationSend();
            }
        });
        findViewById(R.id.btn_auth_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pNumVerification();
            }
        });

        findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the description at tap time, so distinguishSendReport always checks the
                // current text.
                report_description = ((EditText) findViewById(R.id.et_content)).getText().toString();
                boolean passToSend = distinguishSendReport();

                if (!passToSend) return;

                // Only one report can be in flight; the flag is cleared on failure, and after
                // success the activity finishes.
                if (!reportSubmitting) {
                    reportSubmitting = true;
                    repostv2();
                }
            }
        });


    }

    /**
     * 신고 부분 예외처리 정의
     * @return if boolean == false when not complete specific condition
     */
    private boolean distinguishSendReport() {
        // Checks run in order and stop at the first failure: reason, description, phone, then
        // agreement.
        if(TextUtils.isEmpty(report_type)) {
            new NornetroToast(HouseReportActivity.this, "신고사유를 선택해 주세요.", Toast.LENGTH_SHORT);
            return false;
        }else if(TextUtils.isEmpty(report_description) || report_description.length() < 10 || report_description.trim().length() < 10) {
            new NornetroToast(HouseReportActivity.this, "신고내용을 적어주세요.\n신고내용은 최소 10자 이상입니다.", Toast.LENGTH_SHORT);
            return false;
        }else if((!phoneVerified) && (!authConfirmed)) {
            new NornetroToast(HouseReportActivity.this, "휴대폰번호를 인증해주세요.", Toast.LENGTH_SHORT);
            return false;
        }else if((!phoneVerified)) {
            // The agreement checkbox is required only when the number was not verified before,
            // which is the case where it sits in the shown auth container.
            AppCompatCheckBox _chkBox = (AppCompatCheckBox)findViewById(R.id.cb_agree);
            if(!_chkBox.isChecked()) {
                new NornetroToast(HouseReportActivity.this, "동의항목에 체크해주세요.", Toast.LENGTH_SHORT);
                return false;
            }
        }

        return true;
    }

    /**
     * 이전에 인증받은 휴대폰 번호 체크
     */
    @SuppressLint("StaticFieldLeak")
    private void getSmsAuthCount() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                ApiCaller task = new ApiCaller();
                task.setMethod("get");
                task.setFunction("get_sms_auth/" + NornetroApplication.loginData.getUidx());

                try {
                    return task.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if(!TextUtils.isEmpty(s)) {
                    try {
                        // The response body must be a plain integer; any other text is ignored and
                        // the phone step stays visible.
                        int count = Integer.parseInt(s);
                        // Zero or a negative count leaves phoneVerified false, so the user must
                        // verify on this screen. Until this reply arrives, taps on the report
                        // button also see it as false.
                        if(count > 0) {
                            smsAuthCount = count;
                            phoneVerified = true;
                            // Hides the whole phone verification block once an earlier
                            // verification is known.
                            findViewById(R.id.cont_auth).setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    /**
     * View Init
     */
    private void viewInit() {
        // Must run before settingView, which hands this toolbar to setSupportActionBar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow closes the screen through finish, so it uses the same exit
            // transition.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
