// Stand-in of the Channel messenger SDK (outside code, not served): a chat of the user in a chats list.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import com.dordavel.channel.plugin.android.model.rest.UserChat;

public class UserChatItem implements ChatItem {

    private final UserChat userChat;
    private final boolean reading;

    public UserChatItem(UserChat userChat, boolean reading) {
        this.userChat = userChat;
        this.reading = reading;
    }

    public UserChat getUserChat() {
        return userChat;
    }

    /** Unread messages; none while all chats are being read. */
    public int getAlert() {
        return reading ? 0 : userChat.getAlert();
    }

    @Override
    public String getId() {
        return userChat.getId();
    }

    @Override
    public String getSubKey() {
        return userChat.getId();
    }

    @Override
    public long getUpdatedAt() {
        return userChat.getUpdatedAt();
    }
}
