/*
 * Shows a title-less dialog on a transparent window whose single wired control, tv_confirm,
 * forwards taps to a listener typed as FACancelDialog's confirm interface. The click handler reads
 * the listener field at tap time, so it may be set before or after the dialog is shown. With none
 * set, a tap does nothing, and the handler itself never dismisses the dialog.
 */
package com.nornetro.dukkubitwo.fa;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.nornetro.dukkubitwo.R;

public class SafetyDealSendCompleteDialog extends Dialog {

    private TextView   tv_confirm;

    private FACancelDialog.OnConfirmClickListener mOnConfirmClickListener;


    public SafetyDealSendCompleteDialog(@NonNull Context context) {
        super(context);
    }

    public SafetyDealSendCompleteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.safety_deal_send_complete_dialog);

        // Clears the default dialog frame so only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_confirm = findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mOnConfirmClickListener != null ) {
                    mOnConfirmClickListener.onConfirmClick();
                }
            }
        });
    }

    public void setOnConfirmClickListener(FACancelDialog.OnConfirmClickListener onConfirmClickListener ) {
        this.mOnConfirmClickListener    = onConfirmClickListener;
    }
}
