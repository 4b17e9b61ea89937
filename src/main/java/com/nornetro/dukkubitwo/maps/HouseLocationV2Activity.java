/*
 * Shows one location on a Naver map as a circle overlay. onCreate reads lat, lng, a string radius
 * and vaddr from the intent. It then calls init, which wires the back button and requests the map,
 * and after that passes the saved state to the MapView. Each activity lifecycle callback is
 * forwarded to the MapView after the superclass call. When the map is ready, onMapReady moves the
 * camera to the point at zoom 14 and draws the circle. A vaddr of "1" makes the circle
 * transparent; any other value tints it.
 */
package com.nornetro.dukkubitwo.maps;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.CircleOverlay;

public class HouseLocationV2Activity extends Activity implements OnMapReadyCallback {

    private TextView tvBtnback;//지도화면 돌아가기 버튼
    private MapView mMapView;


    private double latitude;
    private double longitude;
    private String vaddr = "";
    private String radius = "";

    private CameraUpdate mCameraUpdate;




    /**
     * Must run after setContentView because it looks up views in that layout. It must also run
     * before mMapView.onCreate, which needs mMapView assigned.
     */
    private void init() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        tvBtnback = (TextView) findViewById(R.id.tvBtnback);
        tvBtnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //맵뷰 동작
        mMapView.getMapAsync(this);

        mMapView.setClickable(true);
        mMapView.setEnabled(true);
        mMapView.setFocusable(true);
        mMapView.setFocusableInTouchMode(true);
        mMapView.requestFocus();
    }

    private void setCircle() {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_location_v2);

        // RECEIVE ARGUMENTS------------------------------------------------
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("lat", 0);
        longitude = intent.getDoubleExtra("lng", 0);
        // radius comes as text and is parsed with Double.parseDouble in onMapReady, so it must be
        // present and numeric, e.g. "50" gives a 50-metre circle. A missing extra leaves vaddr and
        // radius null.
        radius = intent.getStringExtra("radius");
        vaddr = intent.getStringExtra("vaddr");
        //------------------------------------------------------------------

        MDEBUG.d("latitude : " + latitude);

        MDEBUG.d("longitude : " + longitude);

        MDEBUG.d("vaddr : " + vaddr);

        MDEBUG.d("radius : " + radius);

        init();
        // Hands the saved state to the map view so it can restore its own state.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * This and the lifecycle overrides below each forward the matching event to mMapView after the
     * superclass call.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * 맵 콜백 가져오기
     */
    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {

        MDEBUG.d("naverMap : " + naverMap);

        naverMap.addOnCameraChangeListener(new NaverMap.OnCameraChangeListener() {
          @Override
          public void onCameraChange(int reason, boolean animated) {

          }
        });

        // Jumps without animation to the given point at zoom 14.
        mCameraUpdate = CameraUpdate.scrollAndZoomTo(new LatLng(latitude,longitude),14);
        naverMap.moveCamera(mCameraUpdate);

        CircleOverlay two = new CircleOverlay();
        two.setCenter(new LatLng(latitude, longitude));
        two.setRadius(Double.parseDouble(radius));
        // Outline and fill share one rule. With vaddr "1", both are colorTransparent, so the
        // circle is not visible. With an empty vaddr or any other value, such as "0", both use
        // colorAccent_alpha_70.
        two.setOutlineColor(UtilsClass.isEmpty(vaddr) || !vaddr.equals("1")
                ? getResources().getColor(R.color.colorAccent_alpha_70)
                : getResources().getColor(R.color.colorTransparent));
        two.setColor(UtilsClass.isEmpty(vaddr) || !vaddr.equals("1")
                ? getResources().getColor(R.color.colorAccent_alpha_70)
                : getResources().getColor(R.color.colorTransparent));
        // Setting the map attaches the overlay and makes it visible, which is why all its
        // properties are set first.
        two.setMap(naverMap);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

}
