/*
 * Non-cancelable dialog that shows one of two fixed notices explaining why a listing's exact
 * location is not shown, with a single exit button. The caller must call setStatus before the
 * dialog is first shown, because onCreate copies content into the title view only once. The exit
 * button notifies an optional listener and then dismisses the dialog.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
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

public class LocationInfoDialog extends Dialog {

    private Activity mActivity;

    private OnExitClickListener onExitClickListener;
    private OnCancelClickListener onCancelClickListener;

    private TextView tv_btn_Exit;
    private TextView tv_Title1;

    /**
     * Stays empty if setStatus is never called, or is called with a value other than the two
     * handled ones, which leaves the title blank.
     */
    private String content = "";

    public LocationInfoDialog(@NonNull Activity context) {
        super(context);

        mActivity = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_locationinfo);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The back key and touches outside don't close the dialog, so the user leaves through the
        // exit button.
        setCancelable(false);

        if (mActivity != null) {
            WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
            // The width is 85 percent of the device width in pixels, truncated by the int cast.
            // For example, 1080 gives 918.
            lpWindow.width = (int) (UtilsClass.getDeviceMetrics(mActivity).widthPixels * 0.85);
            getWindow().setAttributes(lpWindow);

        }

        tv_btn_Exit = findViewById(R.id.tv_btn_Exit);
        tv_Title1 = findViewById(R.id.tv_Title1);

        tv_Title1.setText(content);

        tv_btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is read at click time, so one set after show still gets the event.
                // It runs before dismiss.
                if (onExitClickListener != null) onExitClickListener.onExitClick();

                dismiss();
            }
        });

    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){

        this.onCancelClickListener = onCancelClickListener;

    }

    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {

        this.onExitClickListener = onExitClickListener;

    }

    /**
     * Calling this after onCreate has run changes content but not the text on screen. status must
     * not be null, since equals is called on it.
     */
    public void setStatus(String status) {

        // 위치 표시 안됨
        if (status.equals("vaddr")) {
            content = "택지 개발 등으로 지번이 부여되지 않거나, 도로명 주소, 블록 주소인 임시 주소 상태의 매물로 정확한 위치를 표시할 수 없습니다. 정확한 위치는 등록자에게 문의해주세요.";
        }
        // 오차범위 내 매물 위치
        else if (status.equals("naver")) {
            content = "하늘집은 제휴 업체의 매물정보 기밀 유지를 위해 정확한 위치를 표시하지 않으나 지도 범위 내 매물이 위치해 있습니다. 정확한 위치는 등록자에게 문의해주세요.";
        }

    }

    public interface OnExitClickListener {

        void onExitClick();

    }

    public interface OnCancelClickListener {

        void onCancelClick();

    }

}
