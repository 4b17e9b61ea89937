/*
 * Thin constructors for TouchEvent, ActionEvent and ElementInfo, plus lookups into ScreenManager
 * and TouchTracker, so callers build these objects in one place. getOrCreateWebView reuses an
 * element the current screen already holds under the same key and otherwise builds a new one with
 * scaled bounds.
 */
package io.draveza.service.main.util;

import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.model.ScreenShotCallback;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.TouchTracker;

public class ObjectFactory {

    public static TouchEvent createFullEvent(int eventType, long now, int x, int y, int clickX, int clickY, long elapsed) {
        return new TouchEvent(eventType, now, x, y, clickX, clickY, elapsed);
    }

    public static TouchEvent createEvent(int eventType, long now, int x, int y, long elapsed) {
            return new TouchEvent(eventType, now, x, y, elapsed);
    }

    public static ActionEvent createViewEvent(TouchEvent event) {
        return new ActionEvent(event);
    }

    public static ActionEvent createViewEventWithInfo(ElementInfo info, TouchEvent event) {
        return new ActionEvent(info, event);
    }

    /**
     * A new ElementInfo is not put into the screen's object map here, so a second call with the
     * same key builds another one unless the map was filled elsewhere. Bounds pass through
     * toScaledPixels, e.g. x = 10 at scale 2 becomes 20.
     */
    public static ElementInfo getOrCreateWebView(String jsonData, int x, int y, int width, int height) {
        ElementInfo cache = ScreenManager.getInstance().getCurrentScreen().getObjects().get(jsonData);
        if (cache != null) {
            return cache;
        }
        return new ElementInfo(ScreenManager.getInstance().getCurrentScreenKey(), jsonData, "Webview",
                HabitUtils.toScaledPixels(x), HabitUtils.toScaledPixels(y), HabitUtils.toScaledPixels(width), HabitUtils.toScaledPixels(height));
    }

    /**
     * Looks up by identity hash, matching ViewUtils.getViewHash, so the key follows the object
     * itself rather than equals.
     */
    public static ScreenShotCallback getViewDetail(Object view) {
        return TouchTracker.getInstance().getCallback(System.identityHashCode(view));
    }
}
