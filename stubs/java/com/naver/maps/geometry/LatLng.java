/* Stand-in of the Naver Maps SDK's LatLng. */
package com.naver.maps.geometry;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
