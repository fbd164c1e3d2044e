/*
 * A TextImageView whose three constructors all run initItems. initItems gives each instance a new,
 * empty list. It also writes the current text size, truncated to an int, into a static field
 * shared by all instances. So the size from the most recently constructed view is the one kept.
 * The static scale stays at 1.0 in this class.
 */
package com.example.tianheng.driver.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class BabushkaText extends TextImageView {
    private static float scale = 1.0F;
    private static int cachedTextSize;
    private List<Object> items;

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initItems();
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initItems();
    }

    public BabushkaText(Context context) {
        super(context);
        this.initItems();
    }

    private void initItems() {
        this.items = new ArrayList<>();
        cachedTextSize = (int)this.getTextSize();
    }
}
