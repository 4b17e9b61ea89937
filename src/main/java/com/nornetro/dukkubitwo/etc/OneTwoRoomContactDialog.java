/*
 * Shows an untitled, non-cancelable dialog with call, contact and cancel buttons. Callers register
 * optional listeners through the three setters. Each click runs its listener if one is set and
 * then always dismisses the dialog. The listeners are read at click time, so they can be set
 * before or after show(), as long as that happens before the click. When the dialog is built from
 * an Activity, its window is widened to 90% of the screen width.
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

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class OneTwoRoomContactDialog extends Dialog {
    /**
     * Null when the dialog is built from a non-Activity context, and that skips the width change.
     */
    Activity mActivity;

    private OneTwoRoomContactDialog.OnCallClickListener onCallClickListener;
    TextView tvBtnCall;
    private OneTwoRoomContactDialog.OnContactClickListener onContactClickListener;
    TextView tvBtnContact;
    private OneTwoRoomContactDialog.OnCancelClickListener onCancelClickListener;
    TextView tvBtnCancel;

    public OneTwoRoomContactDialog(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_onetworoom_contact);

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (mActivity != null){
            WindowManager.LayoutParams lp  = getWindow().getAttributes();
            // The cast truncates: a 1080-pixel-wide screen gives (int)(1080 * 0.9) = 972.
            lp.width = (int)(UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.9);
            getWindow().setAttributes(lp);
        }

        // The back key and outside touches do not close it, so the user has to press one of the
        // three buttons.
        setCancelable(false);

        tvBtnCall = (TextView) findViewById(R.id.tvBtn_Call);
        tvBtnContact = (TextView) findViewById(R.id.tvBtn_Contact);
        tvBtnCancel = (TextView) findViewById(R.id.tvBtnCancel);

        tvBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (onCallClickListener != null) {
                    onCallClickListener.onCallClick();
                }

                dismiss();
            }
        });

        tvBtnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onContactClickListener != null) {
                    onContactClickListener.onContactClick();
                }

                dismiss();
            }
        });

        tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }

                dismiss();
            }
        });
    }


    public void setOnCallClickListener(OneTwoRoomContactDialog.OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }

    public void setOnCancelClickListener(OneTwoRoomContactDialog.OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnContactClickListener(OneTwoRoomContactDialog.OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    public interface OnCallClickListener {
        void onCallClick();
    }
    public interface OnCancelClickListener {
        void onCancelClick();
    }
    public interface OnContactClickListener {
        void onContactClick();
    }
}
