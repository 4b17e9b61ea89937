/*
 * Lets the user request a verification number for a phone number in a full-screen dialog that back
 * press or an outside touch can't close. A tap on the request button validates the input, stops
 * both timers, clears the response map and calls requestAuthNum, which posts on an IO thread and
 * calls back on the main thread. onNext parses the reply into AuthRes, and onComplete reads that
 * map to show a toast and, on success, start a three-minute countdown and a one-minute re-request
 * cooldown while swapping the request button for the re-request button. Closing cancels both
 * timers and any pending request.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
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

public class MasterAuthDialog extends Dialog {

    /**
     * Wraps the "error" object of a reply; requestAuthNum reads its code and message through the
     * json field directly.
     */
    class Error {
        private Error(JSONObject json) {
            MDEBUG.d("Error obj : "+json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        JSONObject json;

        /**
         * Returns the value under key converted to type, or null when key is empty, the value is
         * absent or JSON null, or any step throws. The first JSONTypes handler that supports type
         * does the conversion; otherwise the raw value is cast, so asking for Integer.class when a
         * String is stored throws ClassCastException inside and yields null.
         */
        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key))
                return null;
            try{
                if(json.isNull(key))
                    return null;

                // Handlers are tried in list order and the first match wins, so the order in
                // JSONTypes decides which conversion applies when several support the same type.
                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if(jsongi.isSupport(type)) {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            }catch(Exception err) {}
            return null;
        }
    }

    private Activity mActivity;  // 호출한 액티비티
    /**
     * Holds the in-flight verification request; clearing it disposes the old subscription so its
     * callbacks no longer run.
     */
    private CompositeDisposable authcompositeDisposable = new CompositeDisposable();

    private ImageView iv_BtnClose;
    private EditText et_Mphone;
    private TextView tv_BtnCertification;  // 인증요청버튼
    private EditText et_Certification;
    private TextView tvCountNum;
    private TextView tv_BtnReCertification; // 재 인증요청버튼
    private TextView tv_BtnCertificationConfirm; // 인증확인버튼
    private TextView tv_BtnUpdata; // 수정완료버튼

    private MyReAuthCountDownTimer myReAuthCountDownTimer; // 인증요청버튼 눌렀을때 타이머 카운트
    /**
     * Three-minute countdown shown in tvCountNum once a request succeeds.
     */
    private MyCountDownTimer myCountDownTimer;
    private boolean isRequest = false;  // 인증요청버튼 클릭 유무값을 가지고 있는 boolean

    /**
     * The latest reply flattened to strings: "result" once onNext has run, then either "message"
     * on success or "code" and "ermessage" on an error reply. The click handler clears it before
     * each request so keys from an earlier reply can't leak into the next onComplete.
     */
    private HashMap<String, String> AuthRes = new HashMap<>();
    private JSONObject jsonAuth;
    private Error mError;

    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * mActivity is set only when context is an Activity and otherwise stays null; it is the
     * context handed to every toast.
     */
    public MasterAuthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Posts {"phone_number": phonenum} through the Retrofit POST client on an IO thread and
     * delivers callbacks on the main thread, where they can touch views and timers. The work is
     * split: onNext fills AuthRes, onComplete acts on it, onError only shows a toast.
     */
    private void requestAuthNum(String phonenum){

        // Disposes any earlier request first, so two quick taps can't each start the timers from
        // their own reply.
        authcompositeDisposable.clear();
        JsonObject root = new JsonObject();
        root.addProperty("phone_number", phonenum);

        //리트로핏 레스트 API(POST)
        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        authcompositeDisposable.add(mRequestApi.requestReAuthNumber(root)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<JsonObject>() {
            // Converts the Gson object to an org.json JSONObject and records its fields;
            // jsonAuth.get throws JSONException when "result" is missing, which lands in the catch
            // below.
            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("onNext jsonObject : " + jsonObject.toString());
                    try {
                        jsonAuth = new JSONObject(jsonObject.toString());
                        // String.valueOf keeps the raw text, so onComplete's Boolean.valueOf
                        // treats only "true" in any letter case as success; a result of 1 becomes
                        // "1" and counts as failure.
                        AuthRes.put("result", String.valueOf(jsonAuth.get("result")));
                        // An "error" object takes priority over "message": its code and message go
                        // to "code" and "ermessage", and getString throws if either is missing.
                        if (jsonAuth.has("error")) {
                            mError = new Error(jsonAuth.getJSONObject("error"));
                            AuthRes.put("code", mError.json.getString("code"));
                            AuthRes.put("ermessage", mError.json.getString("message"));
                        } else {
                            AuthRes.put("message", String.valueOf(jsonAuth.get("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply is turned into a failure so onComplete shows this
                        // fixed message instead of acting on partial data.
                        AuthRes.put("result", "false");
                        AuthRes.put("ermessage", "인증 요청에 실패했습니다. 다시 시도하세요.");
                    }
                }
            }

            // A network or HTTP failure ends the stream here; RxJava doesn't call onComplete
            // afterwards, so no timer starts and the buttons stay as they were.
            @Override
            public void onError(Throwable e) {
                MDEBUG.d("onError e : " + e.toString());
                new NornetroToast(mActivity, "인증 요청에 실패했습니다. 다시 시도하세요.", Toast.LENGTH_LONG);
            }

            // Runs after onNext on the main thread; success depends only on the "result" string.
            @Override
            public void onComplete() {
                MDEBUG.d("onComplete");
                if (AuthRes != null) {
                    MDEBUG.d("onComplete result : "+AuthRes.get("result"));
                    MDEBUG.d("onComplete message : "+AuthRes.get("message"));
                    MDEBUG.d("onComplete code : "+AuthRes.get("code"));
                    MDEBUG.d("onComplete ermessage : "+AuthRes.get("ermessage"));
                    if (Boolean.valueOf(AuthRes.get("result"))) {
                        new NornetroToast(mActivity, AuthRes.get("message"), Toast.LENGTH_LONG);
                        isRequest = true;
                        // The click handler cancelled both timers before the request, so start()
                        // runs them from their full durations: 03:00 on the display and 60 s on
                        // the cooldown.
                        myCountDownTimer.start();
                        myReAuthCountDownTimer.start();
                        tv_BtnCertification.setVisibility(View.GONE);
                        tv_BtnReCertification.setVisibility(View.VISIBLE);
                    } else {
                        new NornetroToast(mActivity, AuthRes.get("ermessage"), Toast.LENGTH_LONG);
                    }
                }
            }
        }));
    }

    /**
     * Builds the window, binds the views and creates both timers; the request listener and
     * requestAuthNum use these fields, so they must be ready before any tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_master_auth);
        // The close icon becomes the only way out, and that path also stops the timers and the
        // request.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        iv_BtnClose = (ImageView)findViewById(R.id.iv_BtnClose);
        et_Mphone = (EditText)findViewById(R.id.et_Mphone);
        tv_BtnCertification = (TextView)findViewById(R.id.tv_BtnCertification); // 인증요청버튼
        et_Certification = (EditText)findViewById(R.id.et_Certification);
        tvCountNum = (TextView)findViewById(com.appz.dukkuba.R.id.tvCountNum);
        tv_BtnReCertification = (TextView)findViewById(R.id.tv_BtnReCertification);  // 재 인증요청버튼
        tv_BtnCertificationConfirm = (TextView)findViewById(R.id.tv_BtnCertificationConfirm);  // 인증확인버튼
        tv_BtnUpdata = (TextView)findViewById(R.id.tv_BtnUpdata);  // 수정완료버튼

        // 1000 * 60 * 3 = 180000 ms ticking every 1000 ms; the cooldown below is 60000 ms.
        myCountDownTimer = new MyCountDownTimer(1000 * 60 * 3, 1000);  // millisInFuture, countDownInterval
        myReAuthCountDownTimer = new MyReAuthCountDownTimer(1000 * 60 * 1, 1000); // 재인증요청

        // Cancels both timers and disposes the request before dismissing, so no callback updates
        // views of a closed dialog.
        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCountDownTimer.cancel();
                myReAuthCountDownTimer.cancel();
                authcompositeDisposable.clear();
                dismiss();
            }
        });

        // 인증요청버튼
        tv_BtnCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: fewer than 10 characters fails first, then the UtilsClass
                // format check; both show the same toast and return focus to the field.
                if(et_Mphone.length() < 10){
                    new NornetroToast(mActivity, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                    et_Mphone.requestFocus();
                }else if(!UtilsClass.isValidCellPhoneNumber(et_Mphone.getText().toString())){
                    new NornetroToast(mActivity, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG);
                    et_Mphone.requestFocus();
                }else{
                    // Resets state before a new request: timers stop so a successful reply
                    // restarts them from full, isRequest drops to false, and AuthRes loses the
                    // previous reply's keys.
                    myCountDownTimer.cancel();
                    myReAuthCountDownTimer.cancel();
                    isRequest = false;
                    AuthRes.clear();
                    requestAuthNum(et_Mphone.getText().toString());
                }
            }
        });

    }

    // 재요청버튼
    public class MyReAuthCountDownTimer extends CountDownTimer {
        /**
         * Cooldown for the re-request button: each tick writes the remaining seconds on it, and
         * when it ends the original request button returns.
         */
        public MyReAuthCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so 45500 ms shows as 45s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //텍스트뷰에 들어오는 시간값은 밀리초 단위의 값이기 때문에 1000으로 나눠서 초단위로 만들어줌.
            tv_BtnReCertification.setText("재요청(" + millisUntilFinished / 1000 + "s)");
        }

        /**
         * Swaps the buttons back so another number can be requested.
         */
        @Override
        public void onFinish() {
            //onTick에 설정된 시간이 다 지나면 아래의 부분이 호출
            MDEBUG.d("MyCountDownTimer onFinish");
            myReAuthCountDownTimer.cancel();
            tv_BtnReCertification.setVisibility(View.GONE);
            tv_BtnCertification.setVisibility(View.VISIBLE);
        }
    }

    // 인증 남은시간 타이머
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * Countdown shown in tvCountNum as mm:ss.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Minutes come from toMinutes and seconds from total seconds minus whole minutes: 125000
         * ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            tvCountNum.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        /**
         * Writes the final "00:00" because the last tick may have left a second or more on the
         * display.
         */
        @Override
        public void onFinish() {
            MDEBUG.d("MyCountDownTimer onFinish");
            myCountDownTimer.cancel();
            tvCountNum.setText("00:00");
        }
    }

    public interface OnCancelClickListener{
        void onCancelClick();
    }
    public interface OnConfirmClickListener{
        void onConfirmClick();
    }
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){
        this.onCancelClickListener = onCancelClickListener;
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener){ this.onConfirmClickListener =onConfirmClickListener;}

}
