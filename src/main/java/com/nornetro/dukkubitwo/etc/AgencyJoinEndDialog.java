/*
 * Shows a full-screen dialog from layout_authwait that cannot be cancelled, with a close button
 * and a confirm button that each forward to an optional callback. Neither handler dismisses the
 * dialog and the back key is disabled. The caller must therefore call dismiss from its callbacks,
 * or the dialog stays on screen.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class AgencyJoinEndDialog extends Dialog {

    private TextView tv_BtnClese, tv_BtnConfirm;

    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public AgencyJoinEndDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_authwait);
        // This turns off dismissal by the back key and by outside touches. Together with the
        // handlers below, that leaves closing the dialog entirely to the caller.
        setCancelable(false);

        // The transparent background and MATCH_PARENT size let the layout fill the screen without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        tv_BtnClese = findViewById(R.id.tv_BtnClese);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);

        tv_BtnClese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, this tap has no effect at all.
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }
            }
        });

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
            }
        });

    }


    /**
     * This is the callback for tv_BtnClese, and the dialog is still showing when it runs.
     */
    public interface OnCancelClickListener{
        void onCancelClick();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    /**
     * This is the callback for tv_BtnConfirm. As with cancel, dismissing is up to the
     * implementation.
     */
    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
