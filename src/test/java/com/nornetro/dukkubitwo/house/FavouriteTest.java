package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.user.FavoriteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A signed-in user marks a listing as favourite and takes the mark off. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void favouriteOnAndOff() throws Exception {
        Store store = DetailScreens.store();
        NornetroApplication.loginData.setUidx("9");
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50");
        screen.findViewById(R.id.cbFavorite).performClick();
        DetailScreens.settle(1500);
        assertEquals(1, store.find("favorites", row -> "50".equals(row.get("hidx").getAsString()) && "9".equals(row.get("uidx").getAsString())).size());
        screen.findViewById(R.id.cbFavorite).performClick();
        DetailScreens.settle(1500);
        assertEquals(0, store.find("favorites", row -> "50".equals(row.get("hidx").getAsString())).size());
    }

    @Test
    public void aOneRoomTelFavouriteIsKeptOnReopenAndListed() throws Exception {
        Store store = DetailScreens.store();
        String uidx = "fav" + System.nanoTime();
        store.table("users").put(uidx, com.google.gson.JsonParser.parseString("{\"uidx\":\"" + uidx + "\"}").getAsJsonObject());
        NornetroApplication.loginData.setUidx(uidx);
        NornetroApplication.loginData.setLogged_in("true");
        String hid = store.find("houses", h -> h.has("title") && "논현 하우스텔".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        OneRoomTelDetailV2Activity screen = DetailScreens.open(OneRoomTelDetailV2Activity.class, "hid", hid);
        screen.findViewById(R.id.cbFavorite).performClick();
        DetailScreens.settle(1500);
        OneRoomTelDetailV2Activity again = DetailScreens.open(OneRoomTelDetailV2Activity.class, "hid", hid);
        assertTrue("the heart stays on", ((android.widget.Checkable) again.findViewById(R.id.cbFavorite)).isChecked());

        FavoriteListActivity list = org.robolectric.Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        DetailScreens.settle(1500);
        List<String> shown = DetailScreens.shownTexts(list.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.toString().contains("논현 하우스텔: 역에서 가깝고 조용합니다."));
    }

    /** A guest's heart asks for the login; the listing reloaded after it lists each room once, the last without its line. */
    @Test
    public void aOneRoomTelReloadedAfterTheHeartsLoginListsEachRoomOnce() throws Exception {
        Store store = DetailScreens.store();
        NornetroApplication.loginData.setUidx("");
        NornetroApplication.loginData.setLogged_in("");
        String hid = store.find("houses", h -> h.has("title") && "논현 스테이텔".equals(h.get("title").getAsString())).get(0).get("hidx").getAsString();
        OneRoomTelDetailV2Activity screen = DetailScreens.open(OneRoomTelDetailV2Activity.class, "hid", hid);
        screen.findViewById(R.id.cbFavorite).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent());
        DetailScreens.settle(1500);
        android.view.ViewGroup rooms = screen.findViewById(R.id.llRoomInfo);
        assertEquals(2, rooms.getChildCount());
        assertEquals(android.view.View.GONE, rooms.getChildAt(1).findViewById(R.id.vLine01).getVisibility());
    }
}
