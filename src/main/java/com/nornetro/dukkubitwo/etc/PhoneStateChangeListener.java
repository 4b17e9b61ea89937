/*
 * Turns telephony call-state callbacks into a single end-of-call notice. callPhase records the
 * last state seen (0 idle, 1 off-hook, 2 ringing), and onCallIdle fires only when idle follows
 * off-hook. With no listener every callback returns at once, so callPhase stays 0.
 */
package com.nornetro.dukkubitwo.etc;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;

public class PhoneStateChangeListener extends PhoneStateListener {
    OnCallDetectListener listener = null;
    int callPhase = 0;

    public PhoneStateChangeListener() {
    }

    public PhoneStateChangeListener(OnCallDetectListener listener) {
        this.listener = listener;
    }

    /**
     * Ringing, Offhook, Idle 상태를 감지한다.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (listener == null)
            return;

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 통화 중이었다가 끝난 경우에만 알림
                if (callPhase == 1) {
                    listener.onCallIdle();
                }
                // Ringing then answered goes 2, 1, 0 and notifies. Ringing then missed goes 2 to 0
                // with no notice.
                callPhase = 0;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                callPhase = 2;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                callPhase = 1;
                break;
        }
    }
}
