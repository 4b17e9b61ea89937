// Renamed copy in the Channel messenger SDK (outside code): hands on to RxJava 1's Action4.
package com.dordavel.rx.functions;

public interface Action4<T1, T2, T3, T4> extends rx.functions.Action4<T1, T2, T3, T4> {
}
