/*
 * First step of a three-step chain. It stores a place's coordinates, text fields, type and
 * position, then animates the map camera to those coordinates at zoom 15 over 1000 ms. When the
 * animation finishes, CameraAnimationCallback waits a further second and runs
 * DelayedClickRunnable. That runnable reads these same stored values back and passes them to
 * mainActivity.afterSearchResultClicked.
 */
package com.nornetro.dukkubitwo.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class MoveCameraRunnable implements Runnable {
    final MainActivity mainActivity;
    final LatLng latLng;
    final String name;
    final String address;
    final String roadAddress;
    final String category;
    final int type, position;

    MoveCameraRunnable(MainActivity act,
                                LatLng latLng,
                                String name,
                                String address,
                                String roadAddress,
                                String category,
                                int type,
                                int position) {
        this.mainActivity = act;
        this.latLng = latLng;
        this.name = name;
        this.address = address;
        this.roadAddress = roadAddress;
        this.category = category;
        this.type = type;
        this.position = position;
    }

    @Override
    public void run() {
        // If the activity has no map yet or no coordinates were given, nothing is animated and
        // afterSearchResultClicked is never reached for this run.
        if (mainActivity.mMap != null && latLng != null) {
            mainActivity.mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            latLng, 15f
                    ),
                    1000,
                    new CameraAnimationCallback(this)
            );
        }
    }
}
