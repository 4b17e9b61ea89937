/*
 * Stand-in of SendBird v3's GroupChannelListQuery: the connected user's group channels, the latest
 * message first, page by page.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private boolean includeEmpty = true;
    private int limit = 20;
    private int offset;

    GroupChannelListQuery() {
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        User me = SendBird.getCurrentUser();
        List<GroupChannel> mine = new ArrayList<>();
        synchronized (SendBird.class) {
            for (BaseChannel c : BaseChannel.channels.values()) {
                if (!(c instanceof GroupChannel) || me == null) continue;
                GroupChannel g = (GroupChannel) c;
                if (g.memberIds.contains(me.getUserId()) && (includeEmpty || !g.messages.isEmpty())) mine.add(g);
            }
        }
        mine.sort((a, b) -> Long.compare(latest(b), latest(a)));
        List<GroupChannel> page = new ArrayList<>(mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size())));
        offset += page.size();
        SendBird.main.post(() -> handler.onResult(page, me == null ? new SendBirdException("not connected", 800101) : null));
    }

    private static long latest(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        return last == null ? channel.createdAt : last.createdAt;
    }
}
