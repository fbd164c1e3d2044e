/*
 * ListView that scrolls itself one row further every two seconds until it is touched. start posts
 * an AutoPollTask, and each run scrolls and reposts the same task through
 * setsmoothScrollToPosition. The chain goes on until stop removes it or running or canRun is
 * false. Touches pause it on press and restart it on release once start has been called.
 * setScrollToPosition switches every instance to a shared counter that restarts from zero.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.lang.ref.WeakReference;

public class AutoPollListView extends ListView {
    private static final long TIME_AUTO_POLL = 2000;
     /**
      * Holds the view only weakly, so a pending callback does not keep a detached list alive.
      */
     AutoPollTask autoPollTask = new AutoPollTask(this);
    private boolean running;
    /**
     * Set by start and never cleared, so after the first start every release restarts polling.
     */
    private boolean canRun;
    public AutoPollListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
    /**
     * start auto poll
     */
    public void start() {
        if (running) {
            // Removes any pending run first, so only one chain of callbacks exists.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }
    /**
     * stop auto poll
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollListView> mReference;
        private int position;

        public AutoPollTask(AutoPollListView reference) {
            this.mReference = new WeakReference<AutoPollListView>(reference);
        }

        @Override
        public void run() {
            AutoPollListView listView = mReference.get();
            // When the view is gone or stopped, the task returns without reposting, which ends the
            // chain.
            if (listView != null && listView.running && listView.canRun) {
                if(isRefresh){
                    refreshPosition+=1;
                    setsmoothScrollToPosition( refreshPosition, listView);
                }else{
                    // Per-instance counter: the first run scrolls to row 1 and the next to row 2,
                    // two seconds apart.
                    position += 1;
                    setsmoothScrollToPosition( position, listView);
                }
            }
        }
    }

     //处理两个监听事件的滑动
    private int mPosition;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int actionMasked = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (actionMasked){
            case MotionEvent.ACTION_DOWN:
                mPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                return super.dispatchTouchEvent(ev);
            // Moves are consumed without reaching the ListView, so dragging does not scroll it by
            // hand; each move also restarts the two-second wait.
            case MotionEvent.ACTION_MOVE:
                if (canRun) {
                    start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int endPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Passes the release on only when it ends over the row it started on, so a drag
                // across rows does not click; otherwise the pressed state is cleared.
                if(endPosition==mPosition){
                    super.dispatchTouchEvent(ev);
                }else{
                    setPressed(false);
                    invalidate();

                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static, so setScrollToPosition affects all instances and is never turned off once set.
     */
    private  static  boolean isRefresh=false;
    private  static int refreshPosition;
    public   void setScrollToPosition(){
        isRefresh=true;
     refreshPosition=0;
    }

    public static void setsmoothScrollToPosition(int position , AutoPollListView listView){
        listView.smoothScrollToPosition(position);
        listView.postDelayed(listView.autoPollTask, TIME_AUTO_POLL);
    }
}
