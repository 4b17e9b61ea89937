/*
 * Stand-in of the Naver Maps SDK's MapView: a plain view that hands over its NaverMap and draws
 * the map's circle overlays and its camera position (a cross at the centre) on a plain background
 * (no tiles).
 */
package com.naver.maps.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.CircleOverlay;

public class MapView extends FrameLayout {
    private final NaverMap map = new NaverMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /** Web Mercator's y of a latitude, as a share of the world's size. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        LatLng target = map.getCameraTarget();
        double worldSize = 256 * density * Math.pow(2, map.getCameraZoom());
        for (CircleOverlay circle : map.overlays) {
            LatLng center = circle.getCenter();
            float x = cx + (float) ((center.longitude - target.longitude) / 360 * worldSize);
            float y = cy + (float) ((mercatorY(target.latitude) - mercatorY(center.latitude)) * worldSize);
            float radius = (float) (circle.getRadius() / (40075016.686 * Math.cos(Math.toRadians(center.latitude)) / worldSize));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getColor());
            canvas.drawCircle(x, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(circle.getOutlineColor());
            canvas.drawCircle(x, y, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx - 8 * density, cy, cx + 8 * density, cy, paint);
        canvas.drawLine(cx, cy - 8 * density, cx, cy + 8 * density, paint);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
