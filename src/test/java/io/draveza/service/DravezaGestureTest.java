package io.draveza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;

import io.draveza.service.main.Core;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.service.DravezaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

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
        Application app = RuntimeEnvironment.getApplication();
        DravezaService service = Robolectric.setupService(DravezaService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DravezaService.class), service.onBind(null));
        Core.getInstance().sessionTimeout = 1000;

        Draveza.start(app, "test-key");
        ActivityController<DravezaTest.ScrollActivity> screen = Robolectric.buildActivity(DravezaTest.ScrollActivity.class).setup();
        String name = DravezaTest.ScrollActivity.class.getCanonicalName();
        waitFor(() -> name.equals(ScreenManager.getInstance().getCurrentScreenKey()));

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
        waitFor(() -> !server.store.find("draveza_sessions", s -> s.has("closed")).isEmpty());

        JsonObject drag = server.store.find("draveza_events", e -> e.has("touches")).stream()
                .flatMap(e -> e.getAsJsonArray("touches").asList().stream()).map(JsonElement::getAsJsonObject)
                .filter(touch -> touch.get("type").getAsInt() == 8195).findFirst().orElse(null);
        assertNotNull(drag);
        assertEquals(400, drag.get("y").getAsInt());
        assertEquals(200, drag.get("endY").getAsInt());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
