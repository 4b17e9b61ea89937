/*
 * Shows a non-cancelable dialog with a title, a message and one or two text buttons, with all the
 * texts passed to the constructor and applied in onCreate. When buttonstatus is true both buttons
 * show and the right button's color depends on its label. When it is false the left button is
 * hidden, leaving a single right button. Each button calls its optional callback, set through the
 * setters, and then dismisses the dialog; the handlers read the callback fields at tap time, so a
 * callback set after show is still heard.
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

public class BasicTitleDialog extends Dialog {
    private TextView tvTitle,tvDescription;
    private TextView tv_BtnLeft,tv_BtnRight;
    private String title,msg;
    /**
     * Chooses the layout in onCreate: true shows both buttons, false hides the left one.
     */
    private boolean buttonstatus=false;

    private Activity mActivity;
    private String leftBtn, rightBtn;

    /**
     * Only stores the arguments; views are looked up and filled in onCreate, which also uses the
     * activity to size the window and read colors.
     */
    public BasicTitleDialog(@NonNull Activity activity, String title, String msg, boolean buttonstatus, String leftBtn, String rightBtn) {
        super(activity);
        this.mActivity = activity;
        this.title = title;
        this.msg = msg;
        this.buttonstatus = buttonstatus;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_basic_title);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key won't close it, so the buttons are the only way out.
        this.setCancelable(false);
        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            DisplayMetrics displayMetrics = UtilsClass.getDeviceMetrics(mActivity);
            // The window gets 85% of the screen width, truncated to int: a 1000-pixel-wide screen
            // gives 850.
            lpWindow.width = (int) (displayMetrics.widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);
        }

        tv_BtnLeft = findViewById(R.id.tv_BtnLeft);
        tv_BtnRight = findViewById(R.id.tv_BtnRight);
        tvTitle = findViewById(com.appz.dukkuba.R.id.tvTitle);
        tvDescription = findViewById(com.appz.dukkuba.R.id.tvDescription);

        tvTitle.setText(title);
        tvDescription.setText(msg);
        tv_BtnLeft.setText(leftBtn);
        tv_BtnRight.setText(rightBtn);

        if (buttonstatus){
            tv_BtnLeft.setVisibility(View.VISIBLE);
            // "확인", "동의" and any other unmatched label get color c1db177; only "삭제" gets cf55858.
            if (rightBtn.equals("확인")){
                tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c1db177));
            }else if (rightBtn.equals("동의")){
                tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c1db177));
            }else if (rightBtn.equals("삭제")){
                tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.cf55858));
            }else{
                tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c1db177));
            }

        }else {
            tv_BtnLeft.setVisibility(View.GONE);
            // With a single button, the right one takes color c666666 whatever its label is.
            tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c666666));
        }

        // 확인 버튼
        tv_BtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                // Dismiss runs after the callback returns, and also when no callback is set.
                dismiss();
            }
        });

        // 취소 버튼 클릭 시 다이얼로그 종료
        tv_BtnLeft.setOnClickListener(new View.OnClickListener() {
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
    private OnConfirmClickListener onConfirmClickListener;
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
