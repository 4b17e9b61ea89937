/* Stand-in of RollingTextView's Strategy: the kinds of roll, kept for RollingTextView to read. */
package com.yy.mobile.rollingtextview.strategy;

public class Strategy {
    public final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy CarryBitAnimation(Direction direction) {
        return new Strategy(direction);
    }
}
