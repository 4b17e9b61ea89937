/*
 * Shows a non-cancelable two-button prompt. The close button runs the optional cancel callback and
 * the confirm button the optional confirm callback, and each then dismisses. Handlers read the
 * callback fields at click time, so a setter called any time before the click takes effect.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class PinCodeResetDialog extends Dialog {

    TextView closeButton;
    TextView confirmButton;

    /**
     * Either callback may stay null; the matching button then just dismisses.
     */
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnCancelClickListener{
        void onCancelClick();
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    public PinCodeResetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_pincode_reset);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back key and outside taps are ignored, so only the two buttons close it, each reporting
        // its choice first.
        setCancelable(false);

        closeButton = (TextView) findViewById(R.id.tv_btn_close);
        confirmButton = (TextView) findViewById(R.id.tv_btn_Confirm);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 취소 버튼 처리 ( 비밀번호 재설정 하지 않음 )
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
