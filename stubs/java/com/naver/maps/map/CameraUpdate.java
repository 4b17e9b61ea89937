/* Stand-in of the Naver Maps SDK's CameraUpdate: a target and zoom. */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    final LatLng target;
    final double zoom;

    private CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom);
    }
}
