// Stand-in of the Channel messenger SDK (outside code, not served): loads the lounge: the user's first chats and the channel's media types.
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class LoungeAction {

    /** The channel here has no media sources, so the media callback gets an empty list. */
    public static Binder fetchLounge(String channelId, @Nullable String topActivityName,
                                     Action1<List<String>> mediaCallback) {
        Binder binder = UserChatAction.fetchUserChats(null);
        mediaCallback.call(new ArrayList<>());
        return binder;
    }
}
