// Stand-in of the Channel messenger SDK (outside code, not served): an item of a chat's message list.
package com.dordavel.channel.plugin.android.activity.chat.model;

public interface MessageItem {

    Long getPrimaryKey();
}
