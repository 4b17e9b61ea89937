/* Stand-in of SendBird v3's UserListQuery: the service's users, page by page. */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public abstract class UserListQuery {

    public interface UserListQueryResultHandler {
        void onResult(List<User> list, SendBirdException e);
    }

    private int limit = 20;
    private int offset;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void next(UserListQueryResultHandler handler) {
        List<User> page;
        synchronized (SendBird.class) {
            List<User> all = new ArrayList<>(SendBird.users.values());
            page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        }
        offset += page.size();
        SendBird.main.post(() -> handler.onResult(page, null));
    }
}
