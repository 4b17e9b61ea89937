/*
 * Shows a full-screen precautions dialog with a back icon and a confirm button. Each button runs
 * its optional callback and then dismisses, so the callback sees the dialog still open. The dialog
 * can still be cancelled, so the back key or an outside touch can close it without calling either
 * callback.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

/**
 * 매물분석 주의사항 dialog
 *
 */
public class AnalysisPrecautionsDialog extends Dialog {

    private ImageView iv_BtnBack;
    private TextView tv_BtnConfirm;

    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;


    public AnalysisPrecautionsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_analysis_precautions);

        // The transparent background and MATCH_PARENT on both axes make the layout fill the screen
        // without the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
        iv_BtnBack = findViewById(R.id.iv_BtnBack);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is reported before dismiss, and dismiss runs even when no listener is
                // set.
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();

            }
        });

        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This callback means the back icon was tapped. A cancel by the back key reaches
                // neither listener.
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });
    }


    public interface OnCancelClickListener{
        void onCancelClick();
    }
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
