/*
 * Shows a non-cancelable dialog with a name and a single confirm button, sized to 85% of the
 * screen width. The name is stored by the constructor and written into the view in onCreate.
 * Confirm calls the optional callback and then dismisses.
 */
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

public class ChatNoContractDialog extends Dialog {
    private TextView tv_Name;
    private TextView tv_BtnConfirm;
    private Activity mActivity;
    private String name;

    public ChatNoContractDialog(@NonNull Activity activity, String name) {
        super(activity);
        this.mActivity = activity;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to precede setContentView, because features can't be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chatnocontact);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel turned off, the back key leaves the dialog open; only confirm closes it.
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            // Truncated to int: a 1000-pixel-wide screen gives 850.
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        tv_Name = findViewById(R.id.tv_Name);
        tv_Name.setText(name);

        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);

        tv_BtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; dismiss happens either way, after the callback
                // returns.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    private OnConfirmClickListener onConfirmClickListener;
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
