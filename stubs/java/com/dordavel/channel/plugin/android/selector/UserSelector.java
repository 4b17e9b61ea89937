// Stand-in of the Channel messenger SDK (outside code, not served): binds to the booted user.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.rx.functions.Action1;

public class UserSelector {

    public static Binder bindUser(Action1<User> action) {
        return new StoreBinder(() -> {
            User user = UserStore.get().user.get();
            if (user != null) {
                action.call(user);
            }
        }, UserStore.get().user);
    }

    public static Binder bindUnsubscribeTexting(Action1<Boolean> action) {
        return bindUser(user -> action.call(user.isUnsubscribeTexting()));
    }

    public static Binder bindUnsubscribeEmail(Action1<Boolean> action) {
        return bindUser(user -> action.call(user.isUnsubscribeEmail()));
    }

    /** The unread messages of all the user's chats. */
    public static Binder bindAlertCount(Action1<Integer> action) {
        return new StoreBinder(() -> {
            int count = 0;
            for (UserChat chat : UserChatStore.get().sessions.values()) {
                count += chat.getAlert();
            }
            action.call(count);
        }, UserChatStore.get().sessions);
    }
}
