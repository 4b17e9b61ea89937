/*
 * Shows a non-cancelable dialog 85% of the screen wide whose texts come from its layout, with a
 * right confirm button and a left cancel button. Each button calls its optional callback and then
 * dismisses the dialog. The callbacks are typed with BasicDialog's listener interfaces, so callers
 * pass those types to the setters.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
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

public class ConfirmCancelDialog extends Dialog {
    private TextView tv_BtnLeft, tv_BtnRight, tv_Title;
    private Activity mActivity;

    public ConfirmCancelDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_cancel);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The back key leaves it open; one of the two buttons must be tapped.
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            // 85% of the screen width, truncated to int: 1000 pixels gives 850.
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        tv_BtnLeft = findViewById(R.id.tv_BtnLeft);
        tv_BtnRight = findViewById(R.id.tv_BtnRight);
        tv_Title = findViewById(R.id.tv_Title);

        // 확인 버튼
        tv_BtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                // Dismiss follows the callback and also runs when no callback is set.
                dismiss();
            }
        });

        // 취소 버튼 클릭 시 다이얼로그 종료
        tv_BtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    /**
     * These fields and their setters use BasicDialog's nested listener types, not the interfaces
     * declared at the bottom of this class.
     */
    private BasicDialog.OnCancelClickListener onCancelClickListener;
    private BasicDialog.OnConfirmClickListener onConfirmClickListener;

    public void setOnCancelClickListener(BasicDialog.OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(BasicDialog.OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
