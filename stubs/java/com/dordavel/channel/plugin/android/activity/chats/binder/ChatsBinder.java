// Stand-in of the Channel messenger SDK (outside code, not served): hands the user's chats (the latest first, up to a limit; -1: all) to a list.
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatsBinder extends Binder {

    private final StoreBinder binder;
    private boolean reading;

    /** The action gets the items; this list has no tabs, so the tab, index and top are null. */
    public ChatsBinder(int limit, Action4<List<ChatItem>, Integer, Integer, Integer> action) {
        binder = new StoreBinder(() -> {
            List<UserChat> chats = new ArrayList<>(UserChatStore.get().sessions.values());
            Collections.sort(chats, (l, r) -> Long.compare(r.getUpdatedAt(), l.getUpdatedAt()));
            List<ChatItem> items = new ArrayList<>();
            for (UserChat chat : chats) {
                if (limit >= 0 && items.size() == limit) {
                    break;
                }
                items.add(new UserChatItem(chat, reading));
            }
            action.call(items, null, null, null);
        }, UserChatStore.get().sessions);
    }

    /** While all chats are being read, no item shows an unread count. */
    public void setReading(boolean reading) {
        this.reading = reading;
        binder.revoke();
    }

    @Override
    public void unbind() {
        binder.unbind();
    }
}
