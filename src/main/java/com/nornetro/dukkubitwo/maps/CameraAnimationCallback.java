/*
 * Once the one-second camera animation started by MoveCameraRunnable finishes, waits another
 * second on a Handler and then runs DelayedClickRunnable.
 */
package com.nornetro.dukkubitwo.maps;

import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;

class CameraAnimationCallback implements GoogleMap.CancelableCallback {

    final MoveCameraRunnable runnable;

    CameraAnimationCallback(MoveCameraRunnable o) {
        this.runnable = o;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        new Handler().postDelayed(new DelayedClickRunnable(this), 1000);
    }
}
