package com.nornetro.dukkubitwo.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;

/**
 * The listener is stored from the constructor; the no-arg constructor leaves it null, and then
 * onReceive listens to nothing. Else the first onReceive starts listening to the call state, which
 * PhoneStateChangeListener hands on to the listener.
 */
public class CallReceiver extends BroadcastReceiver {
    TelephonyManager telephonyManager;
    OnCallDetectListener callDetectListener;
    PhoneStateListener phoneStateListener;

    public CallReceiver() {

    }

    public CallReceiver(OnCallDetectListener callDetectListener) {
        this.callDetectListener = callDetectListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneStateListener == null && callDetectListener != null) {
            phoneStateListener = new PhoneStateChangeListener(callDetectListener);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Does nothing if no listener was registered. LISTEN_NONE stops phone-state updates.
     */
    public void onDestroy() {
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

}
