/*
 * No-op left and right click hooks by row position, for overriding.
 */
package com.nornetro.dukkubitwo.chat;

public abstract class SwipeControllerActions {
    public void onRightClicked(int position) {
    }
    public void onLeftClicked(int position) {
    }
}
