/*
 * Asks the user whether to register again, using two buttons. The layout is inflated in the
 * constructor, and the window width is set to 85% of the device width only when the context is an
 * Activity. The click handlers are attached in onCreate. The register button needs a listener
 * before it does anything, and the other button cancels the dialog.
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

public class ReregistDialog extends Dialog
{
    private TextView tvBtnLeft; // 취소
    private TextView tvBtnRight; // 다시등록
    private OnRegistClickListener onRegistClickListener;

    private Activity mActivity;

    public ReregistDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reregist);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Any non-Activity context, such as an application context, skips the width change and
        // keeps the default dialog width.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        if (mActivity != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example, a 1440 px wide device gives a 1224 px dialog.
            params.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85); // 너비 설정
            getWindow().setAttributes(params);
        }

        tvBtnLeft = (TextView)findViewById(R.id.tvBtnLeft);
        tvBtnRight = (TextView)findViewById(R.id.tvBtnRight);

    }

    public interface OnRegistClickListener {
        void onRegistClick();
    }

    public void setOnRegistClickListener(OnRegistClickListener onRegistClickListener) {
        this.onRegistClickListener = onRegistClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping register neither calls back nor closes the dialog.
                if(onRegistClickListener != null) {
                    onRegistClickListener.onRegistClick();
                    dismiss();
                }
            }
        });

        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() so that Dialog cancel listeners are notified, unlike the dismiss
                // after a register click.
                cancel();
            }
        });


    }

}
