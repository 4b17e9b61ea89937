/*
 * Stand-in of Google Maps' GoogleMap. Play services' map renderer isn't here (under Robolectric it
 * never calls onMapReady), so this keeps the camera, markers, circles and listeners in memory,
 * calls the listeners as a map does after the camera moves (a marker tap that no listener takes
 * moves it there), and lets SupportMapFragment's view draw the markers on a plain background.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f, maxZoom = 21f;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    final float density;
    int width, height;

    GoogleMap(View view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
        this.width = view.getResources().getDisplayMetrics().widthPixels;
        this.height = view.getResources().getDisplayMetrics().heightPixels;
    }

    void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera reaches its place when the duration has passed; then callback and idle listener run. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        handler.postDelayed(() -> {
            apply(update);
            if (callback != null) callback.onFinish();
        }, durationMs);
    }

    private void apply(CameraUpdate update) {
        CameraPosition next = update.change.apply(this);
        camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)));
        view.invalidate();
        handler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    /** The markers on the map now, in the order they were added (what a user sees). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** A tap on a marker, as the renderer would report it; one the listener leaves moves the camera to the marker, as Google Maps does. */
    public boolean clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        return false;
    }
}
