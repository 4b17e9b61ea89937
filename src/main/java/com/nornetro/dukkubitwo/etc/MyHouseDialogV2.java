/*
 * Shows a transparent-background action menu for one listing, with modify, delete,
 * registration-cancel, ad-start, re-register, history and cancel buttons. The caller sets
 * listeners and calls setStatus, which hides the buttons that do not apply, based on the status
 * code, the report flag and the logged-in user's type. Visibility is only ever set to GONE, so
 * buttons start as the layout defines them; a second setStatus call can hide more buttons but
 * never restores any. onCreate wires each button to its listener, and apart from cancel, a button
 * closes the menu only after a listener has handled the tap.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class MyHouseDialogV2 extends Dialog {

    private Context context;
    /**
     * Each action is a ConstraintLayout used as a button, and setStatus and setReportButton only
     * ever hide these.
     */
    private ConstraintLayout cl_btn_Modify;            //수정
    private ConstraintLayout cl_btn_Delete;            //삭제

    private ConstraintLayout cl_btn_RegistCancel;      //등록취소
    private ConstraintLayout cl_btn_AddStart;          //광고시작
    private ConstraintLayout cl_btn_Reregister;        //재등록

    private ConstraintLayout cl_btn_History;           //심사이력

    private ConstraintLayout cl_btn_Cancel;            //취소

    private OnModifyClickListener onModifyClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnRegistCancelClickListener onRegistCancelClickListener;
    private OnAddStartClickListener onAddStartClickListener;
    private OnReregisterClickListener onReregisterClickListener;
    private OnHistoryClickListener onHistoryClickListener;
    private OnCancelClickListener onCancelClickListener;

    public MyHouseDialogV2(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_house_v2);

        // Transparent window background, so only the inflated layout is drawn instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cl_btn_Modify = (ConstraintLayout) findViewById(R.id.cl_btn_Modify);
        cl_btn_Delete = (ConstraintLayout) findViewById(R.id.cl_btn_Delete);

        cl_btn_RegistCancel = (ConstraintLayout) findViewById(R.id.cl_btn_RegistCancel);
        cl_btn_AddStart = (ConstraintLayout) findViewById(R.id.cl_btn_AddStart);
        cl_btn_Reregister = (ConstraintLayout) findViewById(R.id.cl_btn_Reregister);

        cl_btn_History = (ConstraintLayout) findViewById(R.id.cl_btn_History);

        cl_btn_Cancel = (ConstraintLayout) findViewById(R.id.cl_btn_Cancel);

    }

    /**
     * Used when a listing's report is "warned". It hides every action except delete and cancel,
     * and leaves those two as the layout defines them, because setStatus returns right after
     * calling it.
     */
    private void setReportButton() {

        cl_btn_Modify.setVisibility(View.GONE);
        cl_btn_RegistCancel.setVisibility(View.GONE);
        cl_btn_AddStart.setVisibility(View.GONE);
        cl_btn_Reregister.setVisibility(View.GONE);
        cl_btn_History.setVisibility(View.GONE);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners are read when a button is tapped, so setters work before or after show. With
        // no listener set, the tap is ignored and the menu stays open.
        cl_btn_Modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onModifyClickListener != null) {
                    onModifyClickListener.onModifyClick();
                    dismiss();
                }
            }
        });

        // Delete forwards straight to the listener with no confirmation dialog, so any
        // confirmation step is up to the caller.
        cl_btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick();
                    dismiss();
                }
            }
        });

        cl_btn_RegistCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRegistCancelClickListener != null) {
                    onRegistCancelClickListener.OnRegistCancel();
                    dismiss();
                }
            }
        });

        cl_btn_AddStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddStartClickListener != null) {
                    onAddStartClickListener.OnAddStartClick();
                    dismiss();
                }
            }
        });

        cl_btn_Reregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReregisterClickListener != null) {
                    onReregisterClickListener.OnReregisterClick();
                    dismiss();
                }
            }
        });

        cl_btn_History.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHistoryClickListener != null) {
                    onHistoryClickListener.OnHistoryClick();
                    dismiss();
                }
            }
        });

        cl_btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through cancel whether or not any listener is set, so an OnCancelListener
                // set on the dialog runs first.
                cancel();
            }
        });

    }

    // 수정 클릭
    public interface OnModifyClickListener {
        void onModifyClick();
    }

    // 삭제 클릭
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    // 등록취소 클릭
    public interface OnRegistCancelClickListener {
        void OnRegistCancel();
    }

    // 광고시작 클릭
    public interface OnAddStartClickListener {
        void OnAddStartClick();
    }

    // 재등록 클릭
    public interface OnReregisterClickListener {
        void OnReregisterClick();
    }

    // 심사이력 클릭
    public interface OnHistoryClickListener {
        void OnHistoryClick();
    }

    // 취소 클릭
    public interface OnCancelClickListener {
        void OnCancelClick();
    }

    public void setOnModifyClickListener(OnModifyClickListener listener) {
        this.onModifyClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setOnRegistCancelClickListener(OnRegistCancelClickListener listener) {
        this.onRegistCancelClickListener = listener;
    }

    public void setOnAddStartClickListener(OnAddStartClickListener listener) {
        this.onAddStartClickListener = listener;
    }

    public void setOnReregisterClickListener(OnReregisterClickListener listener) {
        this.onReregisterClickListener = listener;
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.onHistoryClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    // 매물 상태 코드에 따라 버튼 노출 제어
    public void setStatus(String report, String status, String naver_id) {

        // The visibility decisions below depend on status first, then on report, and for some
        // codes on the logged-in user's type.
        MDEBUG.d("setStatus : " + status);
        MDEBUG.d("naver_id : " + naver_id);
        MDEBUG.d("report : " + report);

        // A report equal to the text "null" is only logged; otherwise it is treated like any other
        // non-warned value.
        if (!TextUtils.isEmpty(report)) {
            if (report.equals("null")) {
                MDEBUG.d("report : " + report);
            }
        }

        // A null status skips everything and leaves the layout's buttons untouched. An empty
        // string enters the switch, falls to default and changes nothing.
        if (status != null || !TextUtils.isEmpty(status)) {

            // In every listed case a report of "warned" overrides the status rules:
            // setReportButton runs and the method returns. No listed case leaves
            // registration-cancel or ad-start visible, and unknown codes change nothing.
            switch (status) {

                case "0101":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // For 0101 only modify, delete and cancel remain, and delete is also hidden
                    // when the user type is "agent".
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    cl_btn_History.setVisibility(View.GONE);
                    // The user type comes from application-wide login data, so loginData and its
                    // user type must be non-null before setStatus reaches this line, or the call
                    // throws.
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        cl_btn_Delete.setVisibility(View.GONE);
                    }

                    break;

                case "0102":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // For 0102 everything except modify and cancel is hidden, whatever the user
                    // type.
                    cl_btn_Delete.setVisibility(View.GONE);
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    cl_btn_History.setVisibility(View.GONE);

                    break;

                case "0103":

                    // naver_id counts as set only when it is non-empty and not the literal text
                    // "null". Both branches apply the same warned check, so for 0103 naver_id does
                    // not change the outcome.
                    if (!TextUtils.isEmpty(naver_id) && !naver_id.equals("null")) {
                        if (!TextUtils.isEmpty(report)) {
                            if (report.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    }
                    else {
                        if (!TextUtils.isEmpty(report)) {
                            if (report.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    }
                    // 0103 keeps modify, history and cancel; delete is hidden for every user type,
                    // not only for agents.
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    cl_btn_Delete.setVisibility(View.GONE);

                    break;

                case "0104":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // 0104 keeps modify, history and cancel, and keeps delete unless the user is
                    // an agent.
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        cl_btn_Delete.setVisibility(View.GONE);
                    }

                    break;

                case "0105":

                    // For 0105 either branch hides the same buttons, keeping modify, history and
                    // cancel, plus delete for users who are not agents.
                    if (!TextUtils.isEmpty(naver_id) && !naver_id.equals("null")) {
                        if (!TextUtils.isEmpty(report)) {
                            if (report.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }

                        cl_btn_RegistCancel.setVisibility(View.GONE);
                        cl_btn_AddStart.setVisibility(View.GONE);
                        cl_btn_Reregister.setVisibility(View.GONE);
                        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                            cl_btn_Delete.setVisibility(View.GONE);
                        }
                    }
                    else {
                        if (!TextUtils.isEmpty(report)) {
                            if (report.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }

                        cl_btn_RegistCancel.setVisibility(View.GONE);
                        cl_btn_AddStart.setVisibility(View.GONE);
                        cl_btn_Reregister.setVisibility(View.GONE);
                        if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                            cl_btn_Delete.setVisibility(View.GONE);
                        }
                    }

                    break;

                case "0106":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // 0106 keeps the same buttons as 0104: modify, history and cancel, plus delete
                    // unless the user is an agent.
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        cl_btn_Delete.setVisibility(View.GONE);
                    }

                    break;

                case "0107":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // 0107 applies the same rule as 0104 and 0106.
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        cl_btn_Delete.setVisibility(View.GONE);
                    }

                    break;

                case "0108":

                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // 0108 is the only listed case that keeps re-register. For example, with no
                    // report and user type "agent", registration-cancel, ad-start, history and
                    // delete are hidden, leaving modify, re-register and cancel.
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_History.setVisibility(View.GONE);
                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {
                        cl_btn_Delete.setVisibility(View.GONE);
                    }

                    break;

                case "0109":
                    if (!TextUtils.isEmpty(report)) {
                        if (report.equals("warned")) {
                            setReportButton();
                            return;
                        }
                    }

                    // 0109 hides the same buttons as 0102, leaving only modify and cancel.
                    cl_btn_Delete.setVisibility(View.GONE);
                    cl_btn_RegistCancel.setVisibility(View.GONE);
                    cl_btn_AddStart.setVisibility(View.GONE);
                    cl_btn_Reregister.setVisibility(View.GONE);
                    cl_btn_History.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }

        }

    }

}
