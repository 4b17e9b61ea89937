// Stand-in of the Channel messenger SDK (outside code, not served): the booted user's chats (by chat id), the next page's cursor and the fetch state.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

public class UserChatStore {

    private static UserChatStore instance = new UserChatStore();

    public final MapState<String, UserChat> sessions = new MapState<>();
    public final State<String> next = new State<>();
    public final State<FetchState> fetchState = new State<>(FetchState.LOADING);

    public static UserChatStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new UserChatStore();
    }
}
