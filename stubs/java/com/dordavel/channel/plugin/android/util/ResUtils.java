// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's texts by key ("ch.chat.leave" is the string resource
// ch_chat_leave) and colours.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;

public class ResUtils {

    private static Context context() {
        return ChannelIO.getApplication();
    }

    public static String getString(String key) {
        Context context = context();
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string",
                context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static String getUnknown() {
        return getString("ch.unknown");
    }
}
