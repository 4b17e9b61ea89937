/* Stand-in of SendBird v3's GroupChannel: a chat channel of the SendBird stand-in. */
package com.sendbird.android;

public class GroupChannel {
    private final String url;

    GroupChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
