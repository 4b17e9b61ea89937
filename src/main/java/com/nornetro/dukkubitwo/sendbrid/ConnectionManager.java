package com.nornetro.dukkubitwo.sendbrid;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

/**
 * Connects to SendBird as the logged-in user and tells the screens that wait for the connection.
 */
public class ConnectionManager {

    public interface ConnectionManagementHandler {
        /**
         * @param reconnect true when the connection came back after it was lost
         */
        void onConnected(boolean reconnect);
    }

    public static void login(String userId, final SendBird.ConnectHandler handler) {
        SendBird.connect(userId, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                if (handler != null) {
                    handler.onConnected(user, e);
                }
            }
        });
    }

    /**
     * Registers the handler under the id (replacing one of the same id). When already connected it
     * is told at once; otherwise the logged-in user is connected first.
     */
    public static void addConnectionManagementHandler(String handlerId, final ConnectionManagementHandler handler) {
        SendBird.addConnectionHandler(handlerId, new SendBird.ConnectionHandler() {
            @Override
            public void onReconnectStarted() {
            }

            @Override
            public void onReconnectSucceeded() {
                if (handler != null) {
                    handler.onConnected(true);
                }
            }

            @Override
            public void onReconnectFailed() {
            }
        });

        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            if (handler != null) {
                handler.onConnected(false);
            }
        } else if (NornetroApplication.loginData != null && NornetroApplication.loginData.getUidx() != null && !NornetroApplication.loginData.getUidx().isEmpty()) {
            login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
                @Override
                public void onConnected(User user, SendBirdException e) {
                    if (e == null && handler != null) {
                        handler.onConnected(false);
                    }
                }
            });
        }
    }

    public static void removeConnectionManagementHandler(String handlerId) {
        SendBird.removeConnectionHandler(handlerId);
    }
}
