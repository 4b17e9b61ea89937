/*
 * Decides what the deal-info screen's main button does, based on the login state and on the answer
 * string the activity stores in userFaInfo. A missing login opens the login screen for a TO_LOGIN
 * result. A non-"user" account, an active case or a missing answer shows a toast and closes the
 * screen. Otherwise the flow opens the submit page, or returns RESULT_OK to the caller. The intent
 * field is shared with LoginConfirmListener, which fills it when the login dialog is confirmed.
 */
package com.nornetro.dukkubitwo.fa;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.user.LoginActivity;

class BtnOkClickListener implements View.OnClickListener {
    final SafetyDealInfoActivity activity;
    /**
     * Written both here and by LoginConfirmListener; it holds the last intent started from this
     * flow.
     */
    Intent intent;

    BtnOkClickListener(SafetyDealInfoActivity activity) {
        this.activity = activity;
        intent = null;
    }

    @Override
    public void onClick(View view) {
        // This branch needs both the answer and the logged-in flag to be empty. A logged-in user
        // whose query has not returned yet has a null answer and falls through to the "cannot
        // fetch" toast at the end.
        if (TextUtils.isEmpty(activity.userFaInfo) && NornetroApplication.loginData.getLogged_in().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "로그인이 필요한 서비스 입니다", Toast.LENGTH_SHORT).show();
            intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, SafetyDealInfoActivity.TO_LOGIN);
            return;
        } else if (!NornetroApplication.loginData.getUser_type().equals("user")) {
            Toast.makeText(activity.getApplicationContext(), "개인 사용자만 사용가능한 서비스입니다", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        if (!TextUtils.isEmpty(activity.userFaInfo)) {
            // "0" means all counters are zero. The dialog path returns early so the screen stays
            // open, while every other path here reaches the finish call below.
            if (activity.userFaInfo.equals("0")) {
                if (NornetroApplication.loginData.getUidx().isEmpty()) {
                    LoginDialog loginDialog = new LoginDialog(activity);
                    loginDialog.setOnConfirmClickListener(new LoginConfirmListener(this));
                    loginDialog.show();
                    return;
                } else {
                    if (activity.fromDetail) {
                        activity.setResult(Activity.RESULT_OK);
                    } else {
                        intent = new Intent(activity, FaSubmitWebActivity.class);
                        intent.putExtra("faVer", "addr");
                        activity.startActivity(intent);
                    }
                }
            } else {
                // Every non-"0" answer, including "-1", lands here, and an active case blocks a
                // new application.
                if (activity.assert_imCha) {
                    new NornetroToast(activity, "이미 1개이상의 보증금안심보험을 진행중입니다.", Toast.LENGTH_SHORT);
                    activity.finish();
                    return;
                } else {
                    if (activity.fromDetail) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return;
                    }
                    intent = new Intent(activity, FaSubmitWebActivity.class);
                    intent.putExtra("faVer", "addr");
                    activity.startActivity(intent);
                }
            }
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "거래정보를 가져올 수 없었습니다", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
