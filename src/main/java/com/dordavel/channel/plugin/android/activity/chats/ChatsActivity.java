/*
 * Shows the user's chat list with a read-all header button and a start-chat button, and opens chat
 * screens for new or existing chats. onCreate wires the views, a ChatsAdapter, and a
 * ChatsPresenter that receives that adapter both as list view and as item model. The presenter
 * then drives the screen through the ChatsContract.View callbacks for count, read state, fetch
 * state and scrolling. Every chat screen is started with request code 21 so that onActivityResult
 * can react to a reopen request.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;

public class ChatsActivity extends BaseActivity implements ChatsContract.View,
        OnChatClickListener {

    private View layoutChats;
    private View progressChats;
    private View viewChatsError;
    private View viewChatsEmpty;
    private ChatsContract.Presenter presenter;
    private LinearLayout buttonChatsRead;
    private CircularProgressView progressChatsHeaderItemRead;
    private AppCompatImageView imageChatsHeaderItemRead;
    private RecyclerView recyclerViewChats;
    /**
     * Read in onCreate and passed along to every chat screen this activity opens.
     */
    @Nullable private String page;

    private ChatsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ChatStartButton startButton;

    @Initializer
    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_chats);

        this.page = getString("page");

        initNavigation()
            .activateBackpress()
            .bindChannel()
            .bindUserAlertCount()
            .activateBackground()
            .addButton(GlobalNavigation.Button.EXIT);

        layoutChats = findViewById(R.id.ch_layoutChats);
        viewChatsError = findViewById(R.id.ch_layoutErrorRefreshChats);
        buttonChatsRead = (LinearLayout) findViewById(R.id.ch_buttonChatsHeaderItemRead);
        buttonChatsRead.setOnClickListener(this::onReadAllClick);

        progressChatsHeaderItemRead =
                (CircularProgressView) findViewById(R.id.ch_progressChatsHeaderItemRead);
        imageChatsHeaderItemRead =
                (AppCompatImageView) findViewById(R.id.ch_imageChatsHeaderItemRead);

        adapter = new ChatsAdapter();
        adapter.setChatClickListener(this);

        layoutManager = new LinearLayoutManager(this);
        recyclerViewChats = (RecyclerView) findViewById(R.id.ch_recyclerViewChats);
        recyclerViewChats.setLayoutManager(layoutManager);
        recyclerViewChats.setAdapter(adapter);
        // Without an item animator, rows replaced by the sorted list are redrawn with no change
        // animations.
        recyclerViewChats.setItemAnimator(null);
        // Keeps up to 40 recycled holders for view type 0, so scrolling a long list inflates fewer
        // rows.
        recyclerViewChats.getRecycledViewPool().setMaxRecycledViews(0, 40);
        recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void scrollAttachedToBottom() {
                // Reaching the bottom asks for the next page. The presenter skips the request when
                // there is no next cursor or a fetch is already running.
                presenter.fetchUserChatNext();
            }

            @Override
            public void scrollAttachedToTop() {

            }
        });

        startButton = (ChatStartButton) findViewById(R.id.ch_buttonChatsStartNewChat);
        startButton.setOnClickListener(this::onStartNewChatClick);
        // Hides the start button only while the state is DISABLED; the binding is tied to this
        // activity.
        ChannelSelector.bindStartButtonState(this::updateStartButtonVisibility).bind(this);

        progressChats = findViewById(R.id.ch_progressChats);
        viewChatsEmpty = findViewById(R.id.ch_layoutChatsEmpty);

        // Created after every view is looked up, because the presenter reports back into these
        // views. The same adapter is passed as both the list view and the item model.
        presenter = new ChatsPresenter(this, adapter, adapter);
        bindPresenter(presenter);

        return true;
    }

    @Override
    public boolean isOnTop() {
        // True when the list cannot scroll further up, that is, when its first row is at the top.
        return !recyclerViewChats.canScrollVertically(-1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21: chat request, 22: result asking to reopen a new chat
        if (requestCode == 21 && resultCode == 22) {
            // A reopen result starts a fresh chat with no transition, again under code 21 so the
            // same check applies when that chat closes.
            ChatUtils.createChatActivityIntent(this, page)
                .setTransition(Transition.NONE)
                .startActivityForResult(21);
        }
    }

    private void leaveChatItem(ChatItem userChatItem, View view) {
        presenter.leaveChat(userChatItem);
    }

    private void onStartNewChatClick(View view) {
        startNewChat();
    }

    private void onReadAllClick(View view) {
        presenter.readAllChats();
    }

    private void updateStartButtonVisibility(StartButtonState state) {
        Views.setVisibility(startButton, state != StartButtonState.DISABLED);
    }

    private void startNewChat() {
        ChatUtils.createChatActivityIntent(this, page)
            .startActivityForResult(21);
    }

    @Override
    public void onChatItemClick(@NonNull ChatItem chatItem) {
        // The item's sub key goes into the chatId extra; startNewChat sends no such extra.
        ChatUtils.createChatActivityIntent(this, page)
            .putExtra("chatId", chatItem.getSubKey())
            .startActivityForResult(21);
    }

    @Override
    public void onChatItemLongClick(@NonNull ChatItem chatItem) {
        // The chat is left only through the dialog's leave button; cancel or back closes the
        // dialog without changes.
        new ChannelDialog(this)
                .setTitle(ResUtils.getString("ch.chat.menu.leave_chat"))
                .setDescription(ResUtils.getString("ch.chat.menu.leave_chat.content"))
                .addButton(ButtonType.CANCEL)
                .addButton(
                        ResUtils.getString("ch.chat.menu.leave"),
                        ResUtils.getColor(R.color.ch_bgtxt_red_normal),
                        ResUtils.getColor(R.color.ch_bgtxt_absolute_white_dark),
                        (view) -> leaveChatItem(chatItem, view))
                .allowBackpress(true)
                .show();

    }

    @Override
    public void onChatsCountChange(int count) {
        // A count of zero hides the list and shows the empty view; any positive count does the
        // reverse.
        if (count > 0) {
            layoutChats.setVisibility(View.VISIBLE);
            viewChatsEmpty.setVisibility(View.GONE);
        } else {
            layoutChats.setVisibility(View.GONE);
            viewChatsEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReadStateChange(ChatsReadState readState) {
        // HAS_UNREAD shows the icon and makes the button clickable. READING keeps the button
        // visible but not clickable and shows the spinner. ALL_READ hides the button.
        buttonChatsRead.setClickable(readState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(buttonChatsRead, readState != ChatsReadState.ALL_READ);
        Views.setVisibility(imageChatsHeaderItemRead, readState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(progressChatsHeaderItemRead, readState == ChatsReadState.READING);
    }

    @Override
    public void onUserChatsFetchStateChange(FetchState fetchState) {
        // The error view is hidden first so it stays visible only for FAILED. States other than
        // FAILED and COMPLETE leave the rest unchanged.
        viewChatsError.setVisibility(View.GONE);
        switch (fetchState) {
            case FAILED:
                layoutChats.setVisibility(View.GONE);
                viewChatsError.setVisibility(View.VISIBLE);
                break;

            case COMPLETE:
                progressChats.setVisibility(View.GONE);
                layoutChats.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first row without smooth scrolling.
        layoutManager.scrollToPosition(0);
    }

}
