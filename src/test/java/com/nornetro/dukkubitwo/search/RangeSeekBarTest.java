package com.nornetro.dukkubitwo.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeSeekBarTest {

    @Test
    public void draggingMovesTheNearerThumbToWholeStepsWithoutPassingTheOther() {
        RangeSeekBar<Integer> bar = new RangeSeekBar<>(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        bar.setRangeValues(0, 10);
        bar.setSelectedMinValue(3);
        bar.setSelectedMaxValue(7);
        List<String> heard = new ArrayList<>();
        bar.setOnRangeSeekBarChangeListener((b, min, max) -> heard.add(min + "~" + max));

        // from near the upper thumb down past the lower one: the upper thumb stops at the lower
        float step = (1000 - 2 * 12 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density) / 10f;
        float start = 12 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        touch(bar, MotionEvent.ACTION_DOWN, start + 6.8f * step);
        touch(bar, MotionEvent.ACTION_MOVE, start + 1 * step);
        assertEquals(List.of(), heard);
        touch(bar, MotionEvent.ACTION_UP, start + 1 * step);
        assertEquals(List.of("3~3"), heard);

        bar.setNotifyWhileDragging(true);
        touch(bar, MotionEvent.ACTION_DOWN, start + 9.6f * step);
        assertEquals("3~10", heard.get(heard.size() - 1));
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
