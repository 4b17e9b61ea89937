/*
 * Tells the caller, through the action, which manager to show in the chat header and an online
 * flag. The result is recomputed whenever the channel state or the manager map emits. setUserChat
 * swaps the chat that drives the result and revokes the combined binding, and unbind ends it.
 */
package com.dordavel.channel.plugin.android.activity.chat.binder;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.rx.functions.Action2;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;

import java.util.Map;

public class ChatHeaderBinder extends Binder {

    @Nullable
    private UserChat userChat;
    private StoreBinder binder;

    public ChatHeaderBinder(@Nullable UserChat userChat, Action2<Manager, Boolean> action) {
        this.userChat = userChat;
        this.binder = new Binder2<>(
                ChannelStore.get().channelState,
                ManagerStore.get().managers
        ).bind((channel, map) -> dispatchManager(action, channel, map));
    }

    /**
     * Yields (manager, true) when the chat has a state and its assignee is found in the map and is
     * not displayed as the channel. A chat with a state gets (null, true) when it has no assignee,
     * or when the assignee is missing from the map or displayed as the channel. It gets (null,
     * false) when there is no chat or its state is null.
     */
    private void dispatchManager(Action2<Manager, Boolean> action, Channel channel, Map<?, Manager> map) {
        Boolean onlineStatus = true;
        if (userChat != null && userChat.getState() != null) {
            if (userChat.getAssigneeId() != null) {
                Manager manager = map.get(userChat.getAssigneeId());
                if (manager != null && !manager.isDisplayAsChannel()) {
                    action.call(manager, true);
                } else {
                    action.call(null, true);
                }
                return;
            }
        } else {
            onlineStatus = false;
        }
        action.call(null, onlineStatus);
    }

    public void setUserChat(@Nullable UserChat userChat) {
        this.userChat = userChat;
        // The chat is stored before revoking, so anything the binder re-runs reads the new value.
        this.binder.revoke();
    }

    @Override
    public void unbind() {
        this.binder.unbind();
    }

}
