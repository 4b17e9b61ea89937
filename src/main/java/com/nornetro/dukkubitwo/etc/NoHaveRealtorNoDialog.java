/*
 * Builds a titleless, non-cancelable notice dialog from dialog_nohaverealtorno, with a transparent
 * window background and a single confirm button. A confirm tap calls the optional listener and
 * then dismisses, so the listener runs while the dialog is still showing. The listener field is
 * read at click time, so setOnConfirmClickListener may be called before or after show.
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

/***
 * 중개사 등록번호가 없는 중개사의 중개사 등록번호 미등록 공지 Dialog
 *
 */
public class NoHaveRealtorNoDialog extends Dialog {

    private Activity mActivity = null;
    private OnConfirmClickListener onConfirmClickListener;

    private TextView tv_btnConfirm;

    public NoHaveRealtorNoDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nohaverealtorno);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches do not close it; the confirm button is the only way
        // out.
        setCancelable(false);

        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            // Width is 85% of the device width, truncated: a 1080 px wide screen gives 918 px.
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);
        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap just dismisses.
                if (NoHaveRealtorNoDialog.this.onConfirmClickListener != null)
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
