/*
 * Shows a non-cancelable contact dialog with a name, a phone number and two buttons, cancel and
 * call. Both values come from the constructor and are written into the views in onCreate. The call
 * button only reports onCallClick and passes no number, so the caller must use the number it
 * already holds. Each button calls its optional callback and then dismisses the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class ChatContractDialog extends Dialog {
    private TextView tv_Name,tv_PhoneNumber;
    private TextView tv_BtnCall,tv_BtnCancel;
    private Activity mActivity;
    private String phoneNumber,name;

    public ChatContractDialog(@NonNull Activity activity, String phoneNumber, String name) {
        super(activity);
        this.mActivity = activity;
        this.phoneNumber = phoneNumber;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chatcontact);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key won't close it; the two buttons are the way out.
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            // 85% of the screen width, truncated to int: 1000 pixels gives 850.
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        tv_Name = findViewById(R.id.tv_Name);
        tv_Name.setText(name);

        tv_PhoneNumber = findViewById(R.id.tv_PhoneNumber);
        tv_PhoneNumber.setText(phoneNumber);
        // The watcher is added after setText, so it formats only later text changes, not the
        // number already shown.
        tv_PhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        tv_BtnCancel = findViewById(R.id.tv_BtnCancel);
        tv_BtnCall = findViewById(R.id.tv_BtnCall);

        tv_BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });

        tv_BtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallClickListener != null) {
                    // Dismiss follows the callback and runs even when no callback is set.
                    onCallClickListener.onCallClick();
                }
                dismiss();
            }
        });
    }

    private OnCancelClickListener onCancelClickListener;
    private OnCallClickListener onCallClickListener;
    /**
     * The click handlers read these fields at tap time, so setting them before or after show both
     * work.
     */
    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
    public interface OnCallClickListener {
        void onCallClick();
    }
}
