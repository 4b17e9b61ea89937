/*
 * Presents the dialog_nomodify layout as a title-free dialog with a transparent window and one
 * confirm button, and blocks back-key and outside-touch cancellation. Its width is set in onCreate
 * to 85% of the activity's screen width. Pressing confirm invokes the listener given to
 * setOnConfirmClickListener, when one exists, and then dismisses the dialog.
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

public class NoModifyDialog extends Dialog {

    private Activity mActivity = null;
    private OnConfirmClickListener onConfirmClickListener;

    private TextView tv_btnConfirm;

    public NoModifyDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nomodify);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        // Skipped only when no activity was given; the window then keeps its default width.
        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            // Example: a 1440 px wide screen gives 1224 px.
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);
        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoModifyDialog.this.onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick();
                // Runs whether or not a listener is set, after the listener returns.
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
