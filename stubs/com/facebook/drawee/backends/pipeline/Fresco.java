// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (fresco 1.13.0 can't run on
// this host: SoLoader and the image pipeline need Android's native libraries). Nothing to set up:
// SimpleDraweeView loads through Glide.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
