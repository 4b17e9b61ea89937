// Stand-in of the Channel messenger SDK (outside code, not served): one value of a store.
package com.dordavel.channel.plugin.android.store;

import androidx.annotation.Nullable;

public class State<T> extends Observable<T> {

    @Nullable private T value;

    public State() {
    }

    public State(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    @Override
    public T get() {
        return value;
    }

    public void set(@Nullable T value) {
        this.value = value;
        notifyChanged();
    }
}
