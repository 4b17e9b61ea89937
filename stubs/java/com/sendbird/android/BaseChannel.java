/*
 * Stand-in of SendBird v3's BaseChannel (SendBird isn't served): a channel of the SendBird
 * stand-in's in-process chat service, with its messages and metadata. Sends are stored at once and
 * the handlers are called back on the main thread, as the SDK does; the channel handlers
 * registered with SendBird hear of new, changed and read messages.
 */
package com.sendbird.android;

import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BaseChannel {

    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }

    public interface DeleteMetaDataHandler {
        void onResult(SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface UpdateUserMessageHandler {
        void onUpdated(UserMessage userMessage, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage fileMessage, SendBirdException e);
    }

    public interface SendFileMessageWithProgressHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);

        void onSent(FileMessage fileMessage, SendBirdException e);
    }

    /** Every channel of the service by URL. */
    static final Map<String, BaseChannel> channels = new LinkedHashMap<>();
    private static long lastMessageId;

    final String url;
    String name = "";
    String coverUrl = "";
    String data = "";
    String customType = "";
    final long createdAt = System.currentTimeMillis();
    final List<BaseMessage> messages = new ArrayList<>();
    final Map<String, String> metaData = new HashMap<>();

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCustomType() {
        return customType;
    }

    public byte[] serialize() {
        return url.getBytes(StandardCharsets.UTF_8);
    }

    public static BaseChannel buildFromSerializedData(byte[] data) {
        synchronized (SendBird.class) {
            return channels.get(new String(data, StandardCharsets.UTF_8));
        }
    }

    private static SendBirdException notConnected() {
        return new SendBirdException("not connected", 800101);
    }

    // --- metadata ---

    public void createMetaData(Map<String, String> values, MetaDataHandler handler) {
        Map<String, String> result;
        synchronized (SendBird.class) {
            metaData.putAll(values);
            result = new HashMap<>(values);
        }
        SendBird.main.post(() -> handler.onResult(result, null));
    }

    public void updateMetaData(Map<String, String> values, MetaDataHandler handler) {
        createMetaData(values, handler);
    }

    public void getMetaData(List<String> keys, MetaDataHandler handler) {
        Map<String, String> result = new HashMap<>();
        synchronized (SendBird.class) {
            for (String key : keys) {
                if (metaData.containsKey(key)) result.put(key, metaData.get(key));
            }
        }
        SendBird.main.post(() -> handler.onResult(result, null));
    }

    public void deleteMetaData(String key, DeleteMetaDataHandler handler) {
        synchronized (SendBird.class) {
            metaData.remove(key);
        }
        if (handler != null) SendBird.main.post(() -> handler.onResult(null));
    }

    // --- messages ---

    /** Stores a message sent by the connected user: it gets its id and time, the channel hears of it. */
    static void store(BaseChannel channel, BaseMessage message) {
        synchronized (SendBird.class) {
            message.messageId = ++lastMessageId;
            message.createdAt = Math.max(System.currentTimeMillis(), channel.lastCreatedAt() + 1);
            channel.messages.add(message);
        }
        channel.onStored(message);
    }

    long lastCreatedAt() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).createdAt;
    }

    void onStored(BaseMessage message) {
    }

    private <M extends BaseMessage> M pending(M message) {
        message.requestId = UUID.randomUUID().toString();
        return message;
    }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        return sendUserMessage(text, "", "", handler);
    }

    public UserMessage sendUserMessage(String text, String data, String customType, SendUserMessageHandler handler) {
        User sender = SendBird.getCurrentUser();
        UserMessage message = pending(new UserMessage(url, sender, text));
        message.data = data == null ? "" : data;
        message.customType = customType == null ? "" : customType;
        SendBird.main.post(() -> {
            if (sender == null) {
                if (handler != null) handler.onSent(message, notConnected());
                return;
            }
            store(this, message);
            if (handler != null) handler.onSent(message, null);
        });
        return message;
    }

    public void updateUserMessage(long messageId, String text, String data, String customType, UpdateUserMessageHandler handler) {
        UserMessage found = null;
        synchronized (SendBird.class) {
            for (BaseMessage m : messages) {
                if (m.messageId == messageId && m instanceof UserMessage) found = (UserMessage) m;
            }
            if (found != null) {
                found.message = text;
                if (data != null) found.data = data;
                if (customType != null) found.customType = customType;
                found.updatedAt = System.currentTimeMillis();
            }
        }
        UserMessage updated = found;
        SendBird.main.post(() -> {
            if (updated == null) {
                handler.onUpdated(null, new SendBirdException("message not found", 400201));
                return;
            }
            SendBird.dispatch(h -> h.onMessageUpdated(this, updated));
            handler.onUpdated(updated, null);
        });
    }

    /** Uploads a file: the service keeps it under its own file URL and image files get thumbnails. */
    public FileMessage sendFileMessage(File file, String name, String type, int size, String data, String customType,
                                       List<FileMessage.ThumbnailSize> thumbnailSizes, SendFileMessageWithProgressHandler handler) {
        User sender = SendBird.getCurrentUser();
        FileMessage message = pending(new FileMessage(url, sender));
        message.url = Uri.fromFile(file).toString();
        message.name = name;
        message.type = type;
        message.size = size;
        message.data = data == null ? "" : data;
        message.customType = customType == null ? "" : customType;
        if (type != null && type.startsWith("image") && thumbnailSizes != null) {
            for (FileMessage.ThumbnailSize s : thumbnailSizes) {
                message.thumbnails.add(new FileMessage.Thumbnail(message.url, s.maxWidth, s.maxHeight));
            }
        }
        SendBird.main.post(() -> {
            if (sender == null || !file.isFile()) {
                handler.onSent(message, sender == null ? notConnected() : new SendBirdException("file not found", 800260));
                return;
            }
            handler.onProgress((int) file.length(), (int) file.length(), (int) file.length());
            store(this, message);
            handler.onSent(message, null);
        });
        return message;
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageHandler handler) {
        User sender = SendBird.getCurrentUser();
        FileMessage message = pending(new FileMessage(url, sender));
        message.url = params.fileUrl;
        String path = params.fileUrl == null ? "" : Uri.parse(params.fileUrl).getLastPathSegment();
        message.name = path == null ? "" : path;
        message.type = "";
        message.data = params.data;
        message.customType = params.customType;
        SendBird.main.post(() -> {
            if (sender == null) {
                handler.onSent(message, notConnected());
                return;
            }
            store(this, message);
            handler.onSent(message, null);
        });
        return message;
    }

    /**
     * Messages before ts (or at ts when inclusive), at most limit of the newest of them; reverse
     * gives the newest first. A customType, when given, keeps only messages of that type.
     */
    public void getPreviousMessagesByTimestamp(long ts, boolean isInclusive, int limit, boolean reverse,
                                               MessageTypeFilter filter, String customType, GetMessagesHandler handler) {
        List<BaseMessage> result = new ArrayList<>();
        synchronized (SendBird.class) {
            for (BaseMessage m : messages) {
                if (m.createdAt > ts || (!isInclusive && m.createdAt == ts)) continue;
                if (customType != null && !customType.equals(m.customType)) continue;
                if (filter == MessageTypeFilter.USER && !(m instanceof UserMessage)) continue;
                if (filter == MessageTypeFilter.FILE && !(m instanceof FileMessage)) continue;
                if (filter == MessageTypeFilter.ADMIN && !(m instanceof AdminMessage)) continue;
                result.add(m);
            }
        }
        List<BaseMessage> page = new ArrayList<>(result.subList(Math.max(0, result.size() - limit), result.size()));
        if (reverse) java.util.Collections.reverse(page);
        SendBird.main.post(() -> handler.onResult(page, null));
    }
}
