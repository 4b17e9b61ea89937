/*
 * Stand-in of the Draveza SDK's action event (outside code): one record of a session, of a type,
 * at a time in the session, with its detail (a page, an element, a log or content entry, a crash)
 * and the touches that belong to it. RecordEncoder writes it as one line.
 */
package io.draveza.service.main.model;

import io.draveza.service.main.Core;
import io.draveza.service.main.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class ActionEvent {
    private int type;
    private final long time;
    private final Object detail;
    private ElementInfo element;
    private PageInfo pageInfo;
    private TouchEvent source;
    private final List<TouchEvent> touches = new ArrayList<>();

    public ActionEvent(int type, long time, Object detail) {
        this.type = type;
        this.time = time;
        this.detail = detail;
        if (detail instanceof PageInfo) pageInfo = (PageInfo) detail;
    }

    public ActionEvent(int type, long time) {
        this(type, time, null);
    }

    public ActionEvent(int type, Object detail) {
        this(type, Core.getInstance().getTimestamp(), detail);
    }

    public ActionEvent(TouchEvent touch) {
        this(touch.getType(), touch.getTime(), null);
        source = touch;
        touches.add(touch);
    }

    public ActionEvent(ElementInfo element, TouchEvent touch) {
        this(touch);
        this.element = element;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStatus() { return type; }
    public long getTime() { return time; }
    public Object getDetail() { return detail; }
    public ElementInfo getElement() { return element; }
    public PageInfo getPageInfo() { return pageInfo; }
    public void setPageInfo(PageInfo pageInfo) { this.pageInfo = pageInfo; }
    public TouchEvent getSource() { return source; }
    public List<TouchEvent> getTouches() { return touches; }

    /** A touch still waiting for the element it hit. */
    public boolean isPending() {
        return element == null;
    }

    public void addTouch(TouchEvent touch) {
        touches.add(touch);
    }

    public void addTouch(TouchEvent touch, ElementInfo element) {
        touches.add(touch);
        this.element = element;
    }

    /** Nothing but the closing record is written while recording is off. */
    public boolean isIgnored() {
        return type != 4097 && !Core.getInstance().isRecordingEnabled();
    }
}
