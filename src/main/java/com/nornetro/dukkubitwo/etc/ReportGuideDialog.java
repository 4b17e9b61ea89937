/*
 * Presents a guide message that cannot be dismissed with back or an outside touch, so the confirm
 * and cancel buttons are the only way to close it. Each button calls its own optional listener and
 * then dismisses the dialog. When built with an Activity, the window width is set to 85% of the
 * width reported by UtilsClass.getDeviceMetrics, for example 1080 px becomes 918.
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

public class ReportGuideDialog extends Dialog
{
    private TextView tv_BtnConfirm; // 확인
    private TextView tv_BtnCancel; // 취소

    /**
     * Needed for the width calculation. The only constructor takes an Activity, so this is set
     * whenever the caller passes a non-null one.
     */
    private Activity mActivity;

    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public ReportGuideDialog(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reportguide);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, the listeners below run on every close except a dismiss called
        // from outside the dialog.
        setCancelable(false);

        if (mActivity != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85); // 너비 설정
            getWindow().setAttributes(params);
        }

        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
        tv_BtnCancel  = findViewById(R.id.tv_BtnCancel);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so they can be set at any point before the
                // user taps.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null)
                    onCancelClickListener.onCancelClick();

                dismiss();
            }
        });
    }

    ////////// 이벤트 리스너들//////////
    //취소
    public interface OnCancelClickListener {
        void onCancelClick();
    }
    //확인
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * Pass null to remove the callback. The button then only dismisses.
     */
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
