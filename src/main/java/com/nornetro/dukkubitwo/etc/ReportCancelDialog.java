/*
 * Confirmation dialog that withdraws the current user's report on the listing identified by hidx.
 * Pressing the confirm button runs cancelReport, which sends a "cancel_report" request on a
 * background task. It then shows a toast for success, failure or communication error, notifies the
 * listener only on success, and dismisses the dialog in every case. isSending blocks repeated
 * presses while a request is in flight. The other button simply cancels the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class ReportCancelDialog extends Dialog {

    /**
     * Listing id passed in through the constructor and sent as the "hidx" request parameter,
     * together with the logged-in user's uidx.
     */
    private String hidx = "";

    /**
     * Reuses ReportDialog's listener type. It is called only when the server reports "success", so
     * callers can refresh their state.
     */
    private ReportDialog.OnReportSendSuccessListener onReportSendSuccessListener;

    private TextView btn_cancel_report, btn_cancel;

    /**
     * Set to true before the request starts and back to false after the result has been handled,
     * so at most one cancel request runs from this dialog at a time.
     */
    private boolean isSending = false;

    private Context mContext;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ReportCancelDialog(@NonNull Context context, String _hidx) {
        super(context);

        mContext = context;
        hidx = _hidx;

    }

    @SuppressLint("StaticFieldLeak")
    private void cancelReport() {

        isSending = true;

        new AsyncTask<String, String, String>(){
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("cancel_report");
                apiCaller.addParams("hidx", hidx);
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                try {
                    String requestResult = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(requestResult);

                    // A missing or null "result" maps to null, which is shown as a communication
                    // error. "success" maps to "Y", and any other value maps to "N", which is
                    // shown as a failed cancellation.
                    if (!jsonObject.isNull("result")) {
                        if (jsonObject.getString("result").equals("success")) {
                            return "Y";
                        } else {
                            return "N";
                        }
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // TextUtils.isEmpty treats null as empty, so both the null returned on exceptions
                // and a null "result" land on the communication-error toast.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(mContext, "서버와의 통신 중 에러가 발생했습니다.", Toast.LENGTH_SHORT).show();
                } else if (s.equals("Y")) {
                    Toast.makeText(mContext, "신고접수가 취소되었습니다.", Toast.LENGTH_SHORT).show();
                    if (onReportSendSuccessListener != null) {
                        onReportSendSuccessListener.onReportSendSuccess();
                    }
                } else {
                    Toast.makeText(mContext, "신고접수 취소에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                }

                // The dialog closes after every outcome, including errors; the user has to reopen
                // it to retry.
                dismiss();

                isSending = false;
            }
        }.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_cancel);
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_cancel_report = findViewById(R.id.btn_cancel_report);
        btn_cancel = findViewById(com.appz.dukkuba.R.id.btn_cancel);

        btn_cancel_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSending) {
                    cancelReport();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }

    public void setOnReportSendSuccessListener(ReportDialog.OnReportSendSuccessListener onReportSendSuccessListener) {
        this.onReportSendSuccessListener = onReportSendSuccessListener;
    }
}
