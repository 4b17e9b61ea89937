/*
 * Two-button confirmation dialog that forwards each button press to an optional listener and then
 * dismisses itself. setCancelable(false) turns off back-key and outside-touch dismissal, so the
 * user closes it through the two buttons. When it is built with a non-null activity, its width is
 * set to 85% of the device width. It sends no requests itself; callers attach the work through the
 * two setter methods.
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

public class ReportCancelV2Dialog extends Dialog {

    private OnCloseClickListener onCloseClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    private TextView tv_btnClose, tv_btnConfirm;
    private Activity mActivity;

    public ReportCancelV2Dialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reportcancelv2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without this, the back key or a touch outside would close the dialog without either
        // listener being called.
        setCancelable(false);

        if (mActivity != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The width is 85% of the device pixel width, truncated to an int. Example: a 1080 px
            // wide device gives a 918 px wide dialog.
            params.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnClose = findViewById(R.id.tv_btnClose);
        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);

        tv_btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before dismiss, and the dialog closes whether or not a
                // listener is set.
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick();
                }
                dismiss();
            }
        });

        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
