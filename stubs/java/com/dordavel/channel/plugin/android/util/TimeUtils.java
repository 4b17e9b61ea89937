// Stand-in of the Channel messenger SDK (outside code, not served): time helpers.
package com.dordavel.channel.plugin.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The time of day, as 14:05. */
    public static String getTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.KOREA).format(new Date(time));
    }
}
