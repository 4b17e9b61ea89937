// Stand-in of the Channel messenger SDK (outside code, not served): the state of the lounge's preview.
package com.dordavel.channel.plugin.android.activity.lounge.enumerate;

public enum PreviewState {
    LOADING, COMPLETE, FAILED
}
