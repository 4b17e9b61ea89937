// Stand-in of PhotoView's zoomable image view (the library isn't served): a plain ImageView here;
// pinch zoom is a touch gesture that the host doesn't drive.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    boolean zoomable = true;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
