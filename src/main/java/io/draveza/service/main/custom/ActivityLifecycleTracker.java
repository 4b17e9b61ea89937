/*
 * A single shared instance, registered on the Application, receives activity lifecycle and
 * component callbacks. On resume it wraps the window callback, registers the accelerometer
 * listener and dispatches type 3 to the SDK; on pause it unregisters the sensor listener. Creation
 * is dispatched to the SDK as type 2. Start and stop events feed a SessionTimer, whose timeout
 * sends message 8 and sets the SDK state to 2. When a stop leaves the app in the background, a
 * thread rechecks after 500 ms before sending message 5. register must run before any activity
 * starts, because the start and stop callbacks use the timer it creates.
 */
package io.draveza.service.main.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Window;
import io.draveza.service.main.Core;
import io.draveza.service.main.RecorderHook;
import io.draveza.service.main.SessionTimer;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.screen.DebugManager;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.interfaces.TimeoutCallback;
import io.draveza.service.main.util.ViewUtils;
import io.draveza.service.main.logging.ErrorReporter;

@SuppressLint("NewApi")
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, RecorderHook {

    /**
     * The one object handed to the Application for both callback kinds; the static register and
     * unregister methods act only on it.
     */
    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    /**
     * Created by initSession and set to null by unregister; onActivityStarted and
     * onActivityStopped call it without a null check.
     */
    private SessionTimer sessionTracker;

    /**
     * A timer is built only when none exists, so calling register again keeps the running timer.
     * Its timeout sends message 8 to the SDK and then sets the SDK state to 2.
     */
    private void initSession() {
        if (INSTANCE.sessionTracker == null) {
            sessionTracker = new SessionTimer(new TimeoutCallback() {
                @Override
                public void onTimeout() {
                    DravezaSdk.getInstance().sendMessage(8);
                    DravezaSdk.setState(2);
                }
            });
        }
    }

    /**
     * Runs on every resume. The instanceof check stops the window callback from being wrapped a
     * second time when the same activity resumes again, and the existing callback is handed to the
     * wrapper. Core can switch off the wrapping and the sensor part separately.
     */
    private void startTracker(Activity activity) {
        try {
            Window win = activity.getWindow();
            if (!(win.getCallback() instanceof WindowCallbackWrapper)
                    && !Core.getInstance().isWindowCallbackDisabled()) {
                win.setCallback(
                        new WindowCallbackWrapper(activity, win.getCallback())
                );
            }

            if (Core.getInstance().isSensorEnabled()) {
                SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                //생성한 리스너를 센서매니저를 통해서 등록한다.
                sensorManager.registerListener(
                        AccelerometerListener.getInstance()
                        , accelerometerSensor
                        , SensorManager.SENSOR_DELAY_NORMAL);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("startTracker", e);
        }
    }

    /**
     * Registers the shared instance for both callback kinds and then sets up the session timer;
     * any exception is swallowed without reporting.
     */
    public static void register(Application app) {
        try {
            app.registerActivityLifecycleCallbacks(INSTANCE);
            app.registerComponentCallbacks(INSTANCE);
            INSTANCE.initSession();
        } catch (Exception e) {
        }
    }

    /**
     * Undoes only the sensor registration from startTracker, under the same Core flag; the window
     * callback wrapper stays installed.
     */
    private void stopTracker(Activity activity) {
        try {
            if (Core.getInstance().isSensorEnabled()) {
                SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                sensorManager.unregisterListener(AccelerometerListener.getInstance());
            }
        } catch (Exception e) {
            ErrorReporter.reportError("stopTracker", e);
        }
    }

    /**
     * Detaches both callbacks and drops the timer, so a later register builds a fresh one through
     * initSession.
     */
    public static void unregister(Application app) {
        try {
            app.unregisterActivityLifecycleCallbacks(INSTANCE);
            app.unregisterComponentCallbacks(INSTANCE);
            if (INSTANCE.sessionTracker != null) {
                INSTANCE.sessionTracker = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            DravezaSdk.getInstance().dispatch(2, activity);
        } catch(Exception e) {

        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }

        // The screen manager is cleared only when its context is the destroyed activity.
        // Destroying some other activity therefore leaves the current screen's context and root
        // layout in place.
        try {
            ScreenManager manager = ViewUtils.getSessionInstance();
            if (manager.getContext() == activity) {
                if (manager.getCurrentScreen() != null) {
                    manager.getCurrentScreen().setRootLayout(null);
                }
                manager.setContext(null);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("onActivityDestroyed", e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            stopTracker(activity);
        } catch(Exception e) {

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            // The window hook and sensor are set up before the SDK is told of the resume through
            // dispatch type 3.
            startTracker(activity);
            DravezaSdk.getInstance().dispatch(3, activity);
            long now = System.currentTimeMillis();
        } catch(Exception e) {

        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        sessionTracker.activityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        sessionTracker.activityStopped(activity);
        // Message 5 is sent only if the timer still reports background after the 500 ms sleep. The
        // sleep runs on a new thread so that the callback returns at once.
        if (sessionTracker.isInBackground()) {
            // confirm after a short delay that no other activity came to the foreground
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(500);
                        // Debug mode also hides the debug screen once the app is confirmed to be
                        // in the background.
                        if (sessionTracker.isInBackground()) {
                            DravezaSdk.getInstance().sendMessage(5);
                            if (Core.getInstance().isDebugMode()) {
                                DebugManager.getInstance().hideDebugScreen();
                            }
                        }
                    } catch (Exception e) {
                        ErrorReporter.reportError("activityStop run", e);
                    }
                }
            }.start();
        }
    }

    /**
     * The ComponentCallbacks2 methods are left empty; the instance is registered for them but
     * takes no action.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
