/*
 * Glide target for HouseListAdapter's zero banner row: the loaded drawable goes into the holder's
 * image, and ShowViewRunnable then reveals the stored view.
 */
package com.nornetro.dukkubitwo.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BannerTarget extends SimpleTarget<Drawable> {
    final HouseListAdapter.ViewHolder_Banner_Zero holder;
    final View view;

    BannerTarget(HouseListAdapter houseListAdapter, HouseListAdapter.ViewHolder_Banner_Zero viewHolder_Banner_Zero, View view) {
        this.holder = viewHolder_Banner_Zero;
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        this.holder.image.setImageDrawable(drawable);
        // Posting makes the reveal run after the image is set; a failed load never reaches this
        // line, so the view keeps its earlier visibility.
        this.holder.image.post(new ShowViewRunnable(this));
    }
}
