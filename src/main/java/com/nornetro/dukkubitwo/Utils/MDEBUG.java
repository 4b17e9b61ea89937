package com.nornetro.dukkubitwo.Utils;

import android.util.Log;

import java.lang.reflect.Field;

/**
 * Debug logging for the whole app: quiet unless NornetroApplication.DEBUG is set (a debuggable
 * build).
 */
public class MDEBUG {

    private static final String TAG = "Dukkubi";

    private static Field debugFlag;

    public static void d(String message) {
        if (isDebug()) Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        if (isDebug()) Log.e(TAG, String.valueOf(message));
    }

    /**
     * Reads NornetroApplication.DEBUG by name, so that this class builds apart from the
     * application class.
     */
    private static boolean isDebug() {
        try {
            if (debugFlag == null) {
                debugFlag = Class.forName("com.nornetro.dukkubitwo.NornetroApplication").getField("DEBUG");
            }
            return debugFlag.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
