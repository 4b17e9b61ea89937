/* Stand-in of Google Maps' CameraUpdateFactory. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /** The bounds centred in the map view at the greatest zoom that shows them inside the padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            Projection world = new Projection(map, 0);
            double west = world.x(bounds.southwest.longitude), east = world.x(bounds.northeast.longitude);
            double north = world.y(bounds.northeast.latitude), south = world.y(bounds.southwest.latitude);
            double scale = Math.min((map.width - 2 * padding) / (east - west), (map.height - 2 * padding) / (south - north));
            return new CameraPosition(world.at((west + east) / 2, (north + south) / 2), (float) (Math.log(scale) / Math.log(2)));
        });
    }
}
