/* Stand-in of the Draveza SDK's view recorder types (outside code): what a scroll listener reports to. */
package io.draveza.service.main.screen;

import android.view.View;

public class ViewRecorder {

    public abstract static class TouchTracker {
        /** The view scrolled by dy pixels (down is positive). */
        public abstract void recordScroll(View view, int dy);
    }
}
