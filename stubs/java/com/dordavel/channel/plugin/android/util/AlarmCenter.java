// Stand-in of the Channel messenger SDK (outside code, not served): sounds the notification tone for a new message.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

public class AlarmCenter {

    public static void alarm(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
