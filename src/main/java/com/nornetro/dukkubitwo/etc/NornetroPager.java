/*
 * A ViewPager that can block drag paging and stretches page animations to a minimum duration.
 * Instances inflated from XML replace ViewPager's private scroller by reflection with
 * PageScroller, which reads the outer duration field each time a scroll starts. The code-only
 * constructor keeps the stock scroller, so setDuration has no effect on those instances.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NornetroPager extends ViewPager {

    private boolean enabled;
    private int duration = 100;	//해당변수의 값을 키우면 viewPager스크롤 스피드가 줄어든다.


    public NornetroPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    public NornetroPager(Context context) {
        super(context);
    }

    private void setScroller(){
        try {
            // If the field lookup or assignment fails, the exception is swallowed and the default
            // scroller stays in place.
            Field sScroller = ViewPager.class.getDeclaredField("mScroller");
            sScroller.setAccessible(true);
            sScroller.set(this, new PageScroller(getContext()));
        }
        catch(Exception e){}
    }

    //onTouch 예외처리를 위하여 추가한 오버라이드함수
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }


    //pager swipe on/off
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(enabled) {
            return super.onTouchEvent(event);
        }

        // When paging is disabled, action 2 (MotionEvent.ACTION_MOVE) returns false so drags never
        // reach ViewPager, while down and up events still do. enabled starts false, so paging is
        // off until setPagingEnabled(true) is called.
        return MotionEventCompat.getActionMasked(event) != 2 && super.onTouchEvent(event);
    }

    public void setDuration(int time)
    {
        duration = time;
    }



    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private class PageScroller extends Scroller {
        public PageScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Uses the larger of the two values. With duration 100, a 250 ms request stays 250 and
            // a 50 ms request becomes 100.
            super.startScroll(startX, startY, dx, dy, Math.max(NornetroPager.this.duration, duration));
        }
    }
}
