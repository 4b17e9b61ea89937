// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's service, kept in memory: each member's profile, chats and
// messages, and the push token of the booted member.
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.open.model.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalChannelServer {

    private static final LocalChannelServer INSTANCE = new LocalChannelServer();

    private static class Chat {
        final String id;
        final List<Message> messages = new ArrayList<>();
        int alert;
        long updatedAt;

        Chat(String id) {
            this.id = id;
        }
    }

    private static class Member {
        User user;
        final Map<String, Chat> chats = new LinkedHashMap<>();
    }

    private final Map<String, Member> members = new HashMap<>();
    @Nullable private Member booted;
    @Nullable private String pushToken;
    private int lastId;

    public static LocalChannelServer get() {
        return INSTANCE;
    }

    /** A member id keeps its chats across boots; a boot without one is a new guest. */
    public synchronized User boot(BootConfig config) {
        String memberId = config.getMemberId() != null ? config.getMemberId() : "guest" + (++lastId);
        Member member = members.get(memberId);
        if (member == null) {
            member = new Member();
            members.put(memberId, member);
        }
        Profile profile = config.getProfile() != null ? config.getProfile() : Profile.create();
        member.user = new User(memberId, profile.getName(), profile.getMobileNumber(),
                profile.getAvatarUrl(), profile.getProperties(), "ko", false, false);
        booted = member;
        return member.user;
    }

    public synchronized void shutdown() {
        booted = null;
    }

    public synchronized boolean isBooted() {
        return booted != null;
    }

    /** The device's push token: pushes reach whoever is booted on it. */
    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    /** The booted member's chats, the latest first, from offset on. */
    public synchronized List<UserChat> getUserChats(int offset, int limit) throws RetrofitException {
        List<Chat> chats = new ArrayList<>(member().chats.values());
        Collections.sort(chats, (l, r) -> Long.compare(r.updatedAt, l.updatedAt));
        List<UserChat> page = new ArrayList<>();
        for (int i = offset; i < chats.size() && i < offset + limit; i++) {
            page.add(toUserChat(chats.get(i)));
        }
        return page;
    }

    /** A message to the booted member, in the chat named (a new chat when it has none). */
    public synchronized UserChat addMessage(@Nullable String chatId, String personType,
                                            String personId, String text) throws RetrofitException {
        Member member = member();
        Chat chat = chatId != null ? member.chats.get(chatId) : null;
        if (chat == null) {
            chat = new Chat(chatId != null ? chatId : "chat" + (++lastId));
            member.chats.put(chat.id, chat);
        }
        chat.updatedAt = System.currentTimeMillis();
        chat.messages.add(new Message("message" + (++lastId), chat.id, personType, personId,
                chat.updatedAt, Collections.singletonList(new Block(text)), null, null, null, null));
        if (!"user".equals(personType)) {
            chat.alert++;
        }
        return toUserChat(chat);
    }

    public synchronized List<Message> getMessages(String chatId) throws RetrofitException {
        return new ArrayList<>(chat(chatId).messages);
    }

    public synchronized UserChat read(String chatId) throws RetrofitException {
        Chat chat = chat(chatId);
        chat.alert = 0;
        return toUserChat(chat);
    }

    public synchronized void leave(String chatId) throws RetrofitException {
        member().chats.remove(chat(chatId).id);
    }

    private Member member() throws RetrofitException {
        if (booted == null) {
            throw new RetrofitException("not booted");
        }
        return booted;
    }

    private Chat chat(String chatId) throws RetrofitException {
        Chat chat = member().chats.get(chatId);
        if (chat == null) {
            throw new RetrofitException("no chat " + chatId);
        }
        return chat;
    }

    private UserChat toUserChat(Chat chat) {
        Message last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        return new UserChat(chat.id, "opened", null, chat.alert, last, chat.updatedAt);
    }
}
