/*
 * Stand-in of the Draveza SDK's core state (outside code): settings, the collector's address,
 * display facts, the masked views and the clock that gives each event of a session its time.
 * The collector's address is the app's own server_address setting (the backend replacement).
 */
package io.draveza.service.main;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import io.draveza.service.main.key.IDravezaAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Core {

    public static final String KEY_SCREEN = "screen";
    public static final String KEY_OBJECT = "object";
    public static final String VALUE_BACKGROUND = "background";
    public static final String STATUS_MESSAGE = "status";
    public static final String TAG_TOUCH = "touch";
    public static final String TAG_STATE = "state";
    public static final String MSG_QUIT = "quit";
    public static final String SESSION_LOG_TAG = "session";
    public static final String SESSION_INDEX_FORMAT = "session index : %d";

    private static final Core INSTANCE = new Core();

    public IDravezaAPI api;
    public String host = "";
    public String appId = "";
    public String siteId = "";
    public String userId = "";
    public String appVersion = "";
    public int uploadPolicy = -1;
    public float scale = -1;
    public int screenWidth;
    public int windowHeight;
    /** Milliseconds the app may stay in the background before its session closes. */
    public long sessionTimeout = 10000;

    private final Map<String, String> states = new HashMap<>();
    private final List<View> maskedViews = new ArrayList<>();
    private boolean maskedTouch;
    private boolean scrollTracking;
    private boolean webViewTracking;
    private boolean recordingEnabled = true;
    private boolean debugMode;
    private boolean resumed;
    private long sessionStart;
    private long lastTime;
    private Bitmap appIcon;

    public static Core getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        int id = application.getResources().getIdentifier("server_address", "string", application.getPackageName());
        if (id != 0) host = application.getString(id) + "draveza/";
        appId = application.getPackageName();
        try {
            appVersion = application.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (Exception ignored) {
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        scale = metrics.density;
        screenWidth = metrics.widthPixels;
        windowHeight = metrics.heightPixels;
    }

    public String getAppKey() {
        return api == null ? "" : api.getAPIKey();
    }

    public String getAppId() {
        return appId;
    }

    public synchronized void setSessionStart(long elapsedStart) {
        sessionStart = elapsedStart;
        lastTime = 0;
    }

    /** Milliseconds since the session started; each call gives a later time than the last. */
    public synchronized long getTimestamp() {
        lastTime = Math.max(lastTime + 1, SystemClock.elapsedRealtime() - sessionStart);
        return lastTime;
    }

    /** Events of a session are known by their times: a new id is the next time. */
    public long getSessionId() {
        return getTimestamp();
    }

    public long getParentId() {
        return getTimestamp();
    }

    public void log(String tag, String message) {
        if (debugMode) Log.d("DravezaLog", tag + " : " + message);
    }

    public void putState(String key, String value) {
        states.put(key, value);
    }

    public String getState(String key) {
        return states.get(key);
    }

    public void postMessage(String key, String message) {
        log(key, message);
    }

    public List<View> getMaskedViews() {
        return maskedViews;
    }

    public boolean isMaskedTouch() {
        return maskedTouch;
    }

    public void setMaskedTouch(boolean maskedTouch) {
        this.maskedTouch = maskedTouch;
    }

    public boolean isMaskingAll() {
        return false;
    }

    public boolean shouldMask(Object touch) {
        return true;
    }

    public boolean isTouchIgnored() {
        return !recordingEnabled;
    }

    public void setScrollTracking(boolean on) {
        scrollTracking = on;
    }

    public boolean isScrollTrackingEnabled() {
        return scrollTracking;
    }

    public void setWebViewTracking(boolean on) {
        webViewTracking = on;
    }

    public boolean isWebViewTrackingEnabled() {
        return webViewTracking;
    }

    public boolean isWebViewEnabled() {
        return true;
    }

    public boolean isTouchTrackingEnabled() {
        return true;
    }

    public void setRecordingEnabled(boolean on) {
        recordingEnabled = on;
    }

    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public boolean isScreenshotEnabled() {
        return false;
    }

    public boolean isCaptureEnabled() {
        return false;
    }

    public boolean isImmediateCapture() {
        return false;
    }

    public boolean isSensorEnabled() {
        return false;
    }

    public boolean isWindowCallbackDisabled() {
        return false;
    }

    public boolean isManualScreenMode() {
        return false;
    }

    public boolean isExcluded(Class<?> activity) {
        return false;
    }

    public boolean isIgnoredView(View view) {
        return false;
    }

    public void initDebug() {
        debugMode = true;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void setAppIcon(Bitmap icon) {
        appIcon = icon;
    }

    public Bitmap getAppIcon() {
        return appIcon;
    }
}
