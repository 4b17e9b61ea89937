/*
 * Static wrappers that forward push-notification settings to SendBird for the current user.
 * Registration and unregistration both use the token in NornetroApplication.pushToken, so that
 * field is the state tying them together. The trigger-option, do-not-disturb and snooze calls each
 * turn their setting on and give SendBird a callback that ignores the result or only logs it, so
 * callers learn nothing about success.
 */
package com.nornetro.dukkubitwo.sendbrid;

import android.content.Context;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.TimeZone;

public class PushUtils {

    /**
     * Registers NornetroApplication.pushToken rather than a token passed in, so that field must be
     * set before this call. The true flag asks SendBird to keep this as the user's only registered
     * token.
     */
    public static void registerPushTokenForCurrentUser(Context context, SendBird.RegisterPushTokenWithStatusHandler handler) {
        SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, handler);
    }

    /**
     * Must pass the same token that was registered, so NornetroApplication.pushToken should not
     * change between the register and unregister calls.
     */
    public static void unregisterPushTokenForCurrentUser(final Context context, SendBird.UnregisterPushTokenHandler handler) {
        SendBird.unregisterPushTokenForCurrentUser(NornetroApplication.pushToken, handler);
    }

    public static void allPushRecevie(Context context){
        SendBird.setPushTriggerOption(SendBird.PushTriggerOption.ALL, new SendBird.SetPushTriggerOptionHandler() {
            @Override
            public void onResult(SendBirdException e) {
            }
        });
    }

    public static void setDoNotDisturb(Context context, int startHour, int startMin, int endHour, int endMin) {
        MDEBUG.d("setDoNotDisturb");
        MDEBUG.d("setDoNotDisturb TimeZone : " + TimeZone.getDefault().getID());
        // The hours and minutes are sent with the device's default time zone ID, so a window such
        // as 22:00 to 07:00 applies in local time.
        SendBird.setDoNotDisturb(true, startHour, startMin, endHour, endMin, TimeZone.getDefault().getID(), new SendBird.SetDoNotDisturbHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if(e != null){
                    MDEBUG.d("e : " + e.toString());
                }
            }
        });
    }

    public static void setSnooze(Context context, long startTs, long endTs) {
        SendBird.setSnoozePeriod(true, startTs, endTs, new SendBird.SetSnoozePeriodHandler() {
            @Override
            public void onResult(SendBirdException e) {
            }
        });
    }
}
