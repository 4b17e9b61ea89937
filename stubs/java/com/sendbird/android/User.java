/* Stand-in of SendBird v3's User: a chat user kept by the SendBird stand-in. */
package com.sendbird.android;

public class User {
    public enum ConnectionStatus { ONLINE, OFFLINE, NON_AVAILABLE }

    private final String userId;
    String nickname = "";
    String profileUrl = "";

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    /** Online while this user is the one connected in this process. */
    public ConnectionStatus getConnectionStatus() {
        User current = SendBird.getCurrentUser();
        return current != null && current.userId.equals(userId) ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
    }
}
