// Stand-in of the Channel messenger SDK (outside code, not served): keeps a chats list sorted, the latest first, one item per chat.
package com.dordavel.channel.plugin.android.activity.common.userchat.callback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.util.CompareUtils;

public class ChatListCallback extends SortedListAdapterCallback<ChatItem> {

    public ChatListCallback(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }

    @Override
    public int compare(ChatItem left, ChatItem right) {
        int byTime = Long.compare(right.getUpdatedAt(), left.getUpdatedAt());
        return byTime != 0 ? byTime : CompareUtils.compare(left.getSubKey(), right.getSubKey());
    }

    /** Items are rebound on every update, so the unread count and last message stay current. */
    @Override
    public boolean areContentsTheSame(ChatItem oldItem, ChatItem newItem) {
        return false;
    }

    @Override
    public boolean areItemsTheSame(ChatItem left, ChatItem right) {
        return left.getSubKey().equals(right.getSubKey());
    }
}
