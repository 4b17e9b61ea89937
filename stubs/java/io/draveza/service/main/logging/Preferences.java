/*
 * Stand-in of the Draveza SDK's stored settings (outside code): the device id, the API key, the
 * session counter and the last app status the SDK was given, in SharedPreferences.
 */
package io.draveza.service.main.logging;

import android.content.SharedPreferences;

import io.draveza.service.main.key.IDravezaAPI;
import io.draveza.service.main.status.AppStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

public class Preferences {
    private static final Preferences INSTANCE = new Preferences();
    private SharedPreferences prefs;

    public static Preferences getInstance() {
        return INSTANCE;
    }

    void open(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getSessionCount() {
        return prefs.getInt("session_index", 0);
    }

    void setSessionCount(int count) {
        prefs.edit().putInt("session_index", count).apply();
    }

    public synchronized String getDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public boolean isIdSaved() {
        return prefs.getBoolean("id_saved", false);
    }

    public void setIdSaved(boolean saved) {
        prefs.edit().putBoolean("id_saved", saved).apply();
    }

    public void setApi(IDravezaAPI api) {
        prefs.edit().putString("api_key", api.getAPIKey()).apply();
    }

    public void saveStatusJson(String json) {
        prefs.edit().putString("status", json).apply();
    }

    public void clear() {
        prefs.edit().remove("status").apply();
    }

    /** The saved status ({"status", "timestamp", "allowed", "blocked"}), or null when none is saved. */
    public AppStatus getAppStatus() {
        String saved = prefs.getString("status", null);
        if (saved == null) return null;
        try {
            JSONObject json = new JSONObject(saved);
            return new AppStatus(json.getInt("status"), json.getLong("timestamp"),
                    list(json.optJSONArray("allowed")), list(json.optJSONArray("blocked")));
        } catch (Exception e) {
            return null;
        }
    }

    private static ArrayList<String> list(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
