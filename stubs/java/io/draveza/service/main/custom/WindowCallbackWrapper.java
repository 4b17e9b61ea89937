/*
 * Stand-in of the Draveza SDK's window callback wrapper (outside code): hands every call on to
 * the window's own callback; the touches go through a GestureDetector to TouchGestureListener,
 * and the back key is recorded.
 */
package io.draveza.service.main.custom;

import android.content.Context;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.EventThread;

public class WindowCallbackWrapper implements Window.Callback {
    protected final Window.Callback callback;
    private final GestureDetector gestures;

    public WindowCallbackWrapper(Context context, Window.Callback callback) {
        this.callback = callback;
        this.gestures = new GestureDetector(context, new TouchGestureListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return callback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && DravezaSdk.isRunning()) {
            DravezaSdk.getInstance().dispatch(EventThread.KEY, 0);
        }
        return callback.dispatchKeyEvent(event);
    }

    @Override public boolean dispatchKeyShortcutEvent(KeyEvent event) { return callback.dispatchKeyShortcutEvent(event); }
    @Override public boolean dispatchTrackballEvent(MotionEvent event) { return callback.dispatchTrackballEvent(event); }
    @Override public boolean dispatchGenericMotionEvent(MotionEvent event) { return callback.dispatchGenericMotionEvent(event); }
    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return callback.dispatchPopulateAccessibilityEvent(event); }
    @Override public View onCreatePanelView(int featureId) { return callback.onCreatePanelView(featureId); }
    @Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return callback.onCreatePanelMenu(featureId, menu); }
    @Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return callback.onPreparePanel(featureId, view, menu); }
    @Override public boolean onMenuOpened(int featureId, Menu menu) { return callback.onMenuOpened(featureId, menu); }
    @Override public boolean onMenuItemSelected(int featureId, MenuItem item) { return callback.onMenuItemSelected(featureId, item); }
    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { callback.onWindowAttributesChanged(attrs); }
    @Override public void onContentChanged() { callback.onContentChanged(); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { callback.onWindowFocusChanged(hasFocus); }
    @Override public void onAttachedToWindow() { callback.onAttachedToWindow(); }
    @Override public void onDetachedFromWindow() { callback.onDetachedFromWindow(); }
    @Override public void onPanelClosed(int featureId, Menu menu) { callback.onPanelClosed(featureId, menu); }
    @Override public boolean onSearchRequested() { return callback.onSearchRequested(); }
    @Override public boolean onSearchRequested(SearchEvent event) { return callback.onSearchRequested(event); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb) { return callback.onWindowStartingActionMode(cb); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb, int type) { return callback.onWindowStartingActionMode(cb, type); }
    @Override public void onActionModeStarted(ActionMode mode) { callback.onActionModeStarted(mode); }
    @Override public void onActionModeFinished(ActionMode mode) { callback.onActionModeFinished(mode); }
}
