/*
 * Stand-in of Google Maps' SupportMapFragment: its view draws the map's circles and marker images
 * on a plain background (no tiles), and getMapAsync hands over the GoogleMap once the view exists.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        MapCanvas canvas = new MapCanvas(inflater.getContext());
        map = new GoogleMap(canvas);
        canvas.map = map;
        return canvas;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else ready(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        getView().post(() -> callback.onMapReady(map));
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    private static final class MapCanvas extends FrameLayout {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
            setWillNotDraw(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            map.setSize(w, h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Projection projection = map.getProjection();
            for (Circle circle : map.circles) {
                Point c = projection.toScreenLocation(circle.getCenter());
                double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(circle.getCenter().latitude))
                        / Math.pow(2, map.getCameraPosition().zoom) / map.density;
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(c.x, c.y, (float) (circle.getRadius() / metersPerPixel), paint);
            }
            List<Marker> markers = new ArrayList<>(map.markers);
            markers.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
            for (Marker marker : markers) {
                Point p = projection.toScreenLocation(marker.getPosition());
                if (marker.getIcon() != null) {
                    android.graphics.Bitmap b = marker.getIcon().getBitmap();
                    canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, 8 * map.density, paint);
                }
            }
        }
    }
}
