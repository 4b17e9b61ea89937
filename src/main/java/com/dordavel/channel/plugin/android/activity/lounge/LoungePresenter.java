/*
 * Drives the lounge screen by turning store and selector updates into calls on the view. On init
 * it reports a failed preview at once if the socket is not ready, then subscribes to
 * preview-state, language and fetch-event selectors. A fetch event runs fetchLoungeData, which
 * drops any pending media request and asks LoungeAction to load the lounge for the current
 * channel. The media types that come back pass through fetchLoungeMediaList into
 * fetchLoungeMediaData. readAllChats sets a reading flag shared by both binder fields until the
 * read-all call completes, and release unbinds those two binders explicitly.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.action.LoungeAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.rest.AppMessengerUri;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.LoungeSelector;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.api.Channel;

import java.util.Collections;
import java.util.List;

public class LoungePresenter extends AbstractPresenter<LoungeContract.View> implements LoungeContract.Presenter {
  /**
   * Reports read-state changes to the view through notifyReadState.
   */
  private ChatsReadBinder chatsReadBinder = new ChatsReadBinder(this::notifyReadState);
  /**
   * The view::onChatsChange reference is evaluated when this field initializer runs, which is
   * after super(view) returns, so it captures the view held at that moment.
   */
  private ChatsBinder chatsBinder = new ChatsBinder(3, view::onChatsChange);

  @Nullable
  private String topActivityName;

  public LoungePresenter(LoungeContract.View view, @Nullable String topActivityName) {
    super(view);

    this.topActivityName = topActivityName;
  }

  @Override
  public void init() {
    // Marks the preview FAILED before subscribing, so a disconnected socket shows failure even
    // before the selector pushes its first state.
    if ( SocketStore.get().socketState.get() != SocketStatus.READY) {
      view.onPreviewStateChange(PreviewState.FAILED);
    }

    bind(LoungeSelector.bindPreviewState(this::notifyPreviewState));
    SettingsSelector.bindLanguage(this::notifyLanguageChange).bind(this);
    // Each fetch event reruns the whole lounge load.
    LoungeSelector.bindFetchEvent(this::fetchLoungeData).bind(this);
  }

  @Override
  public void fetchConnect(String sessionId) {
    // A response whose URI is null is dropped by connectFetchUri, so the view only ever receives a
    // non-null URI.
    Api.getMessengerConnect2(sessionId).call(this::connectFetchUri).bind(this);
  }

  @Override
  public void fetchLoungeData() {
    Channel channel = ChannelStore.get().channelState.get();

    // Runs before the channel check, so a pending Instagram request is cancelled even when no
    // channel is set and no new fetch starts.
    resetLounge();

    if (channel != null) {
      // The callback receives the media types the lounge offers, and each type is then fetched
      // individually.
      LoungeAction
          .fetchLounge(channel.getId(), topActivityName, this::fetchLoungeMediaList)
          .bind(this, BindAction.FETCH_LOUNGE);
    }
  }

  private void connectFetchUri(AppMessengerUri uri) {
    if (uri.getUri() != null) {
      view.onConnectFetch(uri.getUri());
    }
  }

  @Override
  public void fetchLoungeMediaData(String mediaType) {
    Channel channel = ChannelStore.get().channelState.get();

    // Only the "instagram" type is requested; any other type, or a missing channel, is ignored
    // without any state change. LOADING is reported before the request starts.
    if (channel != null && "instagram".equals(mediaType)) {
      view.onLoungeMediaStateChange(mediaType, FetchState.LOADING);

      // The request is bound under the same key that resetLounge unbinds, so a later lounge fetch
      // cancels it.
      Api.getLoungeMedia(channel.getId(), Collections.singletonList(mediaType))
          .onError(error -> onLoungeMediaError(mediaType, error))
          .call((loungeMedia -> onLoungeMediaLoaded(mediaType, loungeMedia)))
          .bind(this, BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
    }
  }

  private void fetchLoungeMediaList(List<String> mediaList) {
    // A null or empty list fetches nothing.
    if (mediaList != null && !mediaList.isEmpty()) {
      for (String mediaType : mediaList) {
        fetchLoungeMediaData(mediaType);
      }
    }
  }

  @Override
  public void readAllChats() {
    BindAction readAllAction = BindAction.READ_CHATS;
    // A call made while a read-all request is still running is ignored, so repeated taps send only
    // one request.
    if (!isRunning(readAllAction)) {
      // Both binders switch to reading before the request; stopReading clears the flag when the
      // call completes.
      setReading(true);
      Api.readAll()
          .onComplete(this::stopReading)
          .call()
          .bind(this, readAllAction);
    }
  }

  @Override
  public void leaveChat(ChatItem item) {
    // Only user chats with a non-null id can be left; anything else is ignored silently.
    if (item instanceof UserChatItem) {
      if (item.getId() != null) {
        view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
        Api.leaveUserChat(item.getId())
           .run(new RestSubscriber<Void>() {
              @Override
              public void onCompleted() {
                view.hideProgress();
              }

              @Override
              public void onNext(Void aVoid) {
                // The local session is removed only when the server call emits a result.
                UserChatStore.get().sessions.removeByKey(item.getId());
              }
           }).bind(this);
      }
    }
  }

  @Override
  public void release() {
    super.release();

    chatsReadBinder.unbind();
    chatsBinder.unbind();
  }

  private void onLoungeMediaError(String mediaType, RetrofitException error) {
    view.onLoungeMediaStateChange(mediaType, FetchState.FAILED);
  }

  private void onLoungeMediaLoaded(String mediaType, LoungeMediaRepo loungeMedia) {
    // Non-empty media yields COMPLETE followed by the list itself; an empty list yields EMPTY and
    // no list is delivered.
    if (!loungeMedia.getLoungeMedia().isEmpty()) {
      view.onLoungeMediaStateChange(mediaType, FetchState.COMPLETE);
      view.onFetchLoungeMediaInstagram(loungeMedia.getLoungeMedia());
    } else {
      view.onLoungeMediaStateChange(mediaType, FetchState.EMPTY);
    }
  }

  private void notifyPreviewState(PreviewState previewState) {
    view.onPreviewStateChange(previewState);
  }

  private void notifyLanguageChange(Language language) {
    view.onLanguageChange(language);
  }

  private void notifyReadState(ChatsReadState chatsReadState) {
    view.onReadStateChange(chatsReadState);
  }

  private void stopReading() {
    setReading(false);
  }

  private void resetLounge() {
    unbind(BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
  }

  /**
   * Keeps both binders' reading flags equal.
   */
  private void setReading(boolean reading) {
    chatsBinder.setReading(reading);
    chatsReadBinder.setReading(reading);
  }
}
