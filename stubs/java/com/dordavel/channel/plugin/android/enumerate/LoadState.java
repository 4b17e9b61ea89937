// Stand-in of the Channel messenger SDK (outside code, not served): the state of a screen's loading.
package com.dordavel.channel.plugin.android.enumerate;

public enum LoadState {
    LOADING, COMPLETE, FAILED
}
