/*
 * Shows a fixed completion message after a report or listing evaluation, with one OK button that
 * runs an optional confirm callback and then closes the dialog. If it was built with an Activity,
 * pressing back also finishes that Activity.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;

/**
 * 제보 / 매물평가에 대한 제보 완료 다이얼로그
 */
public class ReportEvaluationCompleteDialog extends Dialog {

    // 버튼들
    TextView confirmButton;

    // 이벤트 리스너들
    PushAgreementDialog.OnConfirmClickListener confirmClickListener;

    /**
     * Only the Activity constructor sets this. When it stays null, back only dismisses the dialog.
     */
    Activity activity = null;

    public ReportEvaluationCompleteDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }
    /**
     * ReportEvaluationDialog passes a field declared as Context, so Java picks this overload at
     * compile time. Dialogs created that way never finish an Activity on back.
     */
    public ReportEvaluationCompleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_evaluation_complete);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. The dialog closes whether or not a listener was set.
                if (ReportEvaluationCompleteDialog.this.confirmClickListener != null) {
                    ReportEvaluationCompleteDialog.this.confirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog if it is showing, then finishes the stored Activity if there
        // is one. The key is still passed to super, so the default back handling runs too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isShowing())
                dismiss();
            if(this.activity != null){
                activity.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    // Getter / Setter ////////////////////////////////////////////////////////////////////////////
    //이벤트 리스너 /////////////////////////////////////////
    public void setOnConfirmClickListener(PushAgreementDialog.OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }
}
