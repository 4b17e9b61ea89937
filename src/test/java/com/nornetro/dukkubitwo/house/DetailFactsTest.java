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

/** A listing of each kind, opened as the lists open it (extra hidx or hid), shows its facts. */
@RunWith(RobolectricTestRunner.class)
public class DetailFactsTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void eachKindOfListingShowsItsFacts() throws Exception {
        DetailScreens.store();
        List<String> house = DetailScreens.shownTexts(DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(house.toString(), house.contains("햇살 드는 투룸") && house.contains("1,000/50") && house.contains("투룸"));
        List<String> oneRoomTel = DetailScreens.shownTexts(DetailScreens.open(OneRoomTelDetailV2Activity.class, "hid", "60").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(oneRoomTel.toString(), oneRoomTel.contains("신사 리빙텔") && oneRoomTel.contains("방 20개") && oneRoomTel.contains("조용한 리빙텔"));
        List<String> shareHouse = DetailScreens.shownTexts(DetailScreens.open(ShareHouseDetailV2Activity.class, "hid", "70").getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shareHouse.toString(), shareHouse.contains("압구정 셰어하우스") && shareHouse.contains("서울특별시 강남구 압구정동 2"));
        // each labelled row shows its own value
        assertEquals("6명", shareHouse.get(shareHouse.indexOf("인원") + 1));
        assertEquals("가능(1대)", shareHouse.get(shareHouse.indexOf("주차") + 1));
    }
}
