// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's preferences on the device.
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSupervisor {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ch_plugin", Context.MODE_PRIVATE);
    }

    public static void setDeviceToken(Context context, String token) {
        prefs(context).edit().putString("deviceToken", token).apply();
    }

    public static String getDeviceToken(Context context) {
        return prefs(context).getString("deviceToken", null);
    }

    public static boolean isEnabledPopupAlarm(Context context) {
        return prefs(context).getBoolean("popupAlarm", true);
    }
}
