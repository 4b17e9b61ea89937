// Stand-in of the Channel messenger SDK (outside code, not served): media that a popup can preview.
package com.dordavel.channel.plugin.android.model.entity;

public interface Previewable {

    int getWidth();

    int getHeight();

    String getPreviewUrl();
}
