/*
 * Asks, in a non-cancelable dialog 85% of the screen wide, whether to exit a chat room, with exit
 * and cancel buttons. It takes no text of its own; the layout supplies it. Each button calls its
 * optional callback, set through the setters, and then dismisses the dialog, so the caller does
 * the actual exit work inside onExitClick.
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

public class ChatRoomExitDialog extends Dialog {
    private TextView tv_btn_Exit;
    private TextView tv_btn_Cancel;

    private Activity mActivity;

    public ChatRoomExitDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chatroom_exit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can't close it, so the user must choose exit or cancel.
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            // Width is 85% of the screen width, truncated: 1000 pixels gives 850.
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        tv_btn_Cancel = findViewById(R.id.tv_btn_Cancel);
        tv_btn_Exit = findViewById(R.id.tv_btn_Exit);

        // 확인 버튼
        tv_btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onExitClickListener != null) {
                    onExitClickListener.onExitClick();
                }
                // The callback runs before dismiss, while the dialog is still showing; dismiss
                // runs even with no callback.
                dismiss();
            }
        });

        tv_btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    private OnCancelClickListener onCancelClickListener;
    private OnExitClickListener onExitClickListener;
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    public interface OnExitClickListener {
        void onExitClick();
    }
    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
