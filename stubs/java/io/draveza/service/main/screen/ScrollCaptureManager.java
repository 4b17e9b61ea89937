/* Stand-in of the Draveza SDK's scroll capture manager (outside code): the view a scroll capture would take. */
package io.draveza.service.main.screen;

import android.view.View;

public class ScrollCaptureManager {
    private static final ScrollCaptureManager INSTANCE = new ScrollCaptureManager();

    public static ScrollCaptureManager getInstance() {
        return INSTANCE;
    }

    public View getScrollTarget() {
        return TouchTracker.getInstance().getTargetView();
    }
}
