/* Stand-in of the Draveza SDK's touch record (outside code): a touch with the name to record it by. */
package io.draveza.service.main.event;

import android.view.MotionEvent;
import android.view.View;

public class TouchRecordInfo extends TouchInfo {
    private final String value;

    public TouchRecordInfo(View target, MotionEvent action, String value) {
        super(target, action);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
