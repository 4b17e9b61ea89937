package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nornetro.backend.Store;
import com.nornetro.dukkubitwo.IntroActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.maps.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Share sends the listing's link, which opens the listing again. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void theSharedLinkOpensTheListingsDetailThroughTheIntro() throws Exception {
        DetailScreens.store();
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50");
        screen.findViewById(R.id.ivBtnShare).performClick();
        DetailScreens.settle(1000);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = android.net.Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link");
        assertEquals("https://www.roomfinder.example/house/50", link);

        // a tap on the shared link, as Android hands it to the app that takes it
        Intent tap = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT))).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0).activityInfo;
        assertEquals(IntroActivity.class.getName(), taker.name);
        Robolectric.buildActivity(IntroActivity.class, tap.setClassName(taker.packageName, taker.name)).setup();
        DetailScreens.settle(3500);
        Intent main;
        do main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!main.getComponent().getClassName().equals(MainActivity.class.getName()));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        DetailScreens.settle(1000);
        Intent detail;
        do detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!detail.getComponent().getClassName().equals(HouseDetailV3Activity.class.getName()));
        assertEquals("50", detail.getStringExtra("hidx"));
    }
}
