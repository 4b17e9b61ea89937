package com.nornetro.dukkubitwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.maps.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** The start: from the launcher the app reaches the main map, which shows the area's listings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The app sets Glide's view tag id once per process: freed for the next test's app, as a new process would be. */
    @After
    public void newProcess() throws Exception {
        Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    @Test
    public void introLeadsToTheMainMapWithTheAreasMarkers() throws Exception {
        BackendServer.start();
        Robolectric.buildActivity(IntroActivity.class).setup();
        settle(3500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the intro starts the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(2000);
        Field f = MainActivity.class.getDeclaredField("mMap");
        f.setAccessible(true);
        GoogleMap map = (GoogleMap) f.get(main);
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue("the map shows markers", map.getMarkers().size() > 0);
        for (com.google.android.gms.maps.model.Marker m : map.getMarkers()) {
            assertTrue(bounds.contains(m.getPosition()));
        }
        assertEquals("강남구 신사동", ((android.widget.TextView) main.findViewById(R.id.tv_center_address)).getText().toString());
    }
}
