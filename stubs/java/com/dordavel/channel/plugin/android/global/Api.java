// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's requests, made to LocalChannelServer.
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.rest.AppMessengerUri;
import com.dordavel.channel.plugin.android.model.rest.Language;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.LocalChannelServer;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import io.channel.plugin.android.model.api.ProfileSchema;
import io.channel.plugin.android.model.response.ProfileSchemaResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public class Api {

    private static final Set<ActionType> running = EnumSet.noneOf(ActionType.class);

    public static boolean isRunning(ActionType type) {
        return running.contains(type);
    }

    public static ApiCaller<List<UserChat>> getUserChats(int offset, int limit) {
        ActionType type = offset == 0
                ? ActionType.REQUEST_USER_CHATS : ActionType.REQUEST_USER_CHATS_CONTINUOUS;
        return new ApiCaller<>(() -> {
            running.add(type);
            try {
                return LocalChannelServer.get().getUserChats(offset, limit);
            } finally {
                running.remove(type);
            }
        });
    }

    /** Reads each chat of the store, and puts it back read. */
    public static ApiCaller<Void> readAll() {
        return new ApiCaller<>(() -> {
            UserChatStore store = UserChatStore.get();
            for (UserChat chat : new ArrayList<>(store.sessions.values())) {
                store.sessions.put(chat.getId(), LocalChannelServer.get().read(chat.getId()));
            }
            return null;
        });
    }

    public static ApiCaller<UserChat> read(String chatId) {
        return new ApiCaller<>(() -> LocalChannelServer.get().read(chatId));
    }

    public static ApiCaller<Void> leaveUserChat(String chatId) {
        return new ApiCaller<>(() -> {
            LocalChannelServer.get().leave(chatId);
            return null;
        });
    }

    public static ApiCaller<UserChat> sendMessage(String chatId, String personId, String text) {
        return new ApiCaller<>(() -> LocalChannelServer.get().addMessage(chatId, "user", personId, text));
    }

    /** No app messenger is joined to the channel here, so there is no link to connect. */
    public static ApiCaller<AppMessengerUri> getMessengerConnect2(String sessionId) {
        return new ApiCaller<>(() -> {
            throw new RetrofitException("no app messenger for " + sessionId);
        });
    }

    /** The channel here has no lounge media of any type. */
    public static ApiCaller<LoungeMediaRepo> getLoungeMedia(String channelId, List<String> types) {
        return new ApiCaller<>(() -> new LoungeMediaRepo(new ArrayList<>()));
    }

    /** The languages the messenger shows and the profile fields the channel asks for. */
    public static ApiCaller<Pair<List<Language>, ProfileSchemaResponse>> getSettings(String channelId) {
        return new ApiCaller<>(() -> new Pair<>(
                Arrays.asList(new Language("ko", "한국어"), new Language("en", "English"),
                        new Language("ja", "日本語")),
                new ProfileSchemaResponse(Arrays.asList(new ProfileSchema("name", "이름"),
                        new ProfileSchema("mobileNumber", "휴대폰 번호")))));
    }
}
