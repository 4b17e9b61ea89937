/*
 * Shows a message dialog that cannot be cancelled, at 85% of the screen width, with a left and a
 * right button whose labels come from the caller. The buttonstatus flag chooses a two-button
 * layout or a single grey right button. In the two-button case, the right button's text color
 * depends on its label. The right button reports to the confirm callback and the left one to the
 * cancel callback, and each then dismisses.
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
 * 기본 타이틀과 확인과 취소 형태의 Dialog
 */
public class BasicDialog extends Dialog {

    private TextView tv_Title, tv_BtnLeft, tv_BtnRight;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private Activity mActivity;
    private String msg;
    private String leftBtn;
    private String rightBtn;
    /**
     * True shows both buttons. False hides the left one and colors the right one c666666.
     */
    private boolean buttonstatus = false;


    /**
     * The text is stored here and applied in onCreate. rightbtn must be non-null when buttonstatus
     * is true, because its label is compared with equals.
     */
    public BasicDialog(@NonNull Activity context, String msg, boolean buttonstatus,String leftbtn,String rightbtn) {
        super(context);
        this.mActivity = context;
        this.msg = msg;
        this.buttonstatus = buttonstatus;
        this.leftBtn = leftbtn;
        this.rightBtn = rightbtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_basic);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        if(mActivity != null){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayMetrics dm = UtilsClass.getDeviceMetrics(mActivity);
            // For example, a 720 px wide screen gives (int)(720 * 0.85) = 612 px.
            int screenwidht = (int)(dm.widthPixels * 0.85);
            lp.width = screenwidht;
            getWindow().setAttributes(lp);
        }

        tv_BtnLeft = findViewById(R.id.tv_BtnLeft);
        tv_BtnRight = findViewById(R.id.tv_BtnRight);
        tv_Title = findViewById(R.id.tv_Title);

        tv_Title.setText(msg);
        tv_BtnLeft.setText(leftBtn);
        tv_BtnRight.setText(rightBtn);

        if(buttonstatus){
            tv_BtnLeft.setVisibility(View.VISIBLE);
            // Only the label "삭제" changes the color, to cf55858. "확인" and every other label get
            // c1db177, so the first check and the inner else have the same result.
            if(rightBtn.equals("확인")){
                tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c1db177));
            }else{
                //삭제 버튼
                if(rightBtn.equals("삭제")){
                    tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.cf55858));
                }else{
                    tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c1db177));
                }

            }

        }
        else{
            // In single-button mode the left button is gone and cancelling is disabled, so the
            // right button is the only way to close the dialog.
            tv_BtnLeft.setVisibility(View.GONE);
            tv_BtnRight.setTextColor(mActivity.getResources().getColor(R.color.c666666));
        }

        tv_BtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
                // Dismiss runs after the callback and also when no listener is set.
                dismiss();
            }
        });

        tv_BtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancelClick();
                }
                // The cancel callback is only reachable when buttonstatus made the left button
                // visible.
                dismiss();
            }
        });
    }

    public interface OnCancelClickListener{
        void onCancelClick();
    }
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
