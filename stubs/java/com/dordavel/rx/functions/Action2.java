// Renamed copy in the Channel messenger SDK (outside code): hands on to RxJava 1's Action2.
package com.dordavel.rx.functions;

public interface Action2<T1, T2> extends rx.functions.Action2<T1, T2> {
}
