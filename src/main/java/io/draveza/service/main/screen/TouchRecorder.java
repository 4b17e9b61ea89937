/*
 * Turns a touch on a view into touch actions on the ActionBuffer: one queued with no element, then
 * one with the element resolved from a text label through ScreenManager. The work is posted to the
 * view's queue, and the touched element id is stored in Core state.
 */
package io.draveza.service.main.screen;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import io.draveza.service.main.Core;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.service.buffer.ActionBuffer;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.util.InteractionMonitor;

public class TouchRecorder {
    private static TouchRecorder instance;

    private ScreenManager screenManager;

    public TouchRecorder(ScreenManager screenManager) {
        this.screenManager = screenManager;
    }

    /**
     * Double-checked lazy creation; the screenManager argument is used only on the first call and
     * ignored afterwards.
     */
    public static TouchRecorder getInstance(ScreenManager screenManager) {
        if (instance == null) {
            synchronized (TouchRecorder.class) {
                if (instance == null) {
                    instance = new TouchRecorder(screenManager);
                }
            }
        }
        return instance;
    }

    public void recordTouch(final View view, final MotionEvent event, final String name) {
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Label fallback: given name, then the view's text, then class name with view
                    // id, such as an unlabeled ImageView giving its class name followed by its id
                    // in parentheses.
                    String text = name;
                    TouchEvent touchEvent = new TouchEvent(8192, Core.getInstance().getSessionId(), (int) event.getRawX(), (int) event.getRawY(), event.getEventTime());
                    ActionBuffer.getInstance().touchAction(touchEvent, null);

                    String id = screenManager.getCurrentScreenKey();
                    try {
                        if (TextUtils.isEmpty(text)) {
                            text = HabitUtils.getTextContent(view);
                            if (TextUtils.isEmpty(text)) {
                                text = view.getClass().getSimpleName() + " (" + HabitUtils.getViewId(view, HabitUtils.findTouchPosition(view, screenManager)) + ")";
                            }
                        }
                    } catch (Exception e) {
                        // The placeholder id causes captureObjectScreen to skip any bitmap for
                        // this element.
                        text = "draveza_no_id";
                    }
                    // The label becomes the element key, so touches with the same label on one
                    // screen reuse one element.
                    ElementInfo element = screenManager.createObjectInfoByKey(view, id, text);
                    ActionBuffer.getInstance().touchAction(touchEvent, element);
                    Core.getInstance().putState(Core.KEY_OBJECT, element.getId());
                    InteractionMonitor.getInstance().setIdle(false);
                }catch (Exception ignored){}
            }
        });
    }
}
