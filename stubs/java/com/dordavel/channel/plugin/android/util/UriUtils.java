// Stand-in of the Channel messenger SDK (outside code, not served): kinds of link.
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public class UriUtils {

    public static boolean isMailToUri(@Nullable String url) {
        return url != null && url.startsWith("mailto:");
    }

    public static boolean isTelUri(@Nullable String url) {
        return url != null && url.startsWith("tel:");
    }

    public static boolean isIntentUri(@Nullable String url) {
        return url != null && url.startsWith("intent:");
    }

    /** Opens the intent's browser_fallback_url; false when it has none. */
    public static boolean doFallBack(Activity activity, @Nullable Intent intent) {
        String fallback = intent != null ? intent.getStringExtra("browser_fallback_url") : null;
        if (fallback == null) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
        return true;
    }
}
