/*
 * Last step of the camera chain: reads the values stored in MoveCameraRunnable through the
 * callback and passes them to mainActivity.afterSearchResultClicked.
 */
package com.nornetro.dukkubitwo.maps;

class DelayedClickRunnable implements Runnable {

    final CameraAnimationCallback callback;

    DelayedClickRunnable(CameraAnimationCallback c) {
        this.callback = c;
    }

    @Override
    public void run() {
        MoveCameraRunnable r = callback.runnable;
        r.mainActivity.afterSearchResultClicked(r.latLng, r.name, r.address, r.roadAddress, r.category, r.type, r.position);
    }
}
