package com.nornetro.dukkubitwo.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for the V2 zero banner row: it puts the loaded image into ivImage and only then
 * reveals the given view.
 */
class V2BannerTarget extends SimpleTarget<Drawable> {
    final HouseListV2Adapter.ViewHolder_Banner_Zero holder;
    final View view;

    V2BannerTarget(HouseListV2Adapter houseListV2Adapter, HouseListV2Adapter.ViewHolder_Banner_Zero viewHolder_Banner_Zero, View view) {
        this.holder = viewHolder_Banner_Zero;
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        this.holder.ivImage.setImageDrawable(drawable);
        // Showing the view is posted to ivImage's queue, so it runs after the drawable is set.
        // If loading fails, this is never reached and the view keeps its earlier visibility.
        this.holder.ivImage.post(new V2ShowViewRunnable(this));
    }
}
