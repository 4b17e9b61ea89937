/*
 * Stand-in of the SwipeRevealLayout library (not served): a row whose first child (the hidden
 * actions) lies under its second child (the main view). The swipe that slides the main view aside
 * is the device's gesture work, not rebuilt; close() covers the actions again.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close(boolean animation) {
        if (getChildCount() > 1) getChildAt(1).setTranslationX(0);
    }
}
