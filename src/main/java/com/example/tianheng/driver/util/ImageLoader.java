/*
 * Loads images into ImageViews with Glide. Every method builds its own RequestOptions with center
 * cropping and DiskCacheStrategy.ALL, which caches both the original download and the transformed
 * result on disk. The methods differ only in source (URL string or File) and in their placeholder,
 * error and animation settings.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.tianheng.driver.R;

import java.io.File;

public class ImageLoader {
    public static void loadImage(Context context, String url, ImageView view) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadImageFromFile(Context context, File file, ImageView view) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(file)
                .apply(options)
                .into(view);
    }

    /**
     * placeholder is shown while loading and fallback if the load fails; no target size is set
     * here.
     */
    public static void loadImageWithSize(Context context, String url, ImageView view, int placeholder, int fallback) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(fallback)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadImageWithDefault(Context context, String url, ImageView view) {
        // dontAnimate turns off Glide's animations for this request, and the same default resource
        // serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.default_squar)
                .error(R.mipmap.default_squar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }
}
