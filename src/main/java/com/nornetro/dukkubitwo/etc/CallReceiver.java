package com.nornetro.dukkubitwo.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;

/**
 * The listener is stored from the constructor; the no-arg constructor leaves it null. onReceive
 * starts listening to the call state, which PhoneStateChangeListener hands on to the listener.
 */
public class CallReceiver extends BroadcastReceiver {
    TelephonyManager telephonyManager;
    OnCallDetectListener callDetectListener;

    public CallReceiver() {

    }

    public CallReceiver(OnCallDetectListener callDetectListener) {
        this.callDetectListener = callDetectListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateChangeListener(callDetectListener), PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Requires telephonyManager to be non-null. LISTEN_NONE stops phone-state updates.
     */
    public void onDestroy() {
        telephonyManager.listen(null, PhoneStateListener.LISTEN_NONE);
    }

}
