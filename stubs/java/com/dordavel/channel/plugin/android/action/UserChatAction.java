// Stand-in of the Channel messenger SDK (outside code, not served): loads the user's chats into the store, a page at a time.
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;

public class UserChatAction {

    private static final int LIMIT = 30;

    /** since: the cursor of the page (null: the first). */
    public static Binder fetchUserChats(@Nullable String since) {
        int offset = since != null ? Integer.parseInt(since) : 0;
        UserChatStore store = UserChatStore.get();
        store.fetchState.set(FetchState.LOADING);
        return Api.getUserChats(offset, LIMIT)
                .onError(error -> store.fetchState.set(FetchState.FAILED))
                .call(chats -> {
                    for (UserChat chat : chats) {
                        store.sessions.put(chat.getId(), chat);
                    }
                    store.next.set(chats.size() == LIMIT ? String.valueOf(offset + LIMIT) : null);
                    store.fetchState.set(FetchState.COMPLETE);
                });
    }
}
