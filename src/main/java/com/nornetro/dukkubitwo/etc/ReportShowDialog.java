/*
 * Shows an informational dialog on a transparent window whose only button closes it.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nornetro.dukkubitwo.R;

/**
 * 내가 제보한 매물 보기 에 대한 다이얼로그
 */
public class ReportShowDialog extends Dialog {

    /**
     * Stored from the constructor. The one-argument constructor leaves it null.
     */
    private String type;

    public ReportShowDialog(Context context) {
        // Delegates with a null type, so both constructors set up the dialog the same way.
        this(context , null);
    }


    public ReportShowDialog(Context context, String type) {
        super(context);
        this.type = type;
    }


    private void initView() {
        // The confirm button only dismisses and reports nothing back to the caller.
        findViewById(R.id.tv_btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_show);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView();
    }

}
