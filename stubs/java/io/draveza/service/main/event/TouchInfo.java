/* Stand-in of the Draveza SDK's touch info (outside code): a motion event on a view. */
package io.draveza.service.main.event;

import android.view.MotionEvent;
import android.view.View;

public class TouchInfo {
    private final View target;
    private final MotionEvent action;

    public TouchInfo(View target, MotionEvent action) {
        this.target = target;
        this.action = action;
    }

    public View getTarget() {
        return target;
    }

    public MotionEvent getAction() {
        return action;
    }
}
