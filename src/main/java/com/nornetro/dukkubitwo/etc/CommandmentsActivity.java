/*
 * Shows a static screen from its layout and closes it with finish when the close button is tapped.
 */
package com.nornetro.dukkubitwo.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

public class CommandmentsActivity extends NornetroAppBaseActivity {
    private TextView tv_btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_commandments);

        tv_btn_close = findViewById(R.id.tv_btn_close);

        tv_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the activity without setting a result.
                finish();
            }
        });
    }
}
