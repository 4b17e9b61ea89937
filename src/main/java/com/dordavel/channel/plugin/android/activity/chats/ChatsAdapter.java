/*
 * Feeds chat rows to the list from a SortedList whose ordering and change notifications come from
 * a ChatListCallback bound to this adapter. The presenter replaces the whole set through
 * updateChatItems. Each holder is created with whatever click listener is set at that moment.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SortedList;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import java.util.List;

public class ChatsAdapter extends BaseAdapter<ChatHolder>
        implements ChatsAdapterContract.View, ChatsAdapterContract.Model {

    @NonNull private final SortedList<ChatItem> items;
    @Nullable private OnChatClickListener chatClickListener;

    public ChatsAdapter() {
        this.items = new SortedList<ChatItem>(
                ChatItem.class, new ChatListCallback(this));
    }

    @Nullable
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders keep the listener they were built with, so it must be set before the list
        // creates rows, as ChatsActivity does right after construction.
        return ChatHolder.newInstance(parent, chatClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setChatClickListener(@Nullable OnChatClickListener listener) {
        this.chatClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void updateChatItems(List<ChatItem> userChatItems) {
        // SortedList.replaceAll swaps in the new contents and reports the inserts, removals and
        // changes through the callback, rather than refreshing the whole list.
        this.items.replaceAll(userChatItems);
    }

}
