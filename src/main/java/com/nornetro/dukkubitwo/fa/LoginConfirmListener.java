/*
 * Opens the login screen for a TO_LOGIN result when the login dialog is confirmed. The intent is
 * stored on the shared button listener, and the activity's onActivityResult handles the return.
 */
package com.nornetro.dukkubitwo.fa;

import android.content.Intent;

import com.nornetro.dukkubitwo.user.LoginActivity;

class LoginConfirmListener implements LoginDialog.OnConfirmClickListener {
    final BtnOkClickListener listener;

    LoginConfirmListener(BtnOkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirmClick() {
        listener.intent = new Intent(listener.activity, LoginActivity.class);
        listener.activity.startActivityForResult(listener.intent, SafetyDealInfoActivity.TO_LOGIN);
    }
}
