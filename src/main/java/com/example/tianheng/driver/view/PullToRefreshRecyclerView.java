/*
 * Supplies the RecyclerView content and the two readiness checks that PullToRefreshBase asks for
 * during a move: a pull from the start is allowed when the list cannot scroll up any further, and
 * a pull from the end when it cannot scroll down.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a RecyclerView: pulls start when the list cannot scroll further that way.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Overscroll effects are off, so no edge glow shows while the same drag pulls out the
        // header or footer.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // -1 asks about scrolling toward the top; a list that is empty or fits on screen cannot
        // scroll either way, so both pulls are ready.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
