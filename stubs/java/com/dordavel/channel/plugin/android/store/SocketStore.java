// Stand-in of the Channel messenger SDK (outside code, not served): the state of the messenger's connection.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;

public class SocketStore {

    private static SocketStore instance = new SocketStore();

    public final State<SocketStatus> socketState = new State<>(SocketStatus.DISCONNECTED);

    public static SocketStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new SocketStore();
    }
}
