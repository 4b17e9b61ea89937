/*
 * Stand-in of SendBird v3's FileMessage: a file message kept by the SendBird stand-in. An uploaded
 * file is kept by the service under a file:// URL of its own copy; a message sent by URL keeps the
 * URL given.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class FileMessage extends BaseMessage {
    String url;
    String name;
    String type;
    int size;
    final List<Thumbnail> thumbnails = new ArrayList<>();

    FileMessage(String channelUrl, User sender) {
        super(channelUrl, sender);
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRequestId() {
        return requestId;
    }

    public User getSender() {
        return sender;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    public static class ThumbnailSize {
        final int maxWidth;
        final int maxHeight;

        public ThumbnailSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }

    /** A thumbnail of an image file: the service keeps the image itself, shown within the size asked. */
    public static class Thumbnail {
        final String url;
        final int maxWidth;
        final int maxHeight;

        Thumbnail(String url, int maxWidth, int maxHeight) {
            this.url = url;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        public String getUrl() {
            return url;
        }
    }
}
