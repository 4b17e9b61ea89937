/*
 * Shows one location on a Google map as a filled circle in the accent colour. onCreate reads the
 * lat, lng and radius extras into fields and requests the map asynchronously. onMapReady then
 * limits zoom and gestures and calls setHouseLocation, which draws the circle and centres the
 * camera on it. setHouseLocation uses map and the three fields, so it needs onMapReady to have run
 * and the extras to have been read first.
 */
package com.nornetro.dukkubitwo.maps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class HouseLocationActivity extends NornetroAppBaseActivity implements OnMapReadyCallback {

    private LinearLayout area_back;
    private GoogleMap map;


    /**
     * Circle radius in metres. onCreate overwrites it with the radius extra, which also falls back
     * to 50 when the extra is missing.
     */
    private double radius = 50.0;
    private double latitude;
    private double longitude;

    @Override
    public void finish() {
        super.finish();
        // Plays the closing slide, which reverses the opening one set in onCreate.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //액티비티 애니메이션
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_location);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is only available later in onMapReady; nothing in onCreate uses the map field.
        mapFragment.getMapAsync(this);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);

        // RECEIVE ARGUMENTS------------------------------------------------
        Intent intent = getIntent();
        // Missing extras give 0, which puts the circle at latitude 0, longitude 0.
        latitude = intent.getDoubleExtra("lat",0);
        longitude = intent.getDoubleExtra("lng",0);
        radius = intent.getDoubleExtra("radius",50);
        //------------------------------------------------------------------

        //BTN BACK CLICK
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * 맵 콜백 가져오기
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Zoom cannot go below level 10, and with tilt and rotation disabled the map stays flat
        // and north-up.
        map.setMinZoomPreference(10);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        setHouseLocation();
    }

    public void setHouseLocation(){
        CircleOptions options = new CircleOptions().center(new LatLng(latitude,longitude)).radius(radius).strokeColor(ContextCompat.getColor(this,R.color.colorAccent)).fillColor(ContextCompat.getColor(this,R.color.colorAccent_alpha_70));
        map.addCircle(options);
        // Jumps without animation to the circle's centre at zoom 16.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude),16));
    }
}
