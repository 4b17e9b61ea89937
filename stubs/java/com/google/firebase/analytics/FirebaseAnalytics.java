/* Stand-in of Firebase Analytics (not served; analytics isn't rebuilt): keeps the screen and events in memory. */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String VALUE = "value";

        private Param() {
        }
    }

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();
    private String currentScreen;

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
