/* Stand-in of RollingTextView's Direction (RollingTextView isn't served). */
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP, SCROLL_DOWN
}
