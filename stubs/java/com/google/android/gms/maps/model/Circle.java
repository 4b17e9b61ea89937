/* Stand-in of Google Maps' Circle: a circle kept by the map stand-in. */
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }
}
