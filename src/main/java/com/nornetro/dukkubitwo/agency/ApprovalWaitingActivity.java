package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class ApprovalWaitingActivity extends NornetroAppBaseActivity {

    private String bsnmCmpnm = "";
    private String brkrNm = "";
    private String id = "";

    private TextView tv_BtnBack;
    private ImageView iv_ExError;
    private TextView tv_PtOperatorname;
    private TextView tv_PtMastername;
    private TextView tv_PtBrokerregCode;
    private ImageView iv_NsdiError;
    private TextView tv_Operatorname;
    private TextView tv_Mastername;
    private TextView tv_BrokerregCode;
    private TextView tv_BtnWaiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_approval_waiting);

        Intent intent = getIntent();
        // These replace the "" defaults with the intent's values before settingview copies them
        // into the text views.
        bsnmCmpnm = intent.getStringExtra("bsnmCmpnm");
        brkrNm = intent.getStringExtra("brkrNm");
        id = intent.getStringExtra("id");

        init();
    }

    private void init() {
        viewInit();
        settingview();
    }

    private void settingview() {
        tv_PtOperatorname.setText(bsnmCmpnm);
        tv_PtMastername.setText(brkrNm);
        tv_PtBrokerregCode.setText(id);

        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No data is attached, so the caller gets only the result code.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Disabled, and its click handler is empty, so tapping it has no effect.
        tv_BtnWaiting.setEnabled(false);
        tv_BtnWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void viewInit() {
        tv_BtnBack = findViewById(R.id.tv_BtnBack);
        iv_ExError = findViewById(R.id.iv_ExError);
        tv_PtOperatorname = findViewById(R.id.tv_PtOperatorname);
        tv_PtMastername = findViewById(R.id.tv_PtMastername);
        tv_PtBrokerregCode = findViewById(R.id.tv_PtBrokerregCode);
        iv_NsdiError = findViewById(R.id.iv_NsdiError);
        tv_Operatorname = findViewById(R.id.tv_Operatorname);
        tv_Mastername = findViewById(R.id.tv_Mastername);
        tv_BrokerregCode = findViewById(R.id.tv_BrokerregCode);
        tv_BtnWaiting = findViewById(R.id.tv_BtnWaiting);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK the same way tv_BtnBack does; set before super finishes the screen.
        setResult(RESULT_OK);
        super.onBackPressed();

        MDEBUG.d("backbitton");
        finish();
    }
}
