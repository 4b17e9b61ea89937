/*
 * Shows a full-screen menu of actions for one listing (modify, delete, registration cancel,
 * exposure start, re-register, history) plus close. The constructor binds the views, setStatus
 * hides buttons based on a status code, the status string and the logged-in user's type, and
 * onCreate wires each action to its registered listener. A tapped action calls its listener and
 * then dismisses; with no listener set the tap does nothing. Close only dismisses, and back press
 * or an outside touch can't cancel the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class MyHouseAdministrationDialog extends Dialog {

    private Context mContext;

    private TextView tvBtnClose; // 닫기버튼
    private TextView tvBtnModify;  // 수정버튼
    private TextView tvBtnDelete;  // 삭제버튼
    private TextView tvBtnRegistCancel;  // 등록취소버튼
    private TextView tvBtnAddStart;  // 노출시작버튼
    private TextView tvBtnReregister;  // 재등록버튼
    private TextView tvBtnHistory;  // 이력보기버튼

    /**
     * Each listener is optional; a button whose listener is null ignores taps and keeps the dialog
     * open.
     */
    private MyHouseAdministrationDialog.OnModifyClickListener onModifyClickListener;  // 수정
    private MyHouseAdministrationDialog.OnDeleteClickListener onDeleteClickListener;  // 삭제
    private MyHouseAdministrationDialog.OnRegistCancelClickListener onRegistCancelClickListener;  // 등록취소
    private MyHouseAdministrationDialog.OnAddStartClickListener onAddStartClickListener;  // 노출시작
    private MyHouseAdministrationDialog.OnReregisterClickListener onReregisterClickListener;  // 재등록
    private MyHouseAdministrationDialog.OnHistoryClickListener onHistoryClickListener;  // 이력보기

    /**
     * Theme 0 makes Dialog use the default dialog theme of the context.
     */
    public MyHouseAdministrationDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * This constructor, which the one-argument constructor also uses, inflates the layout and looks up the views. onCreate and setStatus
     * dereference these fields, so setStatus may be called before show.
     */
    public MyHouseAdministrationDialog(@NonNull Context context, int themResId){
        super(context, themResId);
        // requestWindowFeature must run before setContentView, which is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myhouse_administration_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing translucent status lets the status bar color set next take effect; the
        // light-status-bar flag switches the status bar icons to dark.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.c000000));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        tvBtnClose = findViewById(R.id.tvBtnClose);  // 닫기버튼
        tvBtnModify = findViewById(R.id.tvBtnModify);  // 수정버튼
        tvBtnDelete = findViewById(R.id.tvBtnDelete);  // 삭제버튼
        tvBtnRegistCancel = findViewById(R.id.tvBtnRegistCancel);  // 등록취소버튼
        tvBtnAddStart = findViewById(R.id.tvBtnAddStart);  // 노출시작버튼
        tvBtnReregister = findViewById(R.id.tvBtnReregister);  // 재등록버튼
        tvBtnHistory = findViewById(R.id.tvBtnHistory);  // 이력보기버튼

    }

    /**
     * Layout for "warned" listings: hides five action buttons and leaves only close and delete
     * visible.
     */
    private void setReportButton(){
        tvBtnModify.setVisibility(View.GONE);  // 수정버튼
        tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
        tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
        tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
        tvBtnHistory.setVisibility(View.GONE);  // 이력보기버튼
    }

    /**
     * Runs on first show, after the constructor has bound the views; listeners are read at tap
     * time, so setters called after show still take effect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        // Close dismisses without notifying any listener.
        tvBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();  // 닫기버튼
            }
        });

        // The listener runs before dismiss, so it sees the dialog still showing; each action below
        // keeps the same order.
        tvBtnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onModifyClickListener != null){
                    onModifyClickListener.onModifyClick(); // 수정버튼
                    dismiss();
                }
            }
        });

        // Delete stays visible in the warned layout, so it is the only action reachable there.
        tvBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteClickListener != null){
                    onDeleteClickListener.onDeleteClick(); // 삭제버튼
                    dismiss();
                }
            }
        });

        tvBtnRegistCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRegistCancelClickListener != null){
                    onRegistCancelClickListener.OnRegistCancel(); // 등록취소버튼
                    dismiss();
                }
            }
        });

        tvBtnAddStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAddStartClickListener != null){
                    onAddStartClickListener.OnAddStartClick(); // 노출시작버튼
                    dismiss();
                }
            }
        });

        tvBtnReregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onReregisterClickListener != null){
                    onReregisterClickListener.OnReregisterClick();  // 재등록버튼
                    dismiss();
                }
            }
        });

        tvBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHistoryClickListener != null){
                    onHistoryClickListener.OnHistoryClick();  // 이력보기버튼
                    dismiss();
                }
            }
        });


    }

    /**
     * The callbacks take no arguments, so a listener must already know which listing the dialog
     * was opened for.
     */
    public interface OnHistoryClickListener {  // 이력보기버튼
        void OnHistoryClick() ;
    }
    public interface OnReregisterClickListener {  // 재등록버튼
        void  OnReregisterClick() ;
    }
    public interface OnAddStartClickListener {  // 노출시작버튼
        void OnAddStartClick() ;
    }
    public interface OnRegistCancelClickListener {  // 등록취소버튼
        void OnRegistCancel() ;
    }
    public interface OnDeleteClickListener {  // 삭제버튼
        void onDeleteClick() ;
    }
    public interface OnModifyClickListener {  // 수정버튼
        void onModifyClick() ;  // 수정버튼
    }

    /**
     * Each setter replaces the previous listener; passing null makes that button ignore taps
     * again.
     */
    public void setOnAddStartClickListener(MyHouseAdministrationDialog.OnAddStartClickListener onAddStartClickListener) {
        this.onAddStartClickListener = onAddStartClickListener;
    }
    public void setOnDeleteClickListener(MyHouseAdministrationDialog.OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public void setOnHistoryClickListener(MyHouseAdministrationDialog.OnHistoryClickListener onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }
    public void setOnModifyClickListener(MyHouseAdministrationDialog.OnModifyClickListener onModifyClickListener) {
        this.onModifyClickListener = onModifyClickListener;
    }
    public void setOnRegistCancelClickListener(MyHouseAdministrationDialog.OnRegistCancelClickListener onRegistCancelClickListener) {
        this.onRegistCancelClickListener = onRegistCancelClickListener;
    }
    public void setOnReregisterClickListener(MyHouseAdministrationDialog.OnReregisterClickListener onReregisterClickListener) {
        this.onReregisterClickListener = onReregisterClickListener;
    }

    /**
     * Hides buttons according to code, status and user type; it only sets GONE and never VISIBLE,
     * so each call adds to what earlier calls hid, and an unlisted code leaves all seven buttons
     * visible. For every listed code the status "warned" overrides the per-code rules.
     */
    public void setStatus(String status, String code, String detail){
        // Only logs: a status equal to the text "null" is written to the debug log and changes
        // nothing.
        if(!TextUtils.isEmpty(status)){
            if(status.equals("null")) {
                MDEBUG.d("report : " + status);
            }
        }

        // 상태코드별 버튼 노출 설정 ("warned" 상태면 신고용 버튼 구성)
        if( code != null || !TextUtils.isEmpty(code)) {
            // For example, code "0102" with any status but "warned" hides delete, registration
            // cancel, exposure start, re-register and history, leaving close and modify; the same
            // code with "warned" leaves close and delete.
            switch (code) {
                case "0101":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }

                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    tvBtnHistory.setVisibility(View.GONE);  // 이력보기버튼
                    // Agents lose the delete button; the user type comes from the app-wide login
                    // data, which must be set before setStatus runs.
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    // Result for "0101": close, modify and, for non-agents, delete stay visible.
                    break;
                case "0102":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    tvBtnHistory.setVisibility(View.GONE);  // 이력보기버튼

                    // "0102" leaves only close and modify.
                    break;
                case "0103":
                    // The detail check doesn't change the outcome: both branches run the same
                    // "warned" test.
                    if(!TextUtils.isEmpty(detail) && !detail.equals("null")){
                        if(!TextUtils.isEmpty(status)) {
                            if (status.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    } else{
                        if(!TextUtils.isEmpty(status)) {
                            if (status.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼

                    // "0103" leaves close, modify and history; delete is hidden for every user
                    // type.
                    break;
                case "0104":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    // "0104" leaves close, modify, history and, for non-agents, delete; "0105" to
                    // "0107" below end the same way.
                    break;
                case "0105":
                    if(!TextUtils.isEmpty(detail) && !detail.equals("null")){
                        if(!TextUtils.isEmpty(status)) {
                            if (status.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    } else{
                        if(!TextUtils.isEmpty(status)) {
                            if (status.equals("warned")) {
                                setReportButton();
                                return;
                            }
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    break;
                case "0106":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    break;
                case "0107":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    break;
                case "0108":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnHistory.setVisibility(View.GONE);  // 이력보기버튼
                    if(NornetroApplication.loginData.getUser_type().equals("agent")){
                        tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    }
                    // "0108" keeps re-register instead of history: close, modify, re-register and,
                    // for non-agents, delete.
                    break;
                case "0109":
                    if(!TextUtils.isEmpty(status)){
                        if(status.equals("warned")){
                            setReportButton();
                            return;
                        }
                    }
                    tvBtnDelete.setVisibility(View.GONE);  // 삭제버튼
                    tvBtnRegistCancel.setVisibility(View.GONE);  // 등록취소버튼
                    tvBtnAddStart.setVisibility(View.GONE);  // 노출시작버튼
                    tvBtnReregister.setVisibility(View.GONE);  // 재등록버튼
                    tvBtnHistory.setVisibility(View.GONE);  // 이력보기버튼
                    // "0109" leaves only close and modify, like "0102".
                    break;
                default:
                    break;
            }
        }
    }
}
