package io.draveza.service.main.screen;

import androidx.recyclerview.widget.RecyclerView;

import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.screen.ViewRecorder.TouchTracker;

public class ScrollTracker {

    TouchTracker target;

    public ScrollTracker(final TouchTracker target) {
        this.target = target;
    }

    /**
     * Forwards only vertical movement. Calls with dy 0, such as purely horizontal scrolls, are
     * dropped. recordScroll failures are reported rather than thrown into RecyclerView's scroll
     * dispatch.
     */
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy != 0) {
                try {
                    target.recordScroll(recyclerView, dy);
                } catch (Exception e) {
                    ErrorReporter.reportError("addScrollView::onScroll", e);
                }
            }
        }
    };

    /**
     * Lets callers check the type before attachListener, which casts.
     */
    public static boolean isRecyclerView(Object view) {
        if (view instanceof RecyclerView) {
            return true;
        }
        return false;
    }

    /**
     * Removing before adding keeps a single registration when this runs repeatedly on the same
     * view. A view that isn't a RecyclerView fails the cast, and the error is reported.
     */
    public void attachListener(Object view) {
        try {
            ((RecyclerView) view).removeOnScrollListener(listener);
            ((RecyclerView) view).addOnScrollListener(listener);
        } catch (Exception e) {
            ErrorReporter.reportError("addChaseListener", e);
        }
    }


}
