/*
 * Stand-in of SendBird v3's BaseMessage: a message of a channel kept by the SendBird stand-in.
 * A message not yet stored by the service has message id 0; serialize() names the channel and the
 * message, and buildFromSerializedData finds it again in the service.
 */
package com.sendbird.android;

import java.nio.charset.StandardCharsets;

public abstract class BaseMessage {
    long messageId;
    String requestId = "";
    final String channelUrl;
    User sender;
    String data = "";
    String customType = "";
    long createdAt;
    long updatedAt;

    BaseMessage(String channelUrl, User sender) {
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.createdAt = System.currentTimeMillis();
    }

    public long getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public byte[] serialize() {
        return (channelUrl + "\n" + messageId).getBytes(StandardCharsets.UTF_8);
    }

    public static BaseMessage buildFromSerializedData(byte[] data) {
        String[] parts = new String(data, StandardCharsets.UTF_8).split("\n");
        BaseChannel channel = BaseChannel.channels.get(parts[0]);
        if (channel == null) return null;
        long id = Long.parseLong(parts[1]);
        synchronized (SendBird.class) {
            for (BaseMessage m : channel.messages) {
                if (m.messageId == id) return m;
            }
        }
        return null;
    }
}
