// Stand-in of the Channel messenger SDK (outside code, not served): tells whether the user's chats hold unread messages.
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

public class ChatsReadBinder extends Binder {

    private final StoreBinder binder;
    private boolean reading;

    public ChatsReadBinder(Action1<ChatsReadState> action) {
        binder = new StoreBinder(() -> {
            ChatsReadState state = ChatsReadState.ALL_READ;
            for (UserChat chat : UserChatStore.get().sessions.values()) {
                if (chat.getAlert() > 0) {
                    state = ChatsReadState.HAS_UNREAD;
                }
            }
            action.call(reading ? ChatsReadState.READING : state);
        }, UserChatStore.get().sessions);
    }

    public void setReading(boolean reading) {
        this.reading = reading;
        binder.revoke();
    }

    @Override
    public void unbind() {
        binder.unbind();
    }
}
