/*
 * Shows a non-cancelable notice dialog at 85% of the screen width; its single button dismisses it
 * without calling back to the caller.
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

public class PayBackPrecautionsDialog extends Dialog {
    private TextView tv_BtnConfirm;
    private Activity mActivity;

    public PayBackPrecautionsDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payback_precautions);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With the back key and outside touches disabled, tv_BtnConfirm is the user's only way to
        // close it.
        setCancelable(false);

        if (mActivity != null){
            WindowManager.LayoutParams lp  = getWindow().getAttributes();
            // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918.
            lp.width = (int)(UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            getWindow().setAttributes(lp);
        }

        tv_BtnConfirm = (TextView) findViewById(R.id.tv_BtnConfirm);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is called here, so a caller that must react has to observe the
                // dismissal itself.
                dismiss();
            }
        });
    }
}
