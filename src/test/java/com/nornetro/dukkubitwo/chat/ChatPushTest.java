package com.nornetro.dukkubitwo.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.fcm.MyFirebaseMessagingService;
import com.nornetro.dukkubitwo.maps.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A chat push shows a notification that opens the main screen, which hands its room to the chat list. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void aChatPushOpensItsRoom() throws Exception {
        BackendServer.start();
        NornetroApplication.loginData.setUidx("7");
        NornetroApplication.loginData.setFirstaccess("n");
        Bundle push = new Bundle();
        push.putString("message", "집주인: 네 가능합니다");
        push.putString("sendbird", "{\"type\":\"MESG\",\"message\":\"네 가능합니다\",\"channel\":{\"channel_url\":\"sendbird_group_channel_9\"}}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent open = shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        Intent[] intents = shadowOf(open).getSavedIntents();
        Intent main = intents[intents.length - 1];
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.nornetro.dukkubitwo.chat.ChatListActivity", list.getComponent().getClassName());
        assertEquals("sendbird_group_channel_9", list.getStringExtra("groupChannelUrl"));
    }
}
