// Stand-in of PhotoView's attacher (the library isn't served): keeps the zoomable setting on the view.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setZoomable(boolean zoomable) {
        if (imageView instanceof PhotoView) ((PhotoView) imageView).zoomable = zoomable;
    }
}
