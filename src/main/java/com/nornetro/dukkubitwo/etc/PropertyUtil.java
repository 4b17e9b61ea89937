package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small text settings of the app (first-use markers, last dates) kept in shared preferences.
 */
public class PropertyUtil {

    private static final String PREFERENCE_NAME = "dukkubi_property";

    private static PropertyUtil instance;

    private final SharedPreferences preferences;

    private PropertyUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PropertyUtil getInstance(Context context) {
        if (instance == null) instance = new PropertyUtil(context);
        return instance;
    }

    /** The value saved under key, or null when none was saved. */
    public String getProperty(String key) {
        return preferences.getString(key, null);
    }

    public void saveProperty(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
