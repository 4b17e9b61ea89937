package com.nornetro.dukkubitwo.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

/** An outgoing call, as the detail screen registers for it: only a call that was taken reports its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallReceiverTest {

    @Test
    public void onlyATakenCallReportsItsEnd() {
        List<String> seen = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
        app.registerReceiver(new CallReceiver(new OnCallDetectListener() {
            @Override public void onCallIdle() { seen.add("idle"); }
            @Override public void onCallRinging() { seen.add("ringing"); }
            @Override public void onCallOffHook() { seen.add("offhook"); }
        }), filter);
        app.sendBroadcast(new Intent("android.intent.action.NEW_OUTGOING_CALL"));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(List.of(), seen);

        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(List.of("idle"), seen);
    }
}
