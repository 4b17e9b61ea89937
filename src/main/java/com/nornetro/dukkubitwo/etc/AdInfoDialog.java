/*
 * Shows a dialog that cannot be cancelled, with one OK button that runs an optional callback and
 * then closes it. The window is 85% of the screen width when the dialog is built from an Activity
 * context, and keeps its default width otherwise.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class AdInfoDialog extends Dialog {

    private boolean isFull = false;

    private Activity mActivity;

    public AdInfoDialog(@NonNull Context context) {
        super(context);
        isFull = false;
        // Any context that is not an Activity, such as an application context, leaves this null,
        // and onCreate then skips the width adjustment.
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener{
        void onOkClick();
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * This must run after setContentView, because findViewById looks up btn_ok in the content that
     * was just set.
     */
    private void initView(){
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onOkClickListener != null){
                    onOkClickListener.onOkClick();
                }
                // The dialog is dismissed even when no OK listener was registered.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        // A 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
        if(mActivity != null){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayMetrics dm = UtilsClass.getDeviceMetrics(mActivity);
            int screenwidht = (int)(dm.widthPixels * 0.85);
            lp.width = screenwidht;
            getWindow().setAttributes(lp);
        }

        initView();
    }
}
