/*
 * Shows a fixed duplicate-report notice from the dialog_report_duplicate layout on a transparent
 * window, and closes itself through cancel() when its OK view is tapped.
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
import androidx.annotation.StyleRes;

import com.nornetro.dukkubitwo.R;

public class ReportDuplicateDialog extends Dialog {
    private TextView btn_ok;

    public ReportDuplicateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Lets the caller supply a theme in place of the default dialog theme.
     */
    public ReportDuplicateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because window features must be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_duplicate);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() notifies any cancel listener before dismissing the dialog.
                cancel();
            }
        });
    }
}
