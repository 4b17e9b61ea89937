// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's entry point. Boot keeps the member's chats and messages in
// memory (LocalChannelServer); pushes add a message to the booted member's chat and show it in a
// popup over the app's screen.
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.LocalChannelServer;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;

import java.util.Map;

public class ChannelIO {

    @Nullable private static Application application;
    @Nullable private static Activity topActivity;
    @Nullable private static BubblePopupView popup;
    @Nullable private static StoreBinder popupBinder;

    public static Application getApplication() {
        return application;
    }

    public static void initialize(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                topActivity = activity;
                showPopup();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                    removePopup();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public static void boot(BootConfig config) {
        User user = LocalChannelServer.get().boot(config);
        UserChatStore.clear();
        UserStore.get().user.set(user);
        ChannelStore.get().bot.set(new Bot("bot", ResUtils.getString("ch.bot.name"), null));
        ChannelStore.get().channelState.set(new Channel(config.getPluginKey(),
                ResUtils.getString("ch.channel.name"), null, null));
        SettingsStore.get().language.set(
                com.dordavel.channel.plugin.android.open.option.Language.fromCode(user.getLanguage()));
        SocketStore.get().socketState.set(SocketStatus.READY);
        UserChatAction.fetchUserChats(null);
        popupBinder = new StoreBinder(ChannelIO::showPopup, PopupStore.get().popupMessage);
    }

    public static boolean isBooted() {
        return LocalChannelServer.get().isBooted();
    }

    /** Opens the booted user's chats; does nothing before boot. */
    public static void showMessenger(Activity activity) {
        if (isBooted()) {
            activity.startActivity(new Intent(activity, ChatsActivity.class));
        }
    }

    /** The app sets no listener here, so there is none to clear. */
    public static void clearListener() {
    }

    public static void shutdown() {
        LocalChannelServer.get().shutdown();
        if (popupBinder != null) {
            popupBinder.unbind();
            popupBinder = null;
        }
        removePopup();
        ChannelStore.clear();
        ManagerStore.clear();
        PopupStore.clear();
        SettingsStore.clear();
        SocketStore.clear();
        UserChatStore.clear();
        UserStore.clear();
    }

    public static void initPushToken(String token) {
        LocalChannelServer.get().setPushToken(token);
    }

    public static boolean isChannelPushNotification(Map<String, String> data) {
        return "channel".equals(data.get("provider"));
    }

    /**
     * A push carries a message for the booted user: chatId (absent: a new chat), personType,
     * personId, personName and message. It is stored in the chat and shown in the popup.
     */
    public static void receivePushNotification(Context context, Map<String, String> data) {
        if (!isBooted()) {
            return;
        }
        String personType = data.get("personType");
        String personId = data.get("personId");
        if ("manager".equals(personType)) {
            ManagerStore.get().managers.put(personId,
                    new Manager(personId, data.get("personName"), data.get("personAvatarUrl"), false));
        }
        UserChat chat = LocalChannelServer.get().addMessage(data.get("chatId"), personType,
                personId, data.get("message"));
        UserChatStore.get().sessions.put(chat.getId(), chat);
        PopupStore.get().popupMessage.set(chat.getLastMessage());
    }

    /** The popup shows over the app's screens, not over the messenger's own. */
    private static void showPopup() {
        Message message = PopupStore.get().popupMessage.get();
        Activity activity = topActivity;
        if (message == null || activity == null || activity instanceof BaseActivity) {
            if (popup != null) {
                popup.resetView();
            }
            return;
        }
        if (popup == null || popup.getContext() != activity) {
            removePopup();
            popup = new BubblePopupView(activity);
            popup.setPopupClickListener(chatId -> ChatUtils.createChatActivityIntent(activity, null)
                    .putExtra("chatId", chatId)
                    .startActivity());
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(popup,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popup.show(message);
    }

    private static void removePopup() {
        if (popup != null && popup.getParent() != null) {
            ((ViewGroup) popup.getParent()).removeView(popup);
        }
        popup = null;
    }
}
