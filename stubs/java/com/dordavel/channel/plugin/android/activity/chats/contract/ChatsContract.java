// Stand-in of the Channel messenger SDK (outside code, not served): the chats screen and its presenter.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

import io.channel.plugin.android.base.contract.BaseActivityContract;
import io.channel.plugin.android.base.contract.BasePresenterContract;

public interface ChatsContract {

    interface View extends BaseActivityContract {
        boolean isOnTop();

        void onChatsCountChange(int count);

        void onReadStateChange(ChatsReadState readState);

        void onUserChatsFetchStateChange(FetchState fetchState);

        void scrollToTop();
    }

    interface Presenter extends BasePresenterContract {
        void fetchUserChatNext();

        void readAllChats();

        void leaveChat(ChatItem chatItem);
    }
}
