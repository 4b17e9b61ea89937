/*
 * Shows a full-screen, non-cancelable dialog with a close button and two action buttons, and
 * setStatus leaves only one of the two action buttons visible. Callers register the history and
 * rejection callbacks through the setters. The click handlers wired in onCreate read those fields
 * at click time, so a listener set after show still takes effect.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

public class MyHouseConfirmAdministrationDialog extends Dialog {

    private Context mContext;

    private TextView tvBtnClose;            //닫기버튼
    private TextView tvBtnHistory;          //심사이력버튼
    private TextView tvBtnRejection;        //거부사유버튼

    private OnHistoryClickListener onHistoryClickListener;
    private OnRejectionClickListener onRejectionClickListener;

    public MyHouseConfirmAdministrationDialog(@NonNull Context context) {
        // Passing 0 as the theme resource makes the Dialog base class fall back to the context's
        // default dialog theme.
        this(context, 0);
    }

    public MyHouseConfirmAdministrationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_myhouse_confirm_administration_dialog);
        //화면 사이즈 100%
        Window window = getWindow();
        // Stretches the window to the full screen width and height instead of the wrap-content
        // size a dialog window normally gets.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //상단 상태바 색 제어
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the window draw in the status bar area, so the colour and light-status-bar flag set
        // next apply to this dialog's own status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.c000000));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        tvBtnClose = (TextView) findViewById(R.id.tvBtnClose);
        tvBtnHistory = (TextView) findViewById(R.id.tvBtnHistory);
        tvBtnRejection = (TextView) findViewById(R.id.tvBtnRejection);

    }

    /**
     * Dialog 생성
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches cannot close the dialog, so the close button or a
        // handled action is the only way out.
        setCancelable(false);

        tvBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener registered the tap is ignored and the dialog stays open;
                // dismiss only follows a delivered callback.
                if (onHistoryClickListener != null) {

                    onHistoryClickListener.OnHistoryClick();

                    dismiss();

                }

            }
        });

        tvBtnRejection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onRejectionClickListener != null) {

                    onRejectionClickListener.OnRejectionClick();

                    dismiss();

                }

            }
        });

    }

    // 심사이력 클릭
    public interface OnHistoryClickListener {
        void OnHistoryClick();
    }

    // 거부사유 클릭
    public interface OnRejectionClickListener {
        void OnRejectionClick();
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.onHistoryClickListener = listener;
    }

    public void setOnRejectionClickListener(OnRejectionClickListener listener) {
        this.onRejectionClickListener = listener;
    }

    public void setStatus(String status) {

        // A null status leaves both buttons as the layout set them. Any non-null value, including
        // an empty string, reaches the comparison below.
        if (status != null || !TextUtils.isEmpty(status)) {

            // Status "3010" shows the rejection button and hides history; every other code,
            // including an empty string, shows history and hides rejection.
            if (status.equals("3010")) {

                tvBtnRejection.setVisibility(View.VISIBLE);
                tvBtnHistory.setVisibility(View.GONE);

            } else {

                tvBtnRejection.setVisibility(View.GONE);
                tvBtnHistory.setVisibility(View.VISIBLE);

            }

        }

    }

}
