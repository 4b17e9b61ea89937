/*
 * Stand-in of SendBird v3's SendBird facade (SendBird isn't served): a small chat service in this
 * process. It keeps the users by id, connects one of them as the current user, keeps the push
 * token and push settings of each user, and calls the handlers back on the main thread as the SDK
 * does. Its group channels (GroupChannel, BaseChannel) keep their members, metadata and messages, so
 * what one user sends another reads once connected.
 */
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class SendBird {

    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public enum PushTriggerOption { ALL, OFF, MENTION_ONLY }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public interface SetPushTriggerOptionHandler {
        void onResult(SendBirdException e);
    }

    public interface SetDoNotDisturbHandler {
        void onResult(SendBirdException e);
    }

    public interface SetSnoozePeriodHandler {
        void onResult(SendBirdException e);
    }

    /** What the service holds for one user besides the User itself. */
    static final class Account {
        String pushToken;
        PushTriggerOption pushTrigger = PushTriggerOption.ALL;
        boolean doNotDisturb;
        int[] doNotDisturbHours;
        String timezone;
        boolean snooze;
        long[] snoozePeriod;
    }

    /**
     * Hears of what happens in the channels of the connected user. onMessageReceived is called for
     * messages of the other members only.
     */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageDeleted(BaseChannel channel, long msgId) {
        }

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
        }

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onUserLeft(GroupChannel channel, User user) {
        }

        public void onUserExited(OpenChannel channel, User user) {
        }
    }

    interface HandlerCall {
        void call(ChannelHandler handler);
    }

    static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static String applicationId;
    private static Context context;
    private static User currentUser;
    private static boolean autoBackgroundDetection = true;

    public static boolean init(String appId, Context ctx) {
        applicationId = appId;
        context = ctx;
        return true;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setAutoBackgroundDetection(boolean autoDetection) {
        autoBackgroundDetection = autoDetection;
    }

    public static synchronized void connect(String userId, ConnectHandler handler) {
        if (applicationId == null || userId == null || userId.isEmpty()) {
            SendBirdException e = new SendBirdException(applicationId == null ? "SendBird is not initialised" : "no user id", 800100);
            if (handler != null) main.post(() -> handler.onConnected(null, e));
            return;
        }
        User user = users.computeIfAbsent(userId, User::new);
        accounts.computeIfAbsent(userId, id -> new Account());
        currentUser = user;
        if (handler != null) main.post(() -> handler.onConnected(user, null));
    }

    public static synchronized void disconnect(DisconnectHandler handler) {
        currentUser = null;
        if (handler != null) main.post(handler::onDisconnected);
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static synchronized ConnectionState getConnectionState() {
        return currentUser == null ? ConnectionState.CLOSED : ConnectionState.OPEN;
    }

    public static synchronized void addConnectionHandler(String identifier, ConnectionHandler handler) {
        connectionHandlers.put(identifier, handler);
    }

    public static synchronized ConnectionHandler removeConnectionHandler(String identifier) {
        return connectionHandlers.remove(identifier);
    }

    public static synchronized void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdException e = currentUser == null ? new SendBirdException("not connected", 800101) : null;
        if (currentUser != null) {
            currentUser.nickname = nickname;
            currentUser.profileUrl = profileUrl;
        }
        if (handler != null) main.post(() -> handler.onUpdated(e));
    }

    public static synchronized void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static synchronized ChannelHandler removeChannelHandler(String identifier) {
        return channelHandlers.remove(identifier);
    }

    /** Calls each channel handler (on the caller's thread: the stand-in calls it on the main thread). */
    static void dispatch(HandlerCall call) {
        java.util.List<ChannelHandler> handlers;
        synchronized (SendBird.class) {
            handlers = new java.util.ArrayList<>(channelHandlers.values());
        }
        for (ChannelHandler h : handlers) call.call(h);
    }

    public static ApplicationUserListQuery createApplicationUserListQuery() {
        return new ApplicationUserListQuery();
    }

    private static Account account() {
        return currentUser == null ? null : accounts.get(currentUser.getUserId());
    }

    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        registerPushTokenForCurrentUser(token, false, handler);
    }

    /** Without a connected user the token can't be registered yet: PENDING, as the SDK answers. */
    public static synchronized void registerPushTokenForCurrentUser(String token, boolean unique, RegisterPushTokenWithStatusHandler handler) {
        Account account = account();
        if (account != null) account.pushToken = token;
        PushTokenRegistrationStatus status = account == null ? PushTokenRegistrationStatus.PENDING : PushTokenRegistrationStatus.SUCCESS;
        if (handler != null) main.post(() -> handler.onRegistered(status, null));
    }

    public static synchronized void unregisterPushTokenForCurrentUser(String token, UnregisterPushTokenHandler handler) {
        Account account = account();
        SendBirdException e = account == null ? new SendBirdException("not connected", 800101) : null;
        if (account != null && token != null && token.equals(account.pushToken)) account.pushToken = null;
        if (handler != null) main.post(() -> handler.onUnregistered(e));
    }

    public static synchronized void setPushTriggerOption(PushTriggerOption option, SetPushTriggerOptionHandler handler) {
        Account account = account();
        if (account != null) account.pushTrigger = option;
        SendBirdException e = account == null ? new SendBirdException("not connected", 800101) : null;
        if (handler != null) main.post(() -> handler.onResult(e));
    }

    public static synchronized void setDoNotDisturb(boolean enable, int startHour, int startMin, int endHour, int endMin, String timezone, SetDoNotDisturbHandler handler) {
        Account account = account();
        if (account != null) {
            account.doNotDisturb = enable;
            account.doNotDisturbHours = new int[]{startHour, startMin, endHour, endMin};
            account.timezone = timezone;
        }
        SendBirdException e = account == null ? new SendBirdException("not connected", 800101) : null;
        if (handler != null) main.post(() -> handler.onResult(e));
    }

    public static synchronized void setSnoozePeriod(boolean enable, long startTs, long endTs, SetSnoozePeriodHandler handler) {
        Account account = account();
        if (account != null) {
            account.snooze = enable;
            account.snoozePeriod = new long[]{startTs, endTs};
        }
        SendBirdException e = account == null ? new SendBirdException("not connected", 800101) : null;
        if (handler != null) main.post(() -> handler.onResult(e));
    }
}
