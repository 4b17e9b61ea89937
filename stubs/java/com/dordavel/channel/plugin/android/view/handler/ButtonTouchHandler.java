// Stand-in of the Channel messenger SDK (outside code, not served): dims a button while it is pressed.
package com.dordavel.channel.plugin.android.view.handler;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchHandler implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        view.setAlpha(action == MotionEvent.ACTION_DOWN ? 0.5f : 1f);
        return false;
    }
}
