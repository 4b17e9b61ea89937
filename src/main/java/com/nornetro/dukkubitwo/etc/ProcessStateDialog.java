/*
 * Shows a confirm/cancel dialog whose message depends on a state code set beforehand through
 * setState. onCreate picks one of two warning texts for the codes "0152" and "0159"; any other
 * code leaves the layout's own text. Both buttons run their optional callback, then dismiss.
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
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class ProcessStateDialog extends Dialog {

    private TextView tv_btn_Cancel, tv_btn_Confirm, tv_State_info;

    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Empty by default, which matches neither known code.
     */
    private String state = "";

    public interface OnCancelClickListener{
        void onCancelClick();
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    public ProcessStateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_process_state);
        // setCancelable is not called, so back or outside taps close it without running either
        // callback.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_btn_Cancel = findViewById(R.id.tv_btn_Cancel);
        tv_btn_Confirm = findViewById(R.id.tv_btn_Confirm);
        tv_State_info = findViewById(R.id.tv_State_info);

        // Read only here in onCreate, which runs on first show. setState must therefore be called
        // before show; later calls leave the text unchanged.
        if(state.equals("0152")){
            tv_State_info.setText("정상매물 처리된 매물이\n유선검증에서 허위판정 시\n경고 1회 부과됩니다.");
        }else if(state.equals("0159")){
            tv_State_info.setText("신고된 매물을 인정하고\n광고종료 처리할 경우\n경고 1회 부과됩니다.");
        }

        tv_btn_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });

        tv_btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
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

    public void setState(String state){
        // Ignoring null keeps state non-null, so the equals calls in onCreate cannot throw.
        if(state != null){
            MDEBUG.d("setState : " + state);
            this.state = state;
        }
    }
}
