// Stand-in for Glide's request options (shrunk name com.bumptech.glide.e.e_2; Glide under these
// names is not served): e() crops to fill the view, h() drops animations (there are none here),
// a(res) is shown while loading, b(res) when there is nothing to load or loading fails, b(i) the
// cache strategy.
package com.bumptech.glide.e;

import com.bumptech.glide.b.b.i;

public class e_2 {

    public boolean centerCrop;
    public int placeholder;
    public int error;
    public i strategy;

    public e_2 e() {
        centerCrop = true;
        return this;
    }

    public e_2 h() {
        return this;
    }

    public e_2 a(int placeholderResId) {
        placeholder = placeholderResId;
        return this;
    }

    public e_2 b(int errorResId) {
        error = errorResId;
        return this;
    }

    public e_2 b(i diskCacheStrategy) {
        strategy = diskCacheStrategy;
        return this;
    }
}
