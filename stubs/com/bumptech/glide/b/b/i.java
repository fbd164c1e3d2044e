// Stand-in for Glide's disk cache strategy (shrunk name com.bumptech.glide.b.b.i; Glide under these
// names is not served). a: keep what was loaded, so the same address is not fetched twice.
package com.bumptech.glide.b.b;

public final class i {

    public static final i a = new i(true);

    public final boolean cache;

    private i(boolean cache) {
        this.cache = cache;
    }
}
