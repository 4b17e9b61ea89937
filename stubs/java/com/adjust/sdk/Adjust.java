/*
 * Stand-in of the Adjust SDK's facade: ad attribution is a service that isn't rebuilt. It keeps
 * the config, the session state, the push token and the tracked events in memory and sends
 * nothing.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;
    private static final List<AdjustEvent> tracked = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) tracked.add(event);
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
