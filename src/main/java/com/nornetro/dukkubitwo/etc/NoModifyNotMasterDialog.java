/*
 * Shows the dialog_nomodifynotmaster layout in a non-cancelable, titleless dialog. Its window
 * background is transparent and its width is 85% of the owning activity's screen. The only exit is
 * the confirm button, whose handler calls the optional OnConfirmClickListener and then dismisses.
 * Callers attach the listener with setOnConfirmClickListener; the handler reads the field when
 * tapped, so the order relative to show does not matter.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class NoModifyNotMasterDialog extends Dialog {

    private Activity mActivity = null;
    private OnConfirmClickListener onConfirmClickListener;

    private TextView tv_btnConfirm;

    public NoModifyNotMasterDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nomodifynotmaster);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            // Worked example: a 1080 px screen width gives (int) 918.0 = 918 px.
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);
        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls back into the caller before the dialog closes.
                if (NoModifyNotMasterDialog.this.onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick();
                dismiss();
            }
        });

    }
    public void setOnConfirmClickListener(final OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
