package com.example.tianheng.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.example.tianheng.driver.R;

import java.io.File;

public class ImageLoader {
    /**
     * Each call builds a fresh options object, so settings never carry over from one load to
     * another.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        com.bumptech.glide.e.e_2 options = new com.bumptech.glide.e.e_2()
                .e()
                .b(com.bumptech.glide.b.b.i.a);

        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(options)
                .a(view);
    }

    public static void loadImageFromFile(Context context, File file, ImageView view) {
        com.bumptech.glide.e.e_2 options = new com.bumptech.glide.e.e_2()
                .e()
                .b(com.bumptech.glide.b.b.i.a);

        com.bumptech.glide.c_2.b(context)
                .a(file)
                .a(options)
                .a(view);
    }

    /**
     * placeholder and fallback are resource ids passed straight into the options chain, in that
     * order.
     */
    public static void loadImageWithSize(Context context, String url, ImageView view, int placeholder, int fallback) {
        com.bumptech.glide.e.e_2 options = new com.bumptech.glide.e.e_2()
                .e()
                .a(placeholder)
                .b(fallback)
                .b(com.bumptech.glide.b.b.i.a);

        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(options)
                .a(view);
    }

    /**
     * The same mipmap, default_squar, fills both resource slots that the previous method takes
     * from its callers.
     */
    public static void loadImageWithDefault(Context context, String url, ImageView view) {
        com.bumptech.glide.e.e_2 options = new com.bumptech.glide.e.e_2()
                .e()
                .h()
                .a(R.mipmap.default_squar)
                .b(R.mipmap.default_squar)
                .b(com.bumptech.glide.b.b.i.a);

        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(options)
                .a(view);
    }
}
