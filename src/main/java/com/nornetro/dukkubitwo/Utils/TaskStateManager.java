package com.nornetro.dukkubitwo.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells whether the app's task is in the foreground: it follows the activities that are shown
 * (every activity once init has registered it with the application; a screen may also report its
 * own lifecycle) and tells the listeners when the task comes to the front or goes to the back.
 */
public class TaskStateManager implements Application.ActivityLifecycleCallbacks {

    public interface OnTaskChangeListener {
        void onTaskForeground();

        void onTaskBackground();
    }

    private static TaskStateManager instance;

    private final List<OnTaskChangeListener> listeners = new ArrayList<>();
    private final Set<Activity> shown = new HashSet<>();
    private boolean foreground;
    private Application application;

    public static synchronized TaskStateManager getInstance() {
        if (instance == null) instance = new TaskStateManager();
        return instance;
    }

    public void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (application == app) return;
        clear(context);
        application = app;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void clear(Context context) {
        if (application != null) application.unregisterActivityLifecycleCallbacks(this);
        application = null;
        listeners.clear();
        shown.clear();
        foreground = false;
    }

    public void addOnTaskChangeListener(OnTaskChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTaskChangeListener(OnTaskChangeListener listener) {
        listeners.remove(listener);
    }

    /** A created screen counts once it is shown (onResume). */
    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
        shown.add(activity);
        if (!foreground) {
            foreground = true;
            for (OnTaskChangeListener listener : new ArrayList<>(listeners)) listener.onTaskForeground();
        }
    }

    public void onStop(Activity activity) {
        shown.remove(activity);
        // a screen turning round (configuration change) comes back at once: the task stays in front
        if (shown.isEmpty() && foreground && !activity.isChangingConfigurations()) {
            foreground = false;
            for (OnTaskChangeListener listener : new ArrayList<>(listeners)) listener.onTaskBackground();
        }
    }

    public void onDestroy(Activity activity) {
        shown.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onDestroy(activity);
    }
}
