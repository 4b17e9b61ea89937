// Stand-in of the Channel messenger SDK (outside code, not served): opens a chat of the user.
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;

public class ChatUtils {

    public static class ChatIntent {

        private final Activity activity;
        private final Intent intent;
        @Nullable private Transition transition;

        ChatIntent(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public ChatIntent setTransition(Transition transition) {
            this.transition = transition;
            return this;
        }

        public ChatIntent putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public void startActivity() {
            activity.startActivity(intent);
            applyTransition();
        }

        public void startActivityForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            applyTransition();
        }

        private void applyTransition() {
            if (transition == Transition.NONE) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /** A chat without "chatId" is a new one. */
    public static ChatIntent createChatActivityIntent(Activity activity, @Nullable String page) {
        return new ChatIntent(activity, new Intent(activity, ChatActivity.class).putExtra("page", page));
    }
}
