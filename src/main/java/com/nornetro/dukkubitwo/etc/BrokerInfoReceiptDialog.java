/*
 * Shows a full-screen dialog with a close button and two action buttons, tvBtnPeterRegist and
 * tvBtnComplaints, each reporting to its own optional callback. Close always dismisses. An action
 * button dismisses only after calling a callback that has been set, so with no callback a tap on
 * it leaves the dialog open. It takes a theme resource and, unlike the other dialogs here, is not
 * made non-cancelable.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class BrokerInfoReceiptDialog extends Dialog {
    private TextView tv_BtnClese;
    private TextView tvBtnPeterRegist;
    private TextView tvBtnComplaints;
    /**
     * The theme resource is passed straight to Dialog, so the caller picks the style.
     */
    public BrokerInfoReceiptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_brokerinforeceipt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stretches the window to match the parent in both width and height, on top of the
        // transparent background set above.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        tvBtnPeterRegist = findViewById(R.id.tvBtnPeterRegist);
        tvBtnComplaints = findViewById(R.id.tvBtnComplaints);

        tv_BtnClese = findViewById(R.id.tv_BtnClese);

        // 취소 버튼 클릭 시 다이얼로그 종료
        tv_BtnClese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvBtnPeterRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss sits inside the null check, so with no listener set the tap does
                // nothing.
                if(onPeterRegistClickListener != null){
                    onPeterRegistClickListener.onPeterRegistClick();
                    dismiss();
                }
            }
        });

        tvBtnComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onComplaintsClickListener != null){
                    onComplaintsClickListener.onComplaintsClick();
                    dismiss();
                }
            }
        });
    }

    private OnPeterRegistClickListener onPeterRegistClickListener;
    private OnComplaintsClickListener onComplaintsClickListener;
    /**
     * The handlers read these fields on each tap, so either setter works whether it is called
     * before or after the dialog is shown.
     */
    public void setComplaintsClickListener(OnComplaintsClickListener onComplaintsClickListener) {
        this.onComplaintsClickListener = onComplaintsClickListener;
    }
    public void setOnPeterRegistClickListener(OnPeterRegistClickListener onPeterRegistClickListener) {
        this.onPeterRegistClickListener = onPeterRegistClickListener;
    }


    public interface OnComplaintsClickListener {
        void onComplaintsClick();
    }
    public interface OnPeterRegistClickListener {
        void onPeterRegistClick();
    }
}
