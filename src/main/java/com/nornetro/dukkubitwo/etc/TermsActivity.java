/*
 * Displays the page at the URL passed in the "url" extra inside a WebView, with a back area that
 * closes the screen. Both opening and closing play slide animations.
 */
package com.nornetro.dukkubitwo.etc;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

public class TermsActivity extends NornetroAppBaseActivity {

    private LinearLayout area_back;
    private WebView notice;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_terms);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is passed to loadUrl exactly as received, with no check.
        String url = getIntent().getStringExtra("url");

        notice = findViewById(R.id.notice);
        // JavaScript is enabled so scripted pages render, while file access is turned off for this
        // WebView.
        notice.getSettings().setJavaScriptEnabled(true);
        notice.getSettings().setAllowFileAccess(false);
        notice.loadUrl(url);
    }
}
