// Stand-in of the Channel messenger SDK (outside code, not served): the page a message links to.
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

public class WebPage implements Previewable {

    private final String url;
    @Nullable private final String title;
    @Nullable private final String previewUrl;
    @Nullable private final String publisher;
    private final int width;
    private final int height;

    public WebPage(String url, @Nullable String title, @Nullable String previewUrl,
                   @Nullable String publisher, int width, int height) {
        this.url = url;
        this.title = title;
        this.previewUrl = previewUrl;
        this.publisher = publisher;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

    @Nullable
    public String getPublisher() {
        return publisher;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
