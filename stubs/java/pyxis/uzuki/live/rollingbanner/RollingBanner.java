// Stand-in of the pyxis.uzuki.live rolling banner view (not served): a ViewPager that rolls to the
// next page every few seconds while attached, unless rolling is switched off.
package pyxis.uzuki.live.rollingbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RollingBanner extends ViewPager {
    private static final long INTERVAL = 3000L;
    private boolean enableRolling = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!enableRolling || getAdapter() == null || getAdapter().getCount() == 0) return;
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public RollingBanner(Context context) {
        super(context);
    }

    public RollingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRolling(boolean enableRolling) {
        this.enableRolling = enableRolling;
        removeCallbacks(next);
        if (enableRolling && isAttachedToWindow()) postDelayed(next, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setEnableRolling(enableRolling);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
