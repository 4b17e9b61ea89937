package io.draveza.service.main.screen;

import android.view.MotionEvent;
import android.view.View;

public class TouchInfoRecorder {

    /**
     * Only the first manager passed in is used to build the shared instance. Later arguments are
     * ignored.
     */
    public static TouchInfoRecorder getInstance(ScreenManager manager) {
        if (instance == null) {
            synchronized (TouchInfoRecorder.class) {
                if (instance == null) {
                    instance = new TouchInfoRecorder(manager);
                }
            }
        }
        return instance;
    }

    public static TouchInfoRecorder instance;

    public TouchInfoRecorder(final ScreenManager manager) {

    }

    public void onTouch(final View target, final MotionEvent event) {
    }
}
