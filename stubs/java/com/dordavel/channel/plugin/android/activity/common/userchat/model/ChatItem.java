// Stand-in of the Channel messenger SDK (outside code, not served): an item of a chats list.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import androidx.annotation.Nullable;

public interface ChatItem {

    @Nullable
    String getId();

    /** The id that opens the item's chat. */
    String getSubKey();

    long getUpdatedAt();
}
