/* Stand-in of Google Maps' UiSettings: the gesture switches, kept. */
package com.google.android.gms.maps;

public final class UiSettings {
    boolean tiltGestures = true;
    boolean rotateGestures = true;

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }
}
