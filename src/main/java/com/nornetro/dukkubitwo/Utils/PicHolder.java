package com.nornetro.dukkubitwo.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** The row of one picture in an album list, handed to the click listener with the picture. */
public class PicHolder extends RecyclerView.ViewHolder {
    public ImageView picture;

    public PicHolder(View itemView, ImageView picture) {
        super(itemView);
        this.picture = picture;
    }
}
