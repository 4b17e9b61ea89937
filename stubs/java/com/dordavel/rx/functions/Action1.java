// Renamed copy in the Channel messenger SDK (outside code): hands on to RxJava 1's Action1.
package com.dordavel.rx.functions;

public interface Action1<T> extends rx.functions.Action1<T> {
}
