/*
 * Dialog with a logout button and a cancel button. The logout button only forwards to the optional
 * listener and leaves the dialog open, so the listener must dismiss it if needed. The cancel
 * button calls cancel, which closes the dialog and fires any cancel listener set through the base
 * Dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

public class LogoutDialog extends Dialog {

    private OnLogoutClickListener onLogoutClickListener;

    private TextView btn_logout;
    private TextView btn_cancel;

    public LogoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_logout = findViewById(R.id.btn_logout);
        btn_cancel = findViewById(com.appz.dukkuba.R.id.btn_cancel);

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, tapping logout does nothing.
                if (onLogoutClickListener != null) {

                    onLogoutClickListener.onLogoutClick();

                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel();

            }
        });

    }

    public void setOnLogoutClickListener(OnLogoutClickListener onLogoutClickListener) {

        this.onLogoutClickListener = onLogoutClickListener;

    }

    public interface OnLogoutClickListener {

        void onLogoutClick();

    }

}
