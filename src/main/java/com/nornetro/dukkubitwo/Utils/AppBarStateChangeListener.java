package com.nornetro.dukkubitwo.Utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into its state (fully open, fully collapsed or in between) and
 * calls onStateChanged each time the state changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) state = State.EXPANDED;
        else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) state = State.COLLAPSED;
        else state = State.IDLE;
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
