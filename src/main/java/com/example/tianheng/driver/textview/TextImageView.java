/*
 * A TextView that can hide its compound drawables and later bring them back unchanged. Hiding
 * stores the current four drawables in hiddenIcons and clears them; showing puts them back. While
 * the icons are hidden, setLeftDrawable writes into the stored set, so the new icon appears when
 * they are shown again.
 */
package com.example.tianheng.driver.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose compound drawables serve as its icon: the icon can be hidden and shown again,
 * and the left one replaced.
 */
@SuppressLint("AppCompatCustomView")
public class TextImageView extends TextView {
    /**
     * Non-null exactly while the icons are hidden; holds left, top, right and bottom, in that
     * order.
     */
    private Drawable[] hiddenIcons;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconVisible(boolean visible) {
        if (!visible) {
            // A second hide keeps the first saved set, so it cannot overwrite it with the now
            // empty drawables.
            if (hiddenIcons == null) {
                hiddenIcons = getCompoundDrawables();
                setCompoundDrawables(null, null, null, null);
            }
        } else if (hiddenIcons != null) {
            Drawable[] icons = hiddenIcons;
            hiddenIcons = null;
            setCompoundDrawables(icons[0], icons[1], icons[2], icons[3]);
        }
    }

    public void setLeftDrawable(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws only within the bounds already set on a drawable, so the
            // intrinsic size is applied here; for example, a 48x48 icon gets bounds 0,0,48,48.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (hiddenIcons != null) {
            hiddenIcons[0] = drawable;
            return;
        }
        Drawable[] icons = getCompoundDrawables();
        setCompoundDrawables(drawable, icons[1], icons[2], icons[3]);
    }
}
