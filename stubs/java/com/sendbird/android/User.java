/* Stand-in of SendBird v3's User: a chat user kept by the SendBird stand-in. */
package com.sendbird.android;

public class User {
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
}
