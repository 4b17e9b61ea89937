// Stand-in of the Channel messenger SDK (outside code, not served): opens what a link names.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordavel.channel.plugin.android.activity.webview.CHWebViewActivity;
import com.dordavel.channel.plugin.android.enumerate.LinkType;

public class Executor {

    public static void openEmail(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void openCall(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openExternalBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A URL opens in the messenger's browser. */
    public static void executeLinkAction(Context context, String url, LinkType type) {
        context.startActivity(new Intent(context, CHWebViewActivity.class).putExtra("url", url));
    }
}
