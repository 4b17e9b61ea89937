// Stand-in of the Channel messenger SDK (outside code, not served): copies text to the clipboard.
package com.dordavel.channel.plugin.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelIO;

public class ClipboardUtils {

    public static void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) ChannelIO.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
    }
}
