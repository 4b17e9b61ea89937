// Stand-in of the Channel messenger SDK (outside code, not served): binds to the state of the user's chats.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

public class ChatsSelector {

    public static Binder bindUserChatsFetchState(Action1<FetchState> action) {
        return new StoreBinder(() -> action.call(UserChatStore.get().fetchState.get()),
                UserChatStore.get().fetchState);
    }
}
