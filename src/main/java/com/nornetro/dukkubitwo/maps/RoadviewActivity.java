/*
 * Shows a street-level view of a coordinate by loading a server page in a WebView. It reads the
 * lat and lng string extras from the launching intent and appends them to the server address as
 * path segments. Opening and closing use paired slide animations, and tapping the back area closes
 * the screen.
 */
package com.nornetro.dukkubitwo.maps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

public class RoadviewActivity extends NornetroAppBaseActivity {
    private WebView roadview;
    private String lat, lng;

    private LinearLayout area_back;

    @Override
    public void finish() {
        super.finish();

        // This runs after super.finish so the right-slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance is closed at once instead of being rebuilt, so the screen is not
        // shown again after recreation.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // 1.액티비티가 이동할 때 좌에서 우로
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

        setContentView(R.layout.activity_roadview);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //넘어온값 받기
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A missing extra gives null, which becomes the text "null" in the URL.
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");

        roadview = findViewById(R.id.roadview);

        roadview.getSettings().setJavaScriptEnabled(true); //자바스크립트 활성화
        roadview.getSettings().setAllowFileAccess(false);      // 페이지안에서의 파일 실행은 금지한다.

        // For example, lat "37.5" and lng "127.0" give the server address followed by
        // "roadview/37.5/127.0".
        String url = getResources().getString(R.string.server_address) + "roadview/" + lat + "/" + lng;
        roadview.loadUrl(url);
    }
}
