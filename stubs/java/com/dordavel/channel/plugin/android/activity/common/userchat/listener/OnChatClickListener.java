// Stand-in of the Channel messenger SDK (outside code, not served): hears clicks on a chat of the list.
package com.dordavel.channel.plugin.android.activity.common.userchat.listener;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

public interface OnChatClickListener {

    void onChatItemClick(@NonNull ChatItem chatItem);

    void onChatItemLongClick(@NonNull ChatItem chatItem);
}
