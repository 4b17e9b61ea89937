package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

/**
 * Asks whether to stop registering a listing. Confirm calls the listener and closes; cancel only
 * closes. setModify switches the text to stopping an edit of a listing.
 */
public class RegistCancelDialog extends Dialog {

    private boolean modify = false;

    private OnConfirmClickListener confirmListener;

    public RegistCancelDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_regist_cancel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvContent = findViewById(R.id.tv_Content);
        TextView tvBtnCancel = findViewById(R.id.tv_BtnCancel);
        TextView tvBtnConfirm = findViewById(R.id.tv_BtnConfirm);

        if (modify) {
            tvContent.setText(R.string.regist_cancel_modify);
        }

        tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void setModify() {
        modify = true;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        confirmListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
