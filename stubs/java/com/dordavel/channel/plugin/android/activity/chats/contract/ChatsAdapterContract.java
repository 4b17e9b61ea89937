// Stand-in of the Channel messenger SDK (outside code, not served): the chats list's adapter as its presenter sees it.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

import java.util.List;

public interface ChatsAdapterContract {

    interface View {
    }

    interface Model {
        void updateChatItems(List<ChatItem> items);
    }
}
