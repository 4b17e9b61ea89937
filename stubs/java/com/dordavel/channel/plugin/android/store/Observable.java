// Stand-in of the Channel messenger SDK (outside code, not served): a store item that tells its listeners of each change.
package com.dordavel.channel.plugin.android.store;

import java.util.ArrayList;
import java.util.List;

public abstract class Observable<T> {

    private final List<Runnable> listeners = new ArrayList<>();

    public abstract T get();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    protected void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
