// Stand-in of the Channel messenger SDK (outside code, not served): campaign statistics are an analytics service that is not rebuilt: the events
// are dropped.
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Marketing;

public class MarketingAction {

    public static void sendViewEvent(@Nullable Marketing marketing) {
    }

    public static void sendClickEvent(@Nullable Marketing marketing, @Nullable String url) {
    }
}
