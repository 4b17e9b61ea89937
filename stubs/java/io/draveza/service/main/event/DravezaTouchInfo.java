/* Stand-in of the Draveza SDK's touch-down info (outside code). */
package io.draveza.service.main.event;

import android.view.MotionEvent;
import android.view.View;

public class DravezaTouchInfo extends TouchRecordInfo {
    public DravezaTouchInfo(View view, MotionEvent event, String activityName) {
        super(view, event, activityName);
    }
}
