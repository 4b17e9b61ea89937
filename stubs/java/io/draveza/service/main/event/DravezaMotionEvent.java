/* Stand-in of the Draveza SDK's motion event wrapper (outside code). */
package io.draveza.service.main.event;

import android.view.MotionEvent;
import android.view.View;

public class DravezaMotionEvent extends TouchInfo {
    public DravezaMotionEvent(View view, MotionEvent event) {
        super(view, event);
    }
}
