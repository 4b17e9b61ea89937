/* Stand-in of the Naver Maps SDK's CircleOverlay: kept by the NaverMap it is set on, drawn by its MapView. */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public class CircleOverlay {
    private LatLng center;
    private double radius;
    private int outlineColor, color;
    private NaverMap map;

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMap(NaverMap map) {
        if (this.map != null) this.map.overlays.remove(this);
        this.map = map;
        if (map != null) map.overlays.add(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getColor() {
        return color;
    }

    public int getOutlineColor() {
        return outlineColor;
    }
}
