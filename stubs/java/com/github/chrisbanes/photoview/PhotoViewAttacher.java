/* Stand-in of PhotoView's PhotoViewAttacher (not served): holds whether its image may be zoomed. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
