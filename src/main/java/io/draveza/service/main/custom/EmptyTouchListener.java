/*
 * Consumes every touch by returning true, so the view's own touch handling never runs.
 */
package io.draveza.service.main.custom;

import android.view.MotionEvent;
import android.view.View;

public class EmptyTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
