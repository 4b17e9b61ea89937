/*
 * Non-cancelable dialog offering three choices: cancel, log in, or call. Each button calls its
 * optional listener and then dismisses the dialog, so a listener runs while the dialog is still
 * open. Listeners can be set before or after show, because each click reads the field again. When
 * the dialog is built with an Activity, its width is set to 85 percent of the device width.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class LoginConfirmDialog extends Dialog {

    private Activity mActivity;

    private OnCancelClickListener onCancelClickListener;
    private OnLoginClickListener onLoginClickListener;
    private OnCallClickListener onCallClickListener;

    private TextView tv_Btn_Cancel;
    private TextView tv_Btn_Login;

    private ConstraintLayout cl_Btn_Call;

    public LoginConfirmDialog(@NonNull Activity context) {
        super(context);

        mActivity = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loginconfirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With this set to false, the back key and outside touches don't close the dialog, so
        // every close goes through one of the three buttons or a direct dismiss call.
        setCancelable(false);

        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            // For example, a 720-pixel-wide device gives (int)(720 * 0.85) = 612 pixels.
            lpWindow.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);

        }

        tv_Btn_Cancel = findViewById(R.id.tv_Btn_Cancel);
        tv_Btn_Login = findViewById(R.id.tv_Btn_Login);

        // The call action is a whole ConstraintLayout, so a tap anywhere inside it counts.
        cl_Btn_Call = findViewById(R.id.cl_Btn_Call);

        tv_Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onCancelClickListener != null) onCancelClickListener.onCancelClick();

                dismiss();
            }
        });

        tv_Btn_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onLoginClickListener != null) onLoginClickListener.onLoginClick();

                dismiss();
            }
        });

        cl_Btn_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the other two buttons, this one dismisses the dialog even when no listener
                // is set.
                if (onCallClickListener != null) onCallClickListener.onCallClick();

                dismiss();
            }
        });

    }

    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {

        this.onCallClickListener = onCallClickListener;

    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {

        this.onCancelClickListener = onCancelClickListener;

    }

    public void setOnLoginClickListener(OnLoginClickListener onLoginClickListener) {

        this.onLoginClickListener = onLoginClickListener;

    }

    public interface OnCallClickListener {

        void onCallClick();

    }

    public interface OnCancelClickListener {

        void onCancelClick();

    }

    public interface OnLoginClickListener {

        void onLoginClick();

    }

}
