/*
 * Lets the user rate or report a property listing through a radio group. Each option sets three
 * shared fields: the report type, the reason text and a non-answer flag. The confirm button reads
 * those fields and takes one of three paths: it notifies a non-answer listener, it opens
 * FeedBackActivity to file a report, or it posts the evaluation to the server in the background
 * and then shows ReportEvaluationCompleteDialog. The trade type passed to the constructor decides
 * which extra option becomes visible when onCreate runs.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.interfaces.OnNonAnswerSelected;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 제보 / 매물평가에 대한 다이얼로그
 */
public class ReportEvaluationDialog extends Dialog {
    Context context;

    RadioGroup radioGroup;
    ImageButton closeButton;
    TextView confirmButton;

    /**
     * The listing idx. It is sent as "hidx" both to the server and to FeedBackActivity.
     */
    int targetIdx = -1;
    String tradeType = "중개";
    /**
     * Stays empty until a radio option is checked. While it is empty, confirm does nothing.
     */
    String reportType = "";
    String reasonText = "";
    /**
     * True only for the no-reply option. It makes confirm hand off to nonAnswerListener, if one
     * was set, instead of sending.
     */
    boolean nonAnswerSelected = false;
    /**
     * Set before the background send starts and cleared in onPostExecute. While it is true,
     * confirm only dismisses, so one dialog cannot start a second send.
     */
    boolean isSending = false;

    OnNonAnswerSelected nonAnswerListener;
    private CompositeDisposable compositeDisposable;
    /**
     *
     * @param targetIdx 평가를 남길 매물 idx
     * @param tradeType 중개 / 직거래
     */
    public ReportEvaluationDialog(@NonNull Context context, int targetIdx, String tradeType) {
        super(context);
        compositeDisposable = new CompositeDisposable();
        init(context, targetIdx, tradeType);
    }

    /**
     * Opens the completion dialog with the stored Context. It is called only when the server
     * answered "true".
     */
    private void ReportEvaluationCompleteDialog() {
        ReportEvaluationCompleteDialog dialog = new ReportEvaluationCompleteDialog(context);
        dialog.show();
    }

    /**
     * Passes the listing idx, the report type (as "user_checked") and the reason text (as "type")
     * to FeedBackActivity, which handles the report itself.
     */
    private void goReport() {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("hidx",targetIdx);
        intent.putExtra("user_checked", reportType);
        intent.putExtra("type", reasonText);
        context.startActivity(intent);
    }


    private void init(Context context, int targetIdx, String tradeType) {
        this.context = context;
        this.targetIdx = targetIdx;
        this.tradeType = tradeType;
    }

    private void initView() {
        radioGroup = findViewById(R.id.radio_group);
        closeButton = findViewById(R.id.close);
        confirmButton = findViewById(R.id.btn_ok);
    }

    @SuppressLint("StaticFieldLeak")
    private void sendEvaluation() {
        // Set on the UI thread before execute, so a second confirm tap during the request takes
        // the dismiss-only branch.
        isSending = true;
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("note_customer_review");
                apiCaller.addParams("hidx", targetIdx);
                // The user idx comes from the application's login data at the time the request
                // runs.
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                apiCaller.addParams("type", reportType);
                try {
                    String response = apiCaller.getResponse();
                    // The result is reduced to three values. "Y" means the body is exactly "true",
                    // "N" means any other non-empty body, and null means an empty body or an
                    // exception.
                    if(!TextUtils.isEmpty(response)) {
                        if(response.equals("true")) {
                            return "Y";
                        }else {
                            return "N";
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                isSending = false;
                // A null result (a communication error) and "N" (a rejected send) show different
                // toasts. Only "Y" opens the completion dialog.
                if(TextUtils.isEmpty(s)) {
                    Toast.makeText(context, "서버와의 통신중 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
                }else if(s.equals("Y")) {
                    ReportEvaluationCompleteDialog();
                }else {
                    Toast.makeText(context, "결과전송에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes on every outcome. This is why the confirm handler returns
                // early without dismissing after it starts a send.
                dismiss();
            }
        }.execute();
    }

    private void setUpView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Every case resets all three fields, so switching options leaves nothing over
                // from the previous choice. Only "ok" and "not_reply" leave reasonText empty, and
                // that routes them to the server send.
                switch (checkedId) {
                    case R.id.rbtn_ok:  // 통화 및 거래 완료
                        reportType = "ok";
                        nonAnswerSelected = false;
                        reasonText = "";
                        break;
                    case R.id.rbtn_sold:  // 이미 팔린 매물
                        reportType = "sold";
                        nonAnswerSelected = false;
                        reasonText = "통화거래완료";
                        break;
                    case R.id.rbtn_non_answer:  // 연락 두절
                        reportType = "not_reply";
                        nonAnswerSelected = true;
                        reasonText = "";
                        break;
                    case R.id.rbtn_fake:  // 허위 정보
                        reportType = "fake";
                        nonAnswerSelected = false;
                        reasonText = "허위정보";
                        break;
                    case R.id.rbtn_fake_on_purpose:  // 중개 목적의 유인 매물
                        reportType =  "lure";
                        nonAnswerSelected = false;
                        reasonText = "유인매물";
                        break;
                    case R.id.rbtn_by_agency:  // 직거래 목적의 중개 매물
                        reportType = "agency_house";
                        nonAnswerSelected = false;
                        reasonText = "중개매물";
                        break;
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a send, another tap just closes the dialog. The running task still calls
                // onPostExecute afterwards.
                if(!isSending) {
                    if (TextUtils.isEmpty(reportType)) {
                        return;
                    }
                    // With no listener set, "not_reply" falls through. Its reasonText is empty, so
                    // it is sent to the server like "ok".
                    if (nonAnswerSelected && ReportEvaluationDialog.this.nonAnswerListener != null) {
                        ReportEvaluationDialog.this.nonAnswerListener.onNonAnswerSelected();
                    } else {
                        // The four strings are exactly the non-empty reason texts set above, so
                        // here sold, fake, lure and agency_house go to the report screen. For
                        // example, checking rbtn_fake sets reasonText to "허위정보", which matches, so
                        // goReport runs and the dialog dismisses.
                        if (!TextUtils.isEmpty(reasonText) && (reasonText.equals("허위정보") || reasonText.equals("통화거래완료") || reasonText.equals("중개매물") || reasonText.equals("유인매물"))) { // 유인매물, 중개매물 등등 해당할시 신고페이지로 이동
                            goReport();
                        } else {
                            // 전송 완료 후 onPostExecute 에서 닫힘
                            sendEvaluation();
                            return;
                        }
                    }
                    dismiss();
                }else {
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void settingViewAccordingToTradeType() {
        // tradeType must be non-null because equals is called on it. Any value other than the two
        // strings leaves both optional buttons as the layout defines them.
        if(tradeType.equals("중개")) {
            findViewById(R.id.rbtn_fake_on_purpose).setVisibility(View.VISIBLE);
        }else if(tradeType.equals("직거래")) {
            findViewById(R.id.rbtn_by_agency).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_evaluation);

        try {
            WindowManager.LayoutParams param = getWindow().getAttributes();
            // The width field of the window's layout attributes is set to 80% of the screen width,
            // for example 1080 px becomes 864. If this throws, the dialog is dismissed, but the
            // view setup below still runs.
            param.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.80);
        }catch(Exception e) {
            e.printStackTrace();
            dismiss();
        }
        // setUpView and settingViewAccordingToTradeType both look up views, so initView must run
        // first.
        initView();
        setUpView();
        settingViewAccordingToTradeType();
    }

    public void setOnNonAnswerSelected(OnNonAnswerSelected listener) {
        this.nonAnswerListener = listener;
    }
}
