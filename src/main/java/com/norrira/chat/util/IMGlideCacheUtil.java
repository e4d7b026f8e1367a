package com.norrira.chat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads a picture into a view through Glide's memory and disk caches. The placeholder shows while
 * loading and stays when the url is empty or the load fails.
 */
public class IMGlideCacheUtil {

    public static void loadPic(Context context, String url, Drawable placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadPic(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
