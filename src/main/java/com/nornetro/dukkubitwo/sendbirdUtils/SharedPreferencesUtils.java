package com.nornetro.dukkubitwo.sendbirdUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nornetro.dukkubitwo.NornetroApplication;

/**
 * Objects kept in the app's shared preferences as JSON (through Gson), such as the login data and
 * the search filters.
 */
public class SharedPreferencesUtils {

    private static final String PREFERENCE_NAME = "dukkubi_preferences";

    private static final Gson gson = new Gson();

    private static SharedPreferences getPreferences() {
        return NornetroApplication.getGlobalApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores value as JSON under key; a null value removes the key. */
    public static void putJson(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) editor.remove(key);
        else editor.putString(key, gson.toJson(value));
        editor.apply();
    }

    /** The object stored under key, or null when there is none. */
    public static <T> T getJson(String key, Class<T> type) {
        String json = getPreferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
