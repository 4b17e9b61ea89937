/*
 * Shows a notice dialog with a transparent window background and a single button that dismisses
 * it. It offers no callbacks. Since setCancelable keeps its default, back and outside taps also
 * close it.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

public class ProcessingDialog extends Dialog {

    private TextView tv_btnConfirm;

    public ProcessingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, as window features can only be requested before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_processing); // 다이얼로그 레이아웃
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 배경 투명하게 처리

        tv_btnConfirm = findViewById(R.id.tv_btnConfirm);

        tv_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
