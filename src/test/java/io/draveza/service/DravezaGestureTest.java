package io.draveza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A finger's gestures on a screen, recorded by Draveza and sent to the collector. A class of its own:
 * the SDK is one per process, and each test class gets a JVM of its own (see the pom).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DravezaGestureTest {

    @Test
    public void aDragLetGoWithoutAFlingReachesTheCollectorWithTheNextTouch() throws Exception {
        BackendServer server = BackendServer.start();
        ActivityController<DravezaTest.ScrollActivity> screen = DravezaTest.startOnTheScrollScreen();

        // the finger drags up from y 400 to 200, rests there and lifts; then it taps
        View window = screen.get().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 2000, MotionEvent.ACTION_DOWN, 100, 300, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 2050, MotionEvent.ACTION_UP, 100, 300, 0));
        screen.pause().stop();
        DravezaTest.waitFor(() -> !server.store.find("draveza_sessions", s -> s.has("closed")).isEmpty());

        JsonObject drag = server.store.find("draveza_events", e -> e.has("touches")).stream()
                .flatMap(e -> e.getAsJsonArray("touches").asList().stream()).map(JsonElement::getAsJsonObject)
                .filter(touch -> touch.get("type").getAsInt() == 8195).findFirst().orElse(null);
        assertNotNull(drag);
        assertEquals(400, drag.get("y").getAsInt());
        assertEquals(200, drag.get("endY").getAsInt());
    }
}
