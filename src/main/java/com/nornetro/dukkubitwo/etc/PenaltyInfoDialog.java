/*
 * Shows a non-cancelable dialog giving a penalty period, closed only by its confirm button. The
 * constructor stores the start and finish strings, and onCreate converts both with
 * UtilsClass.transDateformatyyyymmdd into one label when the dialog is first shown. The dates must
 * therefore be supplied at construction.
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

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

public class PenaltyInfoDialog extends Dialog {

    private Context mContext;

    private TextView tv_Penalty_date, tv_btn_Confirm;

    /**
     * Raw date strings kept until onCreate builds the label; they must be in whatever form
     * transDateformatyyyymmdd accepts.
     */
    private String start_date;
    private String finish_date;

    public PenaltyInfoDialog(@NonNull Context context, String start_date, String finish_date) {
        super(context);

        mContext = context;
        this.start_date = start_date;
        this.finish_date = finish_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_penalty_info); // 다이얼로그 레이아웃
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 배경 투명하게 처리
        setCancelable(false); // 뒤로가기, 다이얼로그창 밖을 누를 경우 창이 닫히지 않도록 false

        tv_Penalty_date = findViewById(R.id.tv_Penalty_date);
        tv_btn_Confirm = findViewById(R.id.tv_btn_Confirm);

        // Both dates go through the same helper, giving a label of the form "(패널티기간 : A ~ B)".
        tv_Penalty_date.setText("(패널티기간 : " + UtilsClass.transDateformatyyyymmdd(start_date)  + " ~ " + UtilsClass.transDateformatyyyymmdd(finish_date) + ")");

        tv_btn_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setPenaltyDate(String start, String finish) {

    }
}
