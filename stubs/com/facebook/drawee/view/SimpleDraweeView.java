// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (fresco 1.13.0 can't run on this
// host): an ImageView that loads the picture at a file path, file:// or http(s) address off the
// main thread through the image loader stand-in (com.bumptech.glide.c_2).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.c_2;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURI(String uriString) {
        c_2.b(getContext()).a(uriString).a(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setActualImageResource(int resourceId) {
        c_2.clear(this);
        setImageResource(resourceId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A picture set directly wins over a load still on its way.
        c_2.clear(this);
        super.setImageBitmap(bm);
    }
}
