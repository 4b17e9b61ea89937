// Stand-in of the Channel messenger SDK (outside code, not served): whether the user's chats hold unread messages.
package com.dordavel.channel.plugin.android.activity.chats.enumerate;

public enum ChatsReadState {
    HAS_UNREAD, READING, ALL_READ
}
