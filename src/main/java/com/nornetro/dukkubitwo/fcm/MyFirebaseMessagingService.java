/*
 * Handles Firebase Cloud Messaging callbacks. When the token changes, the current token is
 * fetched, saved through PrefSupervisor, registered with SendBird and passed to ChannelIO. Each
 * incoming message is either handed to ChannelIO when it is one of its pushes, or turned into a
 * local notification. For that notification, the channel URL is read from the nested sendbird JSON
 * and attached to a MainActivity intent as groupChannelUrl. Every notification is posted under id
 * 0, so a new one replaces the one before it.
 */
package com.nornetro.dukkubitwo.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Chooses the small icon by API level: notiicon from Android 8.0 (API 26) up, noti below.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O);
        return useWhiteIcon ? R.drawable.notiicon : R.drawable.noti;
    }

    @Override
    public void onNewToken(String token) {

        // The token argument is not used; the current token is fetched again asynchronously, and
        // everything below runs in the completion callback.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull @NotNull Task<String> task) {
                // On failure the token is neither stored nor registered anywhere.
                if(!task.isSuccessful()) return;

                // Get new FCM registration token
                String newDeviceToken   = task.getResult();
                MDEBUG.d("Refreshed token: " + newDeviceToken);

                if( !TextUtils.isEmpty(newDeviceToken) ) {
                    // Set deviceToken
                    PrefSupervisor.setDeviceToken(getApplicationContext(), newDeviceToken);

                }
                // Only the preference write above is guarded by the emptiness check; SendBird and
                // ChannelIO receive the token even when it is empty.
                sendRegistrationToServer(newDeviceToken);

                //채널톡 푸시 토큰 업데이트
                // 아래 initPushToken 메소드를 호출하지 않으면 푸시 알림이 발송되지 않습니다.
                ChannelIO.initPushToken(newDeviceToken);
            }
        });
    }

    private void sendRegistrationToServer(final String token) {
        MDEBUG.d("onNewToken token : " + token);

        // Registers the token for whichever user is currently connected to SendBird; errors are
        // dropped without logging or retry.
        SendBird.registerPushTokenForCurrentUser(token, new SendBird.RegisterPushTokenWithStatusHandler() {
            @Override
            public void onRegistered(SendBird.PushTokenRegistrationStatus status, SendBirdException e) {
                if (e != null) {
                    // Error!
                    return;
                }

                if (status == SendBird.PushTokenRegistrationStatus.PENDING) {
                    // Registration is pending until a connection is available.
                    MDEBUG.d("sendRegistrationToServer Connection required to register push token.");
                }
            }
        });

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MDEBUG.d("onMessageReceived : " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();

        //채널톡 푸시 처리
        if ( ChannelIO.isChannelPushNotification(data) ) {
            // Pushes recognised by ChannelIO are handed over whole, and no local notification is
            // built for them.
            ChannelIO.receivePushNotification(getApplication(), data);
        }
        else {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                MDEBUG.d("onMessageReceived Message data payload : " + remoteMessage.getFrom());
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                MDEBUG.d("onMessageReceived Message Notification Body : " + remoteMessage.getNotification().getBody());
            }

            // Stays null when the sendbird payload lacks the channel fields; the notification is
            // still posted, with a null groupChannelUrl extra.
            String channelUrl       = null;

            try {
                // Expects data key sendbird to hold a JSON string with a channel object carrying
                // channel_url; a missing key makes get throw JSONException, which is caught below.
                final JSONObject remoteMessageData = new JSONObject(remoteMessage.getData().get("sendbird"));

                final JSONObject channelObj = (JSONObject) remoteMessageData.get("channel");
                channelUrl    = (String) channelObj.get("channel_url");

                MDEBUG.d("sendBird remoteMessage.getData() : " + remoteMessageData.toString());
                MDEBUG.d("sendBird remoteMessage.getData() : " + remoteMessageData.get("type"));
                MDEBUG.d("sendBird remoteMessage.getData() : " + remoteMessageData.get("message"));




            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The notification text comes from the top-level message data key, not from the parsed
            // sendbird JSON, which is only logged.
            sendNotification(this, remoteMessage.getData().get("message"), channelUrl);
        }


    }

    public void sendNotification(Context context, String message, String channelUrl) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);

        // Oreo에서 앱이 Foreground 상태일때 채널이 없으면 alert 가 나오지 않음
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so
            // repeating this on every message is harmless; the id must match the one given to the
            // builder below.
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", "새 메시지 알림", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(appName);
            // 앱 아이콘 Badge 설정
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("groupChannelUrl", channelUrl);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for MainActivity in the manifest, so Back from the
        // opened screen follows that chain.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification overwrites the extras, and a tap delivers the most recent channel URL.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Priority and defaults take effect before Android 8.0, where channels do not exist; -1 is
        // Notification.DEFAULT_ALL, turning on default sound, vibration and lights.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(getNotificationIcon())
                .setColor(context.getResources().getColor(R.color.colorNaver))
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(-1)
                .setContentIntent(pendingIntent);

        notificationBuilder.setContentText(message);
        notificationManager.notify(0, notificationBuilder.build());
    }
}
