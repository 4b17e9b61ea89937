/*
 * Stand-in of the SwipeRevealLayout library (not served): a row whose first child (the hidden
 * actions) lies under its second child (the main view); open() slides the main view aside to show
 * the actions, close() covers them again.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean opened;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean animation) {
        opened = true;
        layoutMain();
    }

    public void close(boolean animation) {
        opened = false;
        layoutMain();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutMain();
    }

    private void layoutMain() {
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        getChildAt(1).setTranslationX(opened ? -secondary.getWidth() : 0);
    }
}
