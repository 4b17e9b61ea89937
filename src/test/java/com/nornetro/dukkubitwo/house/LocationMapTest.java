package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The detail's large map shows where the listing is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationMapTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void theLargeMapShowsTheListingsPosition() throws Exception {
        DetailScreens.store().get("houses", "50").addProperty("jibunAddrExpsYn", "Y");
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50");
        screen.findViewById(R.id.cvBtnEnlargementMap).performClick();
        Intent next;
        do next = shadowOf(screen).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(HouseLocationV2Activity.class.getName()));
        HouseLocationV2Activity location = Robolectric.buildActivity(HouseLocationV2Activity.class, next).setup().get();
        DetailScreens.settle(500);
        View map = location.findViewById(R.id.mMapView);
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        assertNotEquals("the listing's circle around the map's centre", shot.getPixel(1, 1), shot.getPixel(map.getWidth() / 2 + 4, map.getHeight() / 2 + 4));
    }
}
