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
 * Shows why a payback request was refused (its detail_reason); the confirm button closes it.
 */
public class RefusalPaymentDialog extends Dialog {

    private Activity mActivity = null;
    private String detailReason = "";

    public RefusalPaymentDialog(@NonNull Activity activity, String detailReason) {
        super(activity);
        mActivity = activity;
        this.detailReason = detailReason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refusal_payment);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (null != mActivity) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics screen = UtilsClass.getDeviceMetrics(mActivity);
            params.width = (int) (screen.widthPixels * 0.85);
            getWindow().setAttributes(params);
        }
        ((TextView) findViewById(R.id.tv_Message)).setText(detailReason);
        findViewById(R.id.tv_BtnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
