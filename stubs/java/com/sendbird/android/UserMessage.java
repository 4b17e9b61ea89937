/* Stand-in of SendBird v3's UserMessage: a text message kept by the SendBird stand-in. */
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    String message;

    UserMessage(String channelUrl, User sender, String message) {
        super(channelUrl, sender);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public User getSender() {
        return sender;
    }
}
