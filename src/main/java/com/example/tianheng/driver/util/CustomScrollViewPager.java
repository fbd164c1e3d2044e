/*
 * A ViewPager whose swipe paging is off until setScrollable(true) is called. While off, it neither
 * intercepts nor consumes touches, so child views still receive them.
 */
package com.example.tianheng.driver.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomScrollViewPager extends ViewPager {
    private boolean scrollable = false;//默认禁止手动滚动
    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        // The short-circuit skips super entirely while scrolling is disabled, so the pager never
        // starts tracking a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return scrollable && super.onTouchEvent(ev);
    }
}
