/*
 * Shows a policy notice at 85% of the screen width, with cancel and charge buttons. Each button
 * first calls its own optional listener and then dismisses the dialog, so either tap closes it
 * even when no listener is registered. The listeners are read at click time, so they may be set
 * before or after the dialog is shown.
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

public class ZsaleAdPolicyDialog extends Dialog {

    private Activity mActivity;
    private TextView tv_BtnCancel, tv_BtnCharge;

    public ZsaleAdPolicyDialog(@NonNull Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zsale_ad_policy);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The back key and outside touches are blocked, leaving the two buttons as the only way
        // out.
        setCancelable(false);

        // The width is set only when an activity was given; for example, a screen 720 px wide
        // gives 612 px.
        if (mActivity != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            int width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            lp.width = width;
            getWindow().setAttributes(lp);
        }

        tv_BtnCancel = findViewById(R.id.tv_BtnCancel);
        tv_BtnCharge = findViewById(R.id.tv_BtnCharge);

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes with dismiss, not cancel, so an OnCancelListener set on the
                // dialog itself does not fire here.
                if(onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });
        tv_BtnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The charge action is left entirely to the caller; with no listener, the tap just
                // closes the dialog.
                if(onChargeClickListener != null) {
                    onChargeClickListener.onChargeClick();
                }
                dismiss();
            }
        });
    }

    // 버튼 클릭 인터페이스
    public interface OnCancelClickListener {
        void onCancelClick();
    }
    public interface OnChargeClickListener {
        void onChargeClick();
    }

    // 클릭 리스너 전달
    private OnCancelClickListener onCancelClickListener;
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    private OnChargeClickListener onChargeClickListener;
    public void setOnChargeClickListener(OnChargeClickListener onChargeClickListener) {
        this.onChargeClickListener = onChargeClickListener;
    }
}
