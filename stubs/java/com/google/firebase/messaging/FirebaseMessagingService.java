/*
 * Stand-in of Firebase Cloud Messaging's FirebaseMessagingService (not served; push isn't rebuilt):
 * the app's service gets new tokens and messages through these two calls.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
