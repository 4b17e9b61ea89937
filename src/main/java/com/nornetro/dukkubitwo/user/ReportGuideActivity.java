/*
 * Shows a static guide layout with a slide-in transition. init and its two helpers have empty
 * bodies, so the screen only displays content. Like the other screens here, it closes immediately
 * if it is recreated from saved state.
 */
package com.nornetro.dukkubitwo.user;

import android.os.Bundle;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

public class ReportGuideActivity extends NornetroAppBaseActivity {

    private void init() {

        viewInit();
        settingview();

    }

    private void settingview() {
    }

    private void viewInit() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_reportguide);
        init();
    }

}
