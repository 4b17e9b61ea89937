// Stand-in of the Channel messenger SDK (outside code, not served): the state of the messenger's connection.
package com.dordavel.channel.plugin.android.enumerate;

public enum SocketStatus {
    DISCONNECTED, READY
}
