/* Stand-in of the Draveza SDK's gesture touch event (outside code): the touch event the recorders pass. */
package io.draveza.service.main.event;

public class TouchEvent extends io.draveza.service.main.touch.TouchEvent {

    public TouchEvent(int type, long parentId, int x, int y, int clickX, int clickY, long eventTime) {
        super(type, parentId, x, y, clickX, clickY, eventTime);
    }

    public TouchEvent(int type, long parentId, int x, int y, long eventTime) {
        super(type, parentId, x, y, eventTime);
    }
}
