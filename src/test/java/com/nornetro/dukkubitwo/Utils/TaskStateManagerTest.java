package com.nornetro.dukkubitwo.Utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskStateManagerTest {

    @Test
    public void taskGoesBackOnlyWhenNoScreenIsShown() {
        List<String> events = new ArrayList<>();
        TaskStateManager manager = TaskStateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        manager.addOnTaskChangeListener(new TaskStateManager.OnTaskChangeListener() {
            @Override
            public void onTaskForeground() {
                events.add("front");
            }

            @Override
            public void onTaskBackground() {
                events.add("back");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // a second screen opens over the first: the task stays in front
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        assertEquals(List.of("front"), events);

        second.pause().stop();
        second.restart().resume();
        assertEquals(List.of("front", "back", "front"), events);
        manager.clear(RuntimeEnvironment.getApplication());
    }
}
