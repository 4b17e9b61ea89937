// Stand-in of the Channel messenger SDK (outside code, not served): the state of a fetch.
package com.dordavel.channel.plugin.android.enumerate;

public enum FetchState {
    LOADING, COMPLETE, EMPTY, FAILED
}
