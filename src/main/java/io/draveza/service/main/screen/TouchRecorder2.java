package io.draveza.service.main.screen;

import android.view.MotionEvent;
import android.view.View;

public class TouchRecorder2 {

    /**
     * Only the first manager passed in is used to build the shared instance. Later arguments are
     * ignored.
     */
    public static TouchRecorder2 getInstance(ScreenManager manager) {
        if (instance == null) {
            synchronized (TouchRecorder2.class) {
                if (instance == null) {
                    instance = new TouchRecorder2(manager);
                }
            }
        }
        return instance;
    }

    public static TouchRecorder2 instance;

    public TouchRecorder2(final ScreenManager manager) {

    }

    public void onTouch(final View target, final MotionEvent event) {
    }
}
