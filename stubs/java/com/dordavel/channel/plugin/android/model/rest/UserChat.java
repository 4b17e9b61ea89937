// Stand-in of the Channel messenger SDK (outside code, not served): one chat of the user with the channel.
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

public class UserChat {

    private final String id;
    private final String state;
    @Nullable private final String assigneeId;
    private final int alert;
    @Nullable private final Message lastMessage;
    private final long updatedAt;

    public UserChat(String id, String state, @Nullable String assigneeId, int alert,
                    @Nullable Message lastMessage, long updatedAt) {
        this.id = id;
        this.state = state;
        this.assigneeId = assigneeId;
        this.alert = alert;
        this.lastMessage = lastMessage;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    @Nullable
    public String getAssigneeId() {
        return assigneeId;
    }

    /** Messages the user has not read. */
    public int getAlert() {
        return alert;
    }

    @Nullable
    public Message getLastMessage() {
        return lastMessage;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
