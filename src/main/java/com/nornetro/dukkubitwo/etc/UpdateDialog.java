/*
 * Shows an update prompt at 85% of the screen width, with update and cancel buttons. The caller
 * registers an OnUpdateClickListener. A tap on update runs it and closes the dialog. Cancel closes
 * the dialog through cancel(), so an OnCancelListener set on the dialog also fires.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class UpdateDialog extends Dialog {
    private Activity mActivity;
    private Context context;
    private TextView btn_cancel;
    private TextView btn_update;

    public UpdateDialog(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With the back key and outside touches blocked, the two buttons are the only way to close
        // the dialog.
        setCancelable(false);

        // The width is set only when an activity was given; for example, a screen 1080 px wide
        // gives 918 px.
        if (mActivity != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            int width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            lp.width = width;
            getWindow().setAttributes(lp);
        }

        btn_update = findViewById(R.id.btn_update);
        btn_cancel = findViewById(com.appz.dukkuba.R.id.btn_cancel);

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the update button does nothing and the dialog stays
                // open.
                if(onUpdateClickListener != null) {
                    onUpdateClickListener.onUpdateClick();
                    dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    // 버튼 클릭 인터페이스
    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    // 클릭 리스너 전달
    private OnUpdateClickListener onUpdateClickListener;
    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }
}
