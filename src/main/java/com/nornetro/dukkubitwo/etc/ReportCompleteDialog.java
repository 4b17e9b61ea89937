/*
 * Dialog announcing that a report is complete, with one OK button that calls an optional confirm
 * listener and then dismisses. The listener uses PushAgreementDialog's OnConfirmClickListener
 * type. When the dialog is built with the Activity constructor, pressing back also finishes that
 * activity. The Context constructor leaves activity null, so pressing back only closes the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class ReportCompleteDialog extends Dialog {

    TextView btnOk;

    PushAgreementDialog.OnConfirmClickListener confirmListener;

    Activity activity;

    public ReportCompleteDialog(@NonNull Activity _activity) {
        super(_activity);

        activity = _activity;
    }

    /**
     * Leaves activity null, so the back-key handler below never finishes an activity for dialogs
     * built this way.
     */
    public ReportCompleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_complete);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnOk = findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
                dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        // Back closes the dialog if it is showing and, when an activity was given, also finishes
        // that screen, so the user does not return to the page where the report was filed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if(this.isShowing()) {
                dismiss();
            }

            if (activity != null) {
                activity.finish();
            }
        }
        // Every key, including back, is still passed on to the default Dialog handling after the
        // custom steps above.
        return super.onKeyDown(keyCode, event);
    }

    public void setOnConfirmClickListener(PushAgreementDialog.OnConfirmClickListener _listener){
        confirmListener = _listener;
    }

}
