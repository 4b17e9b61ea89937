package io.draveza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;

import io.draveza.service.main.Core;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.screen.LogFileWriter;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.service.buffer.SendCallback;
import io.draveza.service.main.service.DravezaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A screen with a scroll view, recorded by Draveza and sent to the collector (the backend replacement). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DravezaTest {

    /** A plain screen holding a scroll view that it hands to Draveza, as the app's list screens do. */
    public static class ScrollActivity extends Activity {
        ScrollView scroll;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            scroll = new ScrollView(this);
            LinearLayout content = new LinearLayout(this);
            content.addView(new View(this), new LinearLayout.LayoutParams(100, 5000));
            scroll.addView(content);
            setContentView(scroll);
            Draveza.addScrollView(scroll);
        }
    }

    @Test
    public void aScreenAndItsScrollReachTheCollectorWhenTheSessionCloses() throws Exception {
        BackendServer server = BackendServer.start();
        ActivityController<ScrollActivity> screen = startOnTheScrollScreen();
        String name = ScrollActivity.class.getCanonicalName();

        screen.get().scroll.scrollTo(0, 800);
        screen.pause().stop();
        waitFor(() -> !server.store.find("draveza_sessions", s -> s.has("closed")).isEmpty());

        JsonObject session = server.store.find("draveza_sessions", s -> s.has("closed")).get(0);
        assertTrue(session.has("open"));
        assertEquals("test-key", session.get("appKey").getAsString());
        String id = session.get("sessionId").getAsString();
        List<JsonObject> events = server.store.find("draveza_events", e -> e.get("sessionId").getAsString().equals(id));
        assertTrue(events.stream().anyMatch(e -> e.get("type").getAsInt() == 4353 && name.equals(e.get("screen").getAsString())));
        JsonObject scroll = events.stream().filter(e -> e.get("type").getAsInt() == 8196).findFirst().orElse(null);
        assertNotNull(scroll);
        assertEquals(800, scroll.getAsJsonArray("touches").get(0).getAsJsonObject().get("endY").getAsInt());
        assertEquals(4097, events.get(events.size() - 1).get("type").getAsInt());
    }

    /** The closing event of a session file that can't be opened reports the error, so the session still closes. */
    @Test
    public void theClosingEventReportsAFileThatCannotBeOpened() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone/session");
        CountDownLatch reported = new CountDownLatch(1);
        new LogFileWriter(gone).writeWithCallback(new ActionEvent(4097, 1L), new SendCallback() {
            @Override public void onSuccess() {}
            @Override public void onError(Exception e) { reported.countDown(); }
        });
        assertTrue(reported.await(5, TimeUnit.SECONDS));
    }

    /** Starts Draveza with its service as the host binds it, and shows the scroll screen until Draveza records it. */
    static ActivityController<ScrollActivity> startOnTheScrollScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // the host creates the SDK's service when the SDK binds it
        DravezaService service = Robolectric.setupService(DravezaService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DravezaService.class), service.onBind(null));
        Core.getInstance().sessionTimeout = 1000;

        Draveza.start(app, "test-key");
        ActivityController<ScrollActivity> screen = Robolectric.buildActivity(ScrollActivity.class).setup();
        waitFor(() -> ScrollActivity.class.getCanonicalName().equals(ScreenManager.getInstance().getCurrentScreenKey()));
        return screen;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
