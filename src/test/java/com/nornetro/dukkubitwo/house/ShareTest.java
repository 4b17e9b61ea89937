package com.nornetro.dukkubitwo.house;

import static org.junit.Assert.assertEquals;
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

/** Share sends the listing's link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void shareSendsTheListingsLink() throws Exception {
        DetailScreens.store();
        HouseDetailV3Activity screen = DetailScreens.open(HouseDetailV3Activity.class, "hidx", "50");
        screen.findViewById(R.id.ivBtnShare).performClick();
        DetailScreens.settle(1000);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = android.net.Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link");
        assertEquals("https://www.roomfinder.example/house/50", link);
    }
}
