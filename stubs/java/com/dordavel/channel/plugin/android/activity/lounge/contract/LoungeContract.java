// Stand-in of the Channel messenger SDK (outside code, not served): the lounge screen and its presenter.
package com.dordavel.channel.plugin.android.activity.lounge.contract;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.open.option.Language;

import io.channel.plugin.android.base.contract.BaseActivityContract;
import io.channel.plugin.android.base.contract.BasePresenterContract;

import java.util.List;

public interface LoungeContract {

    interface View extends BaseActivityContract {
        void onPreviewStateChange(PreviewState previewState);

        void onChatsChange(List<ChatItem> items, Integer selectedTabId, Integer selectedItemIndex,
                           Integer top);

        void onConnectFetch(String uri);

        void onLoungeMediaStateChange(String mediaType, FetchState fetchState);

        void onFetchLoungeMediaInstagram(List<String> media);

        void onLanguageChange(Language language);

        void onReadStateChange(ChatsReadState readState);
    }

    interface Presenter extends BasePresenterContract {
        void fetchConnect(String sessionId);

        void fetchLoungeData();

        void fetchLoungeMediaData(String mediaType);

        void readAllChats();

        void leaveChat(ChatItem item);
    }
}
