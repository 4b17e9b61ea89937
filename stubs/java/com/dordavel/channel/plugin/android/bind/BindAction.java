// Stand-in of the Channel messenger SDK (outside code, not served): keys of the binders that a presenter keeps running.
package com.dordavel.channel.plugin.android.bind;

public enum BindAction {
    READ_CHATS, LEAVE_CHAT, FETCH_LOUNGE, GET_LOUNGE_MEDIA_INSTAGRAM
}
