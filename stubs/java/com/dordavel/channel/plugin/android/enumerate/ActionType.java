// Stand-in of the Channel messenger SDK (outside code, not served): the kinds of request that Api tracks while they run.
package com.dordavel.channel.plugin.android.enumerate;

public enum ActionType {
    REQUEST_USER_CHATS, REQUEST_USER_CHATS_CONTINUOUS
}
