/*
 * Stand-in of Google Maps' Projection: Web Mercator between positions and the map view's pixels
 * (256 dp tiles), for the camera the map holds.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double centerX, centerY, worldSize;
    private final int width, height;

    Projection(GoogleMap map) {
        this(map, map.getCameraPosition().zoom);
    }

    /** The map's view at another zoom (its world's pixels there). */
    Projection(GoogleMap map, double zoom) {
        worldSize = 256 * map.density * Math.pow(2, zoom);
        centerX = x(map.getCameraPosition().target.longitude);
        centerY = y(map.getCameraPosition().target.latitude);
        width = map.width;
        height = map.height;
    }

    double x(double lng) {
        return (lng + 180) / 360 * worldSize;
    }

    double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng position) {
        return new Point((int) Math.round(x(position.longitude) - centerX + width / 2.0),
                (int) Math.round(y(position.latitude) - centerY + height / 2.0));
    }

    /** The position at a point of the world's pixels. */
    LatLng at(double wx, double wy) {
        double lng = wx / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        return new LatLng(lat, lng);
    }

    public LatLng fromScreenLocation(Point point) {
        return at(point.x - width / 2.0 + centerX, point.y - height / 2.0 + centerY);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
    }
}
