// Stand-in of the AutoScrollViewPager library (not served): a ViewPager that moves to the next page
// every interval once startAutoScroll is called, wrapping at the end.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500L;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || getAdapter() == null || getAdapter().getCount() == 0) return;
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        running = true;
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
