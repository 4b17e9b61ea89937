// Stand-in of the Channel messenger SDK (outside code, not served): binds an action to two store items.
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.store.Observable;
import com.dordavel.rx.functions.Action2;

public class Binder2<T1, T2> {

    private final Observable<T1> first;
    private final Observable<T2> second;

    public Binder2(Observable<T1> first, Observable<T2> second) {
        this.first = first;
        this.second = second;
    }

    public StoreBinder bind(Action2<T1, T2> action) {
        return new StoreBinder(() -> action.call(first.get(), second.get()), first, second);
    }
}
