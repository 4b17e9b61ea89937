package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;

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
}
