package com.nornetro.dukkubitwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.user.MenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** The start: from the launcher the app reaches the main map, which shows the area's listings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SafetyPartTest.App.class)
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

    @Test
    public void aListingsMarkerOpensItsDetailOnEachTabAndTheMenuButtonTheMenu() throws Exception {
        BackendServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        Field f = MainActivity.class.getDeclaredField("mMap");
        f.setAccessible(true);
        GoogleMap map = (GoogleMap) f.get(main);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.5168, 127.0208), 18));
        settle(2000);
        Marker marker = null;
        for (Marker m : map.getMarkers()) if (Math.abs(m.getPosition().latitude - 37.5168) < 1e-6) marker = m;
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertTrue(map.clickMarker(marker));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailV3Activity.class.getName(), detail.getComponent().getClassName());
        HouseDetailV3Activity screen = Robolectric.buildActivity(HouseDetailV3Activity.class, detail).setup().get();
        settle(2500);
        java.util.List<String> shown = com.nornetro.dukkubitwo.house.DetailScreens.shownTexts(screen.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue(shown.toString(), shown.contains("500/45"));

        // on the 원룸텔 tab a building's marker opens that 원룸텔
        main.findViewById(R.id.tab_oneroomtel).performClick();
        settle(2000);
        marker = null;
        for (Marker m : map.getMarkers()) if (Math.abs(m.getPosition().latitude - 37.5172) < 1e-6) marker = m;
        assertTrue(map.clickMarker(marker));
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OneRoomTelDetailV2Activity.class.getName(), detail.getComponent().getClassName());
        OneRoomTelDetailV2Activity room = Robolectric.buildActivity(OneRoomTelDetailV2Activity.class, detail).setup().get();
        settle(2500);
        shown = com.nornetro.dukkubitwo.house.DetailScreens.shownTexts(room.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue(shown.toString(), shown.contains("신사 리빙텔"));

        main.findViewById(R.id.btn_menu).performClick();
        Intent menu = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MenuActivity.class, menu).setup().get().findViewById(R.id.btn_notice).isShown());
    }
}
