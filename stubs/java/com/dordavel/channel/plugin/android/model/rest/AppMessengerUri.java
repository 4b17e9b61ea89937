// Stand-in of the Channel messenger SDK (outside code, not served): the link that connects an app messenger.
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

public class AppMessengerUri {

    @Nullable private final String uri;

    public AppMessengerUri(@Nullable String uri) {
        this.uri = uri;
    }

    @Nullable
    public String getUri() {
        return uri;
    }
}
