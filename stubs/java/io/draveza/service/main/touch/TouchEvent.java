/*
 * Stand-in of the Draveza SDK's touch event (outside code). A touch is known by its time in the
 * session (its id); its key is the id of the action it belongs to (its parent). x/y is where it
 * began, clickX/clickY where it ended; content x/y is the place in a scrolled view's content.
 */
package io.draveza.service.main.touch;

import io.draveza.service.main.Core;
import io.draveza.service.main.model.ElementInfo;

public class TouchEvent {
    private int type;
    private long key;
    private final long time;
    private final long eventTime;
    private int startX, startY, clickX, clickY;
    private int contentX = -1, contentY = -1;
    private ElementInfo elementInfo;

    public TouchEvent(int type, long parentId, int x, int y, int clickX, int clickY, long eventTime) {
        this.type = type;
        this.key = parentId;
        this.time = Core.getInstance().getTimestamp();
        this.eventTime = eventTime;
        this.startX = x;
        this.startY = y;
        this.clickX = clickX;
        this.clickY = clickY;
    }

    public TouchEvent(int type, long parentId, int x, int y, long eventTime) {
        this(type, parentId, x, y, x, y, eventTime);
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getKey() { return key; }
    public void setKey(long key) { this.key = key; }
    public long getId() { return time; }
    public long getTime() { return time; }
    public long getEventTime() { return eventTime; }
    public int getX() { return startX; }
    public int getY() { return startY; }
    public int getStartX() { return startX; }
    public int getStartY() { return startY; }
    public int getEndX() { return clickX; }
    public int getEndY() { return clickY; }
    public void setStartX(int x) { startX = x; }
    public void setStartY(int y) { startY = y; }
    public void setClickX(int x) { clickX = x; }
    public void setClickY(int y) { clickY = y; }
    public int getContentX() { return contentX; }
    public int getContentY() { return contentY; }
    public ElementInfo getElementInfo() { return elementInfo; }

    /** touchOffset holds the touch's place in the tracked view; the view's scroll adds to it. */
    public void applyScrollOffset(int[] scrollOffset, int[] touchOffset) {
        contentX = touchOffset[0] + scrollOffset[0];
        contentY = touchOffset[1] + scrollOffset[1];
    }
}
