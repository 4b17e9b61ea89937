/*
 * Stand-in of the Draveza SDK's log manager (outside code): opens the SDK's stored settings;
 * recording is enabled once they are open.
 */
package io.draveza.service.main.logging;

import android.app.Application;
import android.content.Context;

public class LogManager {
    private static final LogManager INSTANCE = new LogManager();
    private boolean enabled;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Preferences.getInstance().open(application.getSharedPreferences("io.draveza.prefs", Context.MODE_PRIVATE));
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
