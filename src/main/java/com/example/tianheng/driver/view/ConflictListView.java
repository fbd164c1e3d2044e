/*
 * ListView that measures itself tall enough to show every row at full height instead of scrolling
 * inside its own bounds.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ConflictListView extends  ListView {

    public ConflictListView(final Context context) {
        super(context);
    }

    public ConflictListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ConflictListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets ListView measure every child. The shift by 2 keeps the
        // size within the 30 bits MeasureSpec leaves beside its two mode bits, giving 536870911.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
