// Stand-in of the Channel messenger SDK (outside code, not served): whether a new chat can be started.
package com.dordavel.channel.plugin.android.enumerate;

public enum StartButtonState {
    ENABLED, DISABLED
}
