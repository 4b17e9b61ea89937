/*
 * Stand-in of glide's WebP integration (not served): the animated WebP drawable. The decoder isn't
 * rebuilt, so Glide hands no such drawable to the app here; the class holds its loop count.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.BitmapDrawable;

public class WebpDrawable extends BitmapDrawable {
    private int loopCount;

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
