/*
 * Connects the chat list screen to the stores and the API. A ChatsBinder pushes chat item lists
 * into the adapter model, a ChatsReadBinder reports the read state, and a selector binding reports
 * the fetch state. The view triggers read-all, leave and next-page requests, and read-all puts
 * both binders into a reading state until the request completes. Fetch-state updates begin only
 * once init binds them, and release unbinds both binders.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.List;

public class ChatsPresenter
        extends AbstractAdapterPresenter<ChatsContract.View, ChatsAdapterContract.View, ChatsAdapterContract.Model>
        implements ChatsContract.Presenter {

    private ChatsReadBinder chatsReadBinder;
    private ChatsBinder chatsBinder;

    public ChatsPresenter(ChatsContract.View view,
                          ChatsAdapterContract.View viewAdapter,
                          ChatsAdapterContract.Model modelAdapter) {

        super(view, viewAdapter, modelAdapter);

        this.chatsReadBinder = new ChatsReadBinder(this::handleReadStateChange);
        this.chatsBinder = new ChatsBinder(-1, this::onChatItemsChanged);
    }

    private void handleFetchStateChange(FetchState fetchState) {
        this.view.onUserChatsFetchStateChange(fetchState);
    }

    private void handleReadStateChange(ChatsReadState readState) {
        this.view.onReadStateChange(readState);
    }

    private void onChatItemsChanged(
            List<ChatItem> items,
            Integer selectedTabId,
            Integer selectedItemIndex,
            Integer top
    ) {
        // Measured before the update, because inserting rows can move the scroll position; a list
        // that was at the top is returned there afterwards.
        boolean isOnTop = view.isOnTop();

        adapterModel.updateChatItems(items);
        view.onChatsCountChange(items.size());

        if (isOnTop) {
            view.scrollToTop();
        }

    }

    @Override
    public void init() {
        bind(ChatsSelector.bindUserChatsFetchState(this::handleFetchStateChange));
    }

    private void onReadFinished() {
        setReading(false);
    }

    private void setReading(boolean isReading) {
        // Both binders get the same flag so that the list and the header button switch together.
        this.chatsBinder.setReading(isReading);
        this.chatsReadBinder.setReading(isReading);
    }

    @Override
    public void readAllChats() {
        // A read-all already running under READ_CHATS is not started again; its onComplete clears
        // the reading flag.
        if (!isRunning(BindAction.READ_CHATS)) {
            setReading(true);
            Api.readAll()
                    .onComplete(this::onReadFinished)
                    .call()
                    .bind(this, BindAction.READ_CHATS);
        }
    }

    @Override
    public void leaveChat(ChatItem chatItem) {
        // Only user chat items with an id can be left; anything else is ignored without showing
        // progress.
        if (chatItem instanceof UserChatItem && chatItem.getId() != null) {

            view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
            Api.leaveUserChat(chatItem.getId())
                    .run(new RestSubscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            ChatsPresenter.this.view.hideProgress();
                        }

                        @Override
                        public void onNext(Void data) {
                            // The list changes only through the store: the session is removed here
                            // and no adapter call is made.
                            UserChatStore.get().sessions.removeByKey(chatItem.getId());
                        }
                    })
                    .bind(this, BindAction.LEAVE_CHAT);
        }
    }

    @Override
    public void fetchUserChatNext() {
        // A null cursor means there is no further page, so nothing is fetched.
        String next = UserChatStore.get().next.get();
        if (next != null) {
            // Skips while either the initial or the continuous user-chat request is running, so
            // the same page is not requested twice.
            if (!Api.isRunning(ActionType.REQUEST_USER_CHATS) &&
                    !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
                UserChatAction.fetchUserChats(next);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // The two binders created in the constructor are unbound here, in addition to the base
        // release.
        this.chatsReadBinder.unbind();
        this.chatsBinder.unbind();
    }

}
