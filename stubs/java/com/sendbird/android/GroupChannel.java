/*
 * Stand-in of SendBird v3's GroupChannel (SendBird isn't served): a chat between users kept by the
 * SendBird stand-in in this process. It keeps its members, who invited them, when each member last
 * read it and who is typing; a distinct channel is the one channel of the same members.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupChannel extends BaseChannel {

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    private static int lastChannel;

    final List<String> memberIds = new ArrayList<>();
    final Map<String, Long> lastRead = new LinkedHashMap<>();
    final Set<String> typing = new LinkedHashSet<>();
    boolean distinct;
    String inviterId;

    GroupChannel(String url) {
        super(url);
    }

    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, GroupChannelCreateHandler handler) {
        createChannelWithUserIds(userIds, isDistinct, name, coverUrl, data, "", handler);
    }

    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, String customType, GroupChannelCreateHandler handler) {
        GroupChannel channel = null;
        SendBirdException error = null;
        synchronized (SendBird.class) {
            User inviter = SendBird.getCurrentUser();
            Set<String> ids = new LinkedHashSet<>();
            if (inviter != null) ids.add(inviter.getUserId());
            ids.addAll(userIds);
            if (inviter == null) {
                error = new SendBirdException("not connected", 800101);
            } else {
                if (isDistinct) {
                    for (BaseChannel c : channels.values()) {
                        if (c instanceof GroupChannel && ((GroupChannel) c).distinct
                                && new LinkedHashSet<>(((GroupChannel) c).memberIds).equals(ids)) {
                            channel = (GroupChannel) c;
                        }
                    }
                }
                if (channel == null) {
                    channel = new GroupChannel("sendbird_group_channel_" + (++lastChannel));
                    channel.distinct = isDistinct;
                    channel.name = name == null ? "" : name;
                    channel.coverUrl = coverUrl == null ? "" : coverUrl;
                    channel.data = data == null ? "" : data;
                    channel.customType = customType == null ? "" : customType;
                    channel.inviterId = inviter.getUserId();
                    for (String id : ids) {
                        SendBird.users.computeIfAbsent(id, User::new);
                        channel.memberIds.add(id);
                    }
                    channels.put(channel.url, channel);
                }
            }
        }
        GroupChannel result = channel;
        SendBirdException e = error;
        SendBird.main.post(() -> handler.onResult(result, e));
    }

    public static void getChannel(String url, GroupChannelGetHandler handler) {
        BaseChannel channel;
        synchronized (SendBird.class) {
            channel = channels.get(url);
        }
        GroupChannel result = channel instanceof GroupChannel ? (GroupChannel) channel : null;
        SendBird.main.post(() -> handler.onResult(result,
                result == null ? new SendBirdException("channel not found: " + url, 400201) : null));
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public void refresh(GroupChannelRefreshHandler handler) {
        SendBird.main.post(() -> handler.onResult(null));
    }

    public void leave(GroupChannelLeaveHandler handler) {
        User user = SendBird.getCurrentUser();
        synchronized (SendBird.class) {
            if (user != null) {
                memberIds.remove(user.getUserId());
                typing.remove(user.getUserId());
            }
        }
        SendBird.main.post(() -> {
            if (user == null) {
                handler.onResult(new SendBirdException("not connected", 800101));
                return;
            }
            SendBird.dispatch(h -> h.onUserLeft(this, user));
            handler.onResult(null);
        });
    }

    public List<Member> getMembers() {
        List<Member> members = new ArrayList<>();
        synchronized (SendBird.class) {
            for (String id : memberIds) {
                User user = SendBird.users.computeIfAbsent(id, User::new);
                Member member = new Member(id);
                member.nickname = user.nickname;
                member.profileUrl = user.profileUrl;
                members.add(member);
            }
        }
        return members;
    }

    public User getInviter() {
        synchronized (SendBird.class) {
            return SendBird.users.computeIfAbsent(inviterId, User::new);
        }
    }

    public BaseMessage getLastMessage() {
        synchronized (SendBird.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Messages of the others that the connected user hasn't read yet. */
    public int getUnreadMessageCount() {
        User me = SendBird.getCurrentUser();
        if (me == null) return 0;
        int count = 0;
        synchronized (SendBird.class) {
            long read = lastRead.getOrDefault(me.getUserId(), 0L);
            for (BaseMessage m : messages) {
                if (m.createdAt > read && (m.sender == null || !m.sender.getUserId().equals(me.getUserId()))) count++;
            }
        }
        return count;
    }

    /** Members other than the sender who haven't read the message yet. */
    public int getReadReceipt(BaseMessage message) {
        int count = 0;
        synchronized (SendBird.class) {
            for (String id : memberIds) {
                if (message.sender != null && id.equals(message.sender.getUserId())) continue;
                if (lastRead.getOrDefault(id, 0L) < message.createdAt) count++;
            }
        }
        return count;
    }

    public void markAsRead() {
        User me = SendBird.getCurrentUser();
        if (me == null) return;
        synchronized (SendBird.class) {
            lastRead.put(me.getUserId(), Math.max(System.currentTimeMillis(), lastCreatedAt()));
        }
        SendBird.main.post(() -> SendBird.dispatch(h -> h.onReadReceiptUpdated(this)));
    }

    public void startTyping() {
        setTyping(true);
    }

    public void endTyping() {
        setTyping(false);
    }

    private void setTyping(boolean on) {
        User me = SendBird.getCurrentUser();
        if (me == null) return;
        synchronized (SendBird.class) {
            if (on) typing.add(me.getUserId());
            else typing.remove(me.getUserId());
        }
        SendBird.main.post(() -> SendBird.dispatch(h -> h.onTypingStatusUpdated(this)));
    }

    /** Whether a member other than the connected user is typing. */
    public boolean isTyping() {
        return !getTypingMembers().isEmpty();
    }

    public List<Member> getTypingMembers() {
        User me = SendBird.getCurrentUser();
        List<Member> result = new ArrayList<>();
        for (Member m : getMembers()) {
            if (typing.contains(m.getUserId()) && (me == null || !me.getUserId().equals(m.getUserId()))) result.add(m);
        }
        return result;
    }

    @Override
    void onStored(BaseMessage message) {
        synchronized (SendBird.class) {
            if (message.sender != null) lastRead.put(message.sender.getUserId(), message.createdAt);
        }
        SendBird.dispatch(h -> {
            User me = SendBird.getCurrentUser();
            if (message.sender == null || me == null || !me.getUserId().equals(message.sender.getUserId())) {
                h.onMessageReceived(this, message);
            }
            h.onChannelChanged(this);
        });
    }
}
