/*
 * Adds an optional listener to StarBar. Touches are taken only while a listener is set, and each
 * change of the whole-star mark from a touch is applied and then reported to that listener.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A star bar that shows a mark and takes touches only while a change listener is set;
 * setOnStarChangeListener(null) makes it display-only.
 */
public class starFocusableBar extends StarBar {
    private OnStarChangeListener onStarChangeListener;

    public starFocusableBar(Context context) {
        this(context, null);
    }

    public starFocusableBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public starFocusableBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onStarChangeListener == null) {
            // Returning false on the down event leaves the touch to parent views, so no later
            // moves arrive.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMarkTouched(float mark) {
        // Repeats the base check so the listener hears only real changes, not every move within
        // one star; calls to setStarMark from code are not reported.
        if (mark != getStarMark()) {
            setStarMark(mark);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(mark);
            }
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
