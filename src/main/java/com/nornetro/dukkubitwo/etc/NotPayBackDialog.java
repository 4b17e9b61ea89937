/*
 * Shows a caller-supplied message in a titleless, non-cancelable dialog built from
 * dialog_nopayback, with a transparent background and a single confirm button. The text passed to
 * the constructor is kept in msg and placed into tv_Message during onCreate, so it is fixed once
 * the dialog is first shown. Confirm calls the optional listener and then dismisses.
 * setOnConfirmClickListener can be called at any point before the tap.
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

public class NotPayBackDialog extends Dialog {

    private Activity mActivity = null;
    private TextView tv_BtnConfirm;
    private TextView tv_Message;
    /**
     * Holds the constructor argument until onCreate copies it into the view.
     */
    private String msg = "";

    private OnConfirmClickListener onConfirmClickListener;

    public NotPayBackDialog(@NonNull Activity activity, String msg) {
        super(activity);
        mActivity = activity;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nopayback);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are ignored; only the confirm button closes it.
        setCancelable(false);

        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            // For a 1080 px wide screen the dialog is 918 px wide.
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }
        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);
        tv_Message = (TextView) findViewById(R.id.tv_Message);
        tv_Message.setText(msg);
        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener only skips the callback; dismiss still runs.
                if (NotPayBackDialog.this.onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick();
                dismiss();
            }
        });
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(final OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
