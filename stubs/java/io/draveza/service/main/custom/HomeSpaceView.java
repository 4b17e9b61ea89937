/* Stand-in of the Draveza SDK's debug toggle overlay (outside code): a tap opens or closes the menu, a drag moves it. */
package io.draveza.service.main.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import io.draveza.service.main.util.ViewUtils;

public class HomeSpaceView extends LinearLayout {

    public interface OnMenuListener {
        void onDismiss();
        void onPositionChanged();
        void onShowSubItem();
        void onHideSubItem();
    }

    private final OnMenuListener listener;
    private final android.view.WindowManager.LayoutParams params = ViewUtils.createLayoutParams(-2, -2);
    private boolean subMenu;
    private float downX, downY;
    private boolean moved;

    public HomeSpaceView(Context context, OnMenuListener listener) {
        super(context);
        this.listener = listener;
        params.gravity = Gravity.TOP | Gravity.LEFT;
    }

    public android.view.WindowManager.LayoutParams getParams() {
        return params;
    }

    public void setSubMenu(boolean open) {
        subMenu = open;
        if (open) listener.onShowSubItem();
        else listener.onHideSubItem();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                params.x += (int) (event.getRawX() - downX);
                params.y += (int) (event.getRawY() - downY);
                downX = event.getRawX();
                downY = event.getRawY();
                moved = true;
                listener.onPositionChanged();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) setSubMenu(!subMenu);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
