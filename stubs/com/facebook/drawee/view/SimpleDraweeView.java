// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (fresco 1.13.0 can't run on this
// host): an ImageView that loads the picture at a file path, file:// or http(s) address off the
// main thread through Glide, tied to the application rather than to an activity's lifecycle
// (as with Fresco).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
        Glide.with(getContext().getApplicationContext()).load(uriString).into(this);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setActualImageResource(int resourceId) {
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageResource(resourceId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A picture set directly wins over a load still on its way.
        Glide.with(getContext().getApplicationContext()).clear(this);
        super.setImageBitmap(bm);
    }
}
