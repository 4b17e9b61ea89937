/* Stand-in of the Maps utility library's ClusterItem (that library needs play-services-maps). */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
