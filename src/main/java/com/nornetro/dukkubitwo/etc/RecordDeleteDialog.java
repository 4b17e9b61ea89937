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

/**
 * Asks before a record is deleted: confirm deletes, cancel closes.
 */
public class RecordDeleteDialog extends Dialog {

    private Activity mActivity = null;
    private OnConfirmClickListener onConfirmClickListener;

    private OnCancelClickListener onCancelClickListener;

    private TextView tv_btnConfirm, tv_btnCancel;

    public RecordDeleteDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_record_delete);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        if( null != mActivity ) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);
        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RecordDeleteDialog.this.onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick();
                dismiss();
            }
        });

        tv_btnCancel = findViewById(R.id.tv_btnCancel);
        tv_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null)
                    onCancelClickListener.onCancelClick();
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

    public void setOnCancelClickListener(final OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
