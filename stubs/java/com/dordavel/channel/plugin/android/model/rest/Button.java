// Stand-in of the Channel messenger SDK (outside code, not served): a link button of a message.
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

public class Button {

    private final String title;
    @Nullable private final String colorVariant;
    @Nullable private final String url;

    public Button(String title, @Nullable String colorVariant, @Nullable String url) {
        this.title = title;
        this.colorVariant = colorVariant;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getColorVariant() {
        return colorVariant;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
