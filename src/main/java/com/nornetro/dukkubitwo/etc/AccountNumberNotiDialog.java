/*
 * Shows a caller-supplied message in a dialog that cannot be cancelled, sized to 85% of the screen
 * width, with a close button and a copy button. The message is fixed in the constructor and
 * written into the view in onCreate. Copy runs the optional copy callback first and then
 * dismisses. Close only dismisses.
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

/**
 *
 * 계좌번호 안내 Dialog
 *
 */
public class AccountNumberNotiDialog extends Dialog {

    private Activity mActivity;
    private String msg;

    private TextView tv_Message, tv_BtnClose, tv_BtnCopy;

    private OnCopyClickListener onCopyClickListener;

    public AccountNumberNotiDialog(@NonNull Activity context, String msg) {
        super(context);
        this.mActivity = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_accountnumbernoti);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and touches outside the dialog no longer dismiss it, so the two buttons are
        // the only way out.
        setCancelable(false);
        // The width becomes 85% of the device width, truncated by the int cast. A 1080 px screen
        // gives 918 px, and 1081 px gives 918.85, which becomes 918. If the activity is null, the
        // window keeps its default width.
        if(mActivity != null){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayMetrics dm = UtilsClass.getDeviceMetrics(mActivity);
            int screenwidht = (int)(dm.widthPixels * 0.85);
            lp.width = screenwidht;
            getWindow().setAttributes(lp);
        }

        tv_Message = findViewById(R.id.tv_Message);
        tv_Message.setText(msg);

        tv_BtnClose = findViewById(R.id.tv_BtnClose);
        tv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_BtnCopy = findViewById(R.id.tv_BtnCopy);
        tv_BtnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing. Dismiss follows whether or
                // not a listener was set.
                if(onCopyClickListener!= null){
                    onCopyClickListener.onCopyClick();
                }

                dismiss();
            }
        });
    }


    public interface OnCopyClickListener{
        void onCopyClick();
    }
    public void setOnCopyClickListener(OnCopyClickListener onCopyClickListener) {
        this.onCopyClickListener = onCopyClickListener;
    }
}
