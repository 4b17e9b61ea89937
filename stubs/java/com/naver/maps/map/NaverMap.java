/*
 * Stand-in of the Naver Maps SDK's NaverMap (a map renderer isn't rebuilt): keeps the camera and
 * overlays, tells the camera listeners when the camera moves and has its MapView drawn again.
 */
package com.naver.maps.map;

import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.CircleOverlay;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {
    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public static final int REASON_DEVELOPER = 0;

    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    public final List<CircleOverlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private double zoom;
    private final View view;

    NaverMap(View view) {
        this.view = view;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) l.onCameraChange(REASON_DEVELOPER, false);
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public double getCameraZoom() {
        return zoom;
    }
}
