/*
 * Runnable posted by V2BannerTarget after ivImage gets its drawable; running it sets the target's
 * stored view to VISIBLE.
 */
package com.nornetro.dukkubitwo.adapter;

import android.view.View;

class V2ShowViewRunnable implements Runnable {
    final V2BannerTarget target;

    V2ShowViewRunnable(V2BannerTarget v2BannerTarget) {
        this.target = v2BannerTarget;
    }

    @Override
    public void run() {
        this.target.view.setVisibility(View.VISIBLE);
    }
}
