/*
 * Stand-in of the Draveza SDK's session timer (outside code): counts the started activities; once
 * none is left the app is in the background, and after Core.sessionTimeout there the callback
 * closes the session. An activity that starts again in time cancels it.
 */
package io.draveza.service.main;

import android.app.Activity;

import io.draveza.service.main.interfaces.TimeoutCallback;

import java.util.Timer;
import java.util.TimerTask;

public class SessionTimer {

    private final TimeoutCallback callback;
    private int started;
    private Timer timer;

    public SessionTimer(TimeoutCallback callback) {
        this.callback = callback;
    }

    public synchronized void activityStarted(Activity activity) {
        started++;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public synchronized void activityStopped(Activity activity) {
        if (started > 0) started--;
        if (started == 0 && timer == null) {
            timer = new Timer("draveza-session", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (SessionTimer.this) {
                        timer = null;
                    }
                    callback.onTimeout();
                }
            }, Core.getInstance().sessionTimeout);
        }
    }

    public synchronized boolean isInBackground() {
        return started == 0;
    }
}
