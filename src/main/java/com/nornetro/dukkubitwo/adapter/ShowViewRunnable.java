/*
 * Runnable posted by BannerTarget once its image is set; running it makes the target's stored view
 * visible.
 */
package com.nornetro.dukkubitwo.adapter;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final BannerTarget target;

    ShowViewRunnable(BannerTarget bannerTarget) {
        this.target = bannerTarget;
    }

    @Override
    public void run() {
        this.target.view.setVisibility(View.VISIBLE);
    }
}
