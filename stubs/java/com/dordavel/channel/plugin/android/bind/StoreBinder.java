// Stand-in of the Channel messenger SDK (outside code, not served): calls its dispatch now and on each change of the store items it watches.
package com.dordavel.channel.plugin.android.bind;

import com.dordavel.channel.plugin.android.store.Observable;

public class StoreBinder extends Binder {

    private final Observable<?>[] items;
    private final Runnable dispatch;
    private boolean bound = true;

    public StoreBinder(Runnable dispatch, Observable<?>... items) {
        this.items = items;
        this.dispatch = dispatch;
        for (Observable<?> item : items) {
            item.addListener(dispatch);
        }
        dispatch.run();
    }

    /** Dispatches the current values again. */
    public void revoke() {
        if (bound) {
            dispatch.run();
        }
    }

    @Override
    public boolean isRunning() {
        return bound;
    }

    @Override
    public void unbind() {
        bound = false;
        for (Observable<?> item : items) {
            item.removeListener(dispatch);
        }
    }
}
