package com.nornetro.dukkubitwo.etc;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches a screen's root layout and tells when the soft keyboard opens or closes: the keyboard
 * is taken as open while it hides more than a quarter of the layout's height.
 */
public class SoftKeyBoard implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

    private final ViewGroup layout;
    private SoftKeyboardChanged callback;
    private boolean shown;

    public SoftKeyBoard(ViewGroup layout, InputMethodManager im) {
        this.layout = layout;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        layout.getWindowVisibleDisplayFrame(visible);
        int height = layout.getRootView().getHeight();
        boolean open = height - visible.bottom > height / 4;
        if (open == shown) return;
        shown = open;
        if (callback == null) return;
        if (open) callback.onSoftKeyboardShow();
        else callback.onSoftKeyboardHide();
    }
}
