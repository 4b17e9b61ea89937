/*
 * Shows a full-screen dialog with no title bar and forwards taps on four views to three optional
 * callbacks that the caller sets. The close text and the ll_btn_Notsend area both report to the
 * cancel callback. The write-permission area and the image button each report to their own
 * callback. No handler dismisses the dialog, so the caller must close it from its callbacks. The
 * setters can be called before or after show, because each handler reads its field when the tap
 * happens.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class ADNaverLoginDialog extends Dialog {

    private RelativeLayout ll_btn_Notsend, rl_btn_WritePermission;
    private TextView tv_btn_close;
    private ImageView iv_btn_naverlogin;

    private OnCancelClickListener onCancelClickListener;
    private OnNaverClickListener onNaverClickListener;
    private OnWritePermissionClickListener onWritePermissionClickListener;

    public ADNaverLoginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_naver_login);

        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame. With MATCH_PARENT on both axes below, the window covers the whole
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        tv_btn_close = findViewById(R.id.tv_btn_close);
        ll_btn_Notsend = findViewById(R.id.ll_btn_Notsend);
        rl_btn_WritePermission = findViewById(R.id.rl_btn_WritePermission);
        iv_btn_naverlogin = findViewById(R.id.iv_btn_naverlogin);

        tv_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap does nothing. The dialog stays open in either
                // case.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });

        ll_btn_Notsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the same cancel callback as the close text, so the caller cannot tell
                // which of the two views was tapped.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
            }
        });

        rl_btn_WritePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWritePermissionClickListener != null) {
                    onWritePermissionClickListener.onnWritePermissionClick();
                }
            }
        });

        // The image button has its own callback, and the dialog stays open after it runs.
        iv_btn_naverlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNaverClickListener != null) {
                    onNaverClickListener.onNaverClick();
                }
            }
        });
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnNaverClickListener {
        void onNaverClick();
    }

    public void setOnNaverClickListener(OnNaverClickListener onNaverClickListener) {
        this.onNaverClickListener = onNaverClickListener;
    }

    public interface OnWritePermissionClickListener {
        void onnWritePermissionClick();
    }

    public void setOnWritePermissionClickListener(OnWritePermissionClickListener onWritePermissionClickListener) {
        this.onWritePermissionClickListener = onWritePermissionClickListener;
    }

}
