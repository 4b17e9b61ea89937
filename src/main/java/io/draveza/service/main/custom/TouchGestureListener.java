/*
 * Turns GestureDetector callbacks into TouchEvent records and dispatches them to the SDK, only
 * after it is initialized. A down starts a gesture, is sent as type 6, and its id is kept in
 * downEventId. Double tap, long press and scroll are then sent as type 7 with that id as parent.
 * onScroll only caches positions, and the scroll is reported by onFling or by the next onDown,
 * because a scroll that ends without a fling has no callback of its own.
 */
package io.draveza.service.main.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import io.draveza.service.main.Core;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.logging.ErrorReporter;

public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * -1 means no gesture is open. onDown sets it, and it is cleared again by a double tap, long
     * press, fling or confirmed single tap.
     */
    private long downEventId = -1;
    private boolean doubleTapped = false;
    private boolean scrolling = false;

    /**
     * Raw start and latest positions of the last scroll, read by sendScrollEvent when it is called
     * without motion events.
     */
    private float startX = 0, startY = 0, lastX = 0, lastY = 0;
    private long startTime = 0;

    private void sendEvent(int type, TouchEvent event) {
        if (DravezaSdk.isInitialized()) {
            DravezaSdk.getInstance().dispatch(type, event);
        }
    }

    /**
     * Straight-line distance check: from (100,200) to (130,240), dx is 30 and dy is 40, giving 50
     * pixels. The event is sent only if that is at least toScaledPixels(10); shorter moves return
     * false and send nothing.
     */
    private boolean sendScrollEvent(MotionEvent e1, MotionEvent e2) {
        try {
            int x1, y1, x2, y2;

            if (e1 != null && e2 != null) {
                x1 = (int) e1.getRawX();
                y1 = (int) e1.getRawY();

                x2 = (int) e2.getRawX();
                y2 = (int) e2.getRawY();
            } else {
                x1 = (int) startX;
                y1 = (int) startY;

                x2 = (int) lastX;
                y2 = (int) lastY;
            }

            float dx = Math.abs(x1 - x2);
            float dy = Math.abs(y1 - y2);
            int pixels = (int) Math.sqrt(dx * dx + dy * dy);
            float scaledPixel = HabitUtils.toScaledPixels(10.f);
            if (pixels < scaledPixel) {
                return false;
            }

            TouchEvent event = new TouchEvent(
                    8195,
                    downEventId,
                    x1,
                    y1,
                    x2,
                    y2,
                    e1 != null ? e1.getEventTime() : startTime);

            sendEvent(7, event);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The flag makes the following onDown report the second tap under the open gesture instead
        // of starting a new one.
        doubleTapped = true;
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        try {
            // Three cases. With no open gesture, a new down is sent whose parent comes from Core.
            // After a double tap, a child event is sent and the gesture is closed. Otherwise a
            // gesture is still open, for example a scroll that ended without a fling, so any
            // pending scroll is flushed before a new down is started.
            if (downEventId == -1) {
                TouchEvent event = new TouchEvent(
                        8192,
                        Core.getInstance().getParentId(),
                        (int) e.getRawX(),
                        (int) e.getRawY(),
                        e.getEventTime()
                );
                downEventId = event.getId();
                sendEvent(6, event);
            } else if (doubleTapped) {
                TouchEvent event = new TouchEvent(
                        8193,
                        downEventId,
                        (int) e.getRawX(),
                        (int) e.getRawY(),
                        e.getEventTime()
                );
                sendEvent(7, event);
                doubleTapped = false;
                downEventId = -1;
            } else {
                TouchEvent event;
                if (scrolling) {
                    // report the pending scroll before starting a new gesture
                    scrolling = false;
                    // Passes nulls so the cached start and last positions are used.
                    sendScrollEvent(null, null);

                    event = new TouchEvent(
                            8192,
                            Core.getInstance().getParentId(),
                            (int) e.getRawX(),
                            (int) e.getRawY(),
                            e.getEventTime());
                    downEventId = event.getId();
                } else {
                    event = new TouchEvent(
                            8192,
                            Core.getInstance().getParentId(),
                            (int) e.getRawX(),
                            (int) e.getRawY(),
                            e.getEventTime()
                    );
                    downEventId = event.getId();
                }
                sendEvent(6, event);
            }
        } catch (Exception e1) {
            ErrorReporter.reportError("onDown", e1);
        }

        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Clearing the flag first stops the next onDown from reporting the same scroll again.
        scrolling = false;
        sendScrollEvent(e1, e2);
        downEventId = -1;
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            // Sent only while a down is open, and the gesture is closed before dispatch.
            if (downEventId != -1) {
                TouchEvent event = new TouchEvent(
                        8194,
                        downEventId,
                        (int) e.getRawX(),
                        (int) e.getRawY(),
                        e.getEventTime()
                );
                downEventId = -1;

                sendEvent(7, event);
            }
        } catch (Exception ex) {
            ErrorReporter.reportError("onLongPress", ex);
        }

        super.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        try {
            // Nothing is sent here. e1 fixes the start, each call overwrites the last position,
            // and the flag lets the next onDown flush the scroll.
            if (e1 != null) {
                scrolling = true;
                startX = e1.getRawX();
                startY = e1.getRawY();
                startTime = e1.getEventTime();

                if (e2 != null) {
                    lastX = e2.getRawX();
                    lastY = e2.getRawY();
                } else {
                    ErrorReporter.reportError("onScroll", new Exception("motionevent e2 null"));
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("onScroll", e);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A confirmed single tap closes the gesture without an extra event; the down already sent
        // stands for the tap.
        if (downEventId != -1) {
            downEventId = -1;
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }
}
