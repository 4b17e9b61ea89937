/*
 * Stand-in of the Draveza SDK's scroll tracker (outside code): listens to the scroll views the app
 * names (Draveza.addScrollView) and to the one a touch lands in, keeps how far each was scrolled
 * on the current screen, and when the screen is left (flush) records one scroll event per view:
 * type 8196, from where it began to the deepest place reached.
 */
package io.draveza.service.main.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.draveza.service.main.Core;
import io.draveza.service.main.callback.ScreenShotCallback;
import io.draveza.service.main.custom.ScrollListenerWrapper;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.logging.ViewListenerInspector;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.service.buffer.ActionBuffer;
import io.draveza.service.main.util.HabitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TouchTracker extends ViewRecorder.TouchTracker {
    public static final int SCROLL = 8196;

    private static final TouchTracker INSTANCE = new TouchTracker();

    /** Per view: {offset when the screen began, offset now, deepest offset}. */
    private final Map<View, int[]> scrolls = new LinkedHashMap<>();
    private final Map<Integer, ScreenShotCallback> callbacks = new HashMap<>();
    private final List<View> candidates = new ArrayList<>();
    private View trackedView;

    public static TouchTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        scrolls.clear();
        candidates.clear();
        trackedView = null;
    }

    public void setScrollView(View view) {
        synchronized (this) {
            if (!scrolls.containsKey(view)) scrolls.put(view, new int[3]);
            callbacks.put(System.identityHashCode(view), new ScreenShotCallback());
        }
        if (view instanceof RecyclerView) {
            new ScrollTracker(this).attachListener(view);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).setOnScrollListener(new ScrollListenerWrapper(ViewListenerInspector.getScrollChangeListener(view)) {
                @Override
                public void onScroll(AbsListView list, int first, int visible, int total) {
                    super.onScroll(list, first, visible, total);
                    View top = list.getChildAt(0);
                    int offset = top == null ? 0 : first * top.getHeight() - top.getTop();
                    recordScroll(list, offset - offsetOf(list));
                }
            });
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, x, y, oldX, oldY) -> recordScroll(v, y - oldY));
        } else {
            view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> recordScroll(v, y - oldY));
        }
    }

    private synchronized int offsetOf(View view) {
        int[] s = scrolls.get(view);
        return s == null ? 0 : s[1];
    }

    @Override
    public synchronized void recordScroll(View view, int dy) {
        int[] s = scrolls.get(view);
        if (s == null) scrolls.put(view, s = new int[3]);
        s[1] += dy;
        s[2] = Math.max(s[2], s[1]);
    }

    /** Records the scrolls of the screen being left, and starts the next screen where they are. */
    public void flush() {
        List<ActionEvent> events = new ArrayList<>();
        String screen = ScreenManager.getInstance().getCurrentScreenKey();
        synchronized (this) {
            for (Map.Entry<View, int[]> e : scrolls.entrySet()) {
                int[] s = e.getValue();
                if (s[2] != s[0]) {
                    View v = e.getKey();
                    TouchEvent scroll = new TouchEvent(SCROLL, Core.getInstance().getParentId(), 0, s[0], 0, s[2], 0);
                    events.add(new ActionEvent(new ElementInfo(screen, HabitUtils.getItemId(v),
                            v.getClass().getSimpleName(), v.getWidth(), v.getHeight(), 0, 0), scroll));
                }
                s[0] = s[1];
                s[2] = s[1];
            }
        }
        for (ActionEvent event : events) ActionBuffer.getInstance().addAction(event);
    }

    public synchronized boolean isTracking() {
        return trackedView != null;
    }

    /** The touched scroll view becomes the tracked one; offset gets the touch's start in it. */
    public synchronized void trackView(View view, int[] offset) {
        trackedView = view;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        offset[0] = -location[0];
        offset[1] = -location[1];
    }

    public synchronized int[] getScrollOffset() {
        return trackedView == null ? new int[2] : new int[]{trackedView.getScrollX(), offsetOf(trackedView)};
    }

    public synchronized void addScrollCandidate(View view) {
        if (!candidates.contains(view)) candidates.add(view);
    }

    public synchronized View getTrackedView() {
        return trackedView;
    }

    /** The view a scroll capture takes: the tracked one, else a visible scroll view of the screen. */
    public synchronized View getTargetView() {
        return trackedView != null ? trackedView : candidates.isEmpty() ? null : candidates.get(0);
    }

    public ViewGroup getCurrentRoot() {
        return ScreenManager.getInstance().hasCurrentScreen() ? ScreenManager.getInstance().getCurrentScreen().getRootLayout() : null;
    }

    public synchronized ScreenShotCallback getCallback(int viewHash) {
        return callbacks.get(viewHash);
    }

    public File getStorageDir() {
        File dir = new File(SessionManager.getInstance().getCacheDir(), "s_s");
        dir.mkdirs();
        return dir;
    }

    public File getScreenshotDirectory() {
        return getStorageDir();
    }
}
