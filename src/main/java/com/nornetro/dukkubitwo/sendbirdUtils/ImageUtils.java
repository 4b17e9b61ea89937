package com.nornetro.dukkubitwo.sendbirdUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/** Loads the chat's pictures into image views through Glide. */
public class ImageUtils {

    public static void displayImageFromUrl(Context context, String url, ImageView imageView, Drawable placeholder) {
        displayImageFromUrl(context, url, imageView, placeholder, null);
    }

    public static void displayImageFromUrl(Context context, String url, ImageView imageView, Drawable placeholder, RequestListener listener) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).dontAnimate())
                .listener(listener).into(imageView);
    }

    /** An animated GIF, with its thumbnail shown until the GIF is loaded. */
    public static void displayGifImageFromUrl(Context context, String url, ImageView imageView, String thumbnailUrl, Drawable placeholder) {
        if (thumbnailUrl != null) {
            Glide.with(context).asGif().load(url).apply(new RequestOptions().placeholder(placeholder))
                    .thumbnail(Glide.with(context).asGif().load(thumbnailUrl)).into(imageView);
        } else {
            Glide.with(context).asGif().load(url).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
        }
    }

    public static void displayGifImageFromUrl(Context context, String url, ImageView imageView, Drawable placeholder, RequestListener listener) {
        Glide.with(context).asGif().load(url).apply(new RequestOptions().placeholder(placeholder))
                .listener(listener).into(imageView);
    }

    /** A profile picture cut to a circle. */
    public static void displayRoundImageFromUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().circleCrop().dontAnimate()).into(imageView);
    }
}
