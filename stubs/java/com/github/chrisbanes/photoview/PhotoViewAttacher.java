/* Stand-in of PhotoView's PhotoViewAttacher (not served): holds whether its image may be zoomed. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean isZoomable() {
        return zoomable;
    }
}
