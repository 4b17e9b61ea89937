/*
 * Static shortcuts to the SDK's singletons (Preferences, Core, ScreenManager, TouchTracker,
 * AppStatusManager and InteractionMonitor), plus view identity helpers, fixed AndroidX class names
 * and overlay window parameters. Each accessor returns whatever getInstance yields at call time,
 * so no reference is cached here.
 */
package io.draveza.service.main.util;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import io.draveza.service.main.Core;
import io.draveza.service.main.logging.Preferences;
import io.draveza.service.main.status.AppStatus;
import io.draveza.service.main.status.AppStatusManager;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.TouchTracker;

public class ViewUtils {
    public static Preferences getPreferences() {
        return Preferences.getInstance();
    }

    /**
     * Uses the identity hash, not hashCode, so two views that compare equal still get separate
     * keys; identity hashes can collide and differ between process runs.
     */
    public static int getViewHash(View view) {
        return System.identityHashCode(view);
    }

    public static Object getCurrentRoot() {
        return TouchTracker.getInstance().getCurrentRoot();
    }

    public static ScreenManager getSessionInstance() {
        return ScreenManager.getInstance();
    }

    public static Core getMainInstance() {
        return Core.getInstance();
    }

    /**
     * Reads the status from the given Preferences instance, not the in-memory one held by
     * AppStatusManager.
     */
    public static AppStatus getAppStatus(Preferences core) {
        return core.getAppStatus();
    }

    public static int[] makePair(int left, int right) {
        return new int[]{left, right};
    }

    // Overlay window: application overlay on API 26+, before that a system overlay
    // for full-width windows and a phone window otherwise.
    public static WindowManager.LayoutParams createLayoutParams(int type, int size) {
        // Every branch passes the same flags (8) and pixel format (-3); only the window type
        // differs. Below API 26, a first argument equal to HabitUtils.UNSET_MARKER (-1) selects
        // 2006, and any other value selects 2003.
        return Build.VERSION.SDK_INT >= 26
                ? new WindowManager.LayoutParams(type, size, 2038, 8, -3)
                : new WindowManager.LayoutParams(type, size,
                type == HabitUtils.UNSET_MARKER ? 2006 : 2003, 8, -3);
    }

    public static String getStoragePath() {
        return TouchTracker.getInstance().getStorageDir().getPath();
    }

    /**
     * The decimal form of the identity hash, so it matches across calls for the same view object.
     */
    public static String getViewIdString(View view) {
        return String.valueOf(getViewHash(view));
    }

    public static InteractionMonitor getTouchState() {
        return InteractionMonitor.getInstance();
    }

    public static AppStatusManager getStatusManager() {
        return AppStatusManager.getInstance();
    }

    /**
     * Fully qualified names returned as plain strings; nothing here checks that those classes are
     * present.
     */
    public static String getViewCompatClassName() {
        return "androidx.core.view.ViewCompat";
    }

    public static String getViewPagerClassName() {
        return "androidx.viewpager.widget.ViewPager";
    }

    public static String getRecyclerViewClassName() {
        return "androidx.recyclerview.widget.RecyclerView";
    }
}
