/* Stand-in of SendBird v3's AdminMessage: a notice without a sender in a channel. */
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(String channelUrl, String message) {
        super(channelUrl, null);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
