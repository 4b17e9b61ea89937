/*
 * Displays the dialog_nohaveregno notice as an untitled dialog on a transparent background, which
 * the user can leave only through its confirm button. onCreate inflates the layout, sizes the
 * window from the owning activity's device metrics and wires the button. The button calls the
 * registered listener, if any, and then dismisses. The handler looks up the listener only when
 * tapped, so it can be registered at any time before the tap.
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

public class NoHaveRegNoDialog extends Dialog {

    private Activity mActivity = null;
    private OnConfirmClickListener onConfirmClickListener;

    private TextView tv_btnConfirm;

    public NoHaveRegNoDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nohaveregno);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps are ignored.
        setCancelable(false);

        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            // For a 720 px wide display, 720 * 0.85 = 612 px; the int cast drops any fraction.
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);
        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, then dismiss; a null listener goes straight to dismiss.
                if (NoHaveRegNoDialog.this.onConfirmClickListener != null)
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
