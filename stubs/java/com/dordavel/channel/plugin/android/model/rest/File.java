// Stand-in of the Channel messenger SDK (outside code, not served): a file attached to a message.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

public class File implements Previewable {

    private final String id;
    private final String name;
    private final String type;
    private final String url;
    private final int width;
    private final int height;

    public File(String id, String name, String type, String url, int width, int height) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    public boolean isPreviewable() {
        return isImage() || isVideo();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getPreviewUrl() {
        return url;
    }
}
