/*
 * Shows a non-cancelable confirm/cancel dialog sized to 85% of the screen width. Listeners set
 * through the two setters are optional and are read at click time. Either button runs its
 * listener, if one is set, and then dismisses the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class PayBackCancelDialog extends Dialog {
    private TextView tv_BtnCancel;
    private TextView tv_BtnConfirm;
    /**
     * Taken from the constructor and used only to read device metrics for the width.
     */
    private Activity mActivity;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public PayBackCancelDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_paybackcancel);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The back key and outside touches are ignored, so the user has to pick one of the two
        // buttons.
        setCancelable(false);

        if (mActivity != null){
            WindowManager.LayoutParams lp  = getWindow().getAttributes();
            // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918.
            lp.width = (int)(UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            getWindow().setAttributes(lp);
        }

        tv_BtnCancel = (TextView) findViewById(R.id.tv_BtnCancel);
        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }

                dismiss();
            }
        });

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    // Cancel also dismisses after it notifies, so a caller that needs no action
                    // can leave this listener unset.
                    onCancelClickListener.onCancelClick();
                }

                dismiss();
            }
        });
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener){
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
