/*
 * A vertical LinearLayout of header, content wrapper and footer, with negative top and bottom
 * padding so that only the content shows at scroll 0; a pull is shown by scrolling this layout
 * itself. onInterceptTouchEvent claims a drag once a move passes the slop in a direction the
 * subclass reports as ready. onTouchEvent then turns the distance into a scroll and moves the
 * state from RESET through PULL_TO_REFRESH and RELEASE_TO_REFRESH to REFRESHING. pullingFrom
 * records which end the current drag uses, and resetState returns to RESET with an animated scroll
 * back.
 */
package com.example.tianheng.driver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.tianheng.driver.R;

/**
 * Wraps a scrollable view with a header and a footer hidden above and below it. Pulling down at
 * the top (or up at the end) past the header's height and letting go starts a refresh: the
 * listener is called and the header stays shown until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The pull distance is divided by this value, so a 2 px finger move scrolls the layout by 1
     * px.
     */
    private static final float FRICTION = 2.0f;
    private static final int SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED(0), PULL_FROM_START(1), PULL_FROM_END(2), BOTH(3);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        /**
         * Maps the styled attribute's integer to a constant; an unknown value falls back to
         * PULL_FROM_START, the same default used when the attribute is missing.
         */
        static Mode of(int value) {
            for (Mode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return PULL_FROM_START;
        }

        boolean showsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int loadingSize;
    private final int touchSlop;

    private Mode mode;
    private State state = State.RESET;
    /**
     * The end the current or most recent drag came from; startDragIfPulled sets it, and pullEvent
     * and startRefreshing read it.
     */
    private Mode pullingFrom;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean beingDragged;
    /**
     * initialY is the touch-down point, and every pull distance is measured from it; lastY holds
     * the point used for the slop check and then the latest move position.
     */
    private float initialY;
    private float lastY;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Height of the header and footer, which is also the pull distance at which a release
        // starts a refresh: 60 dp, e.g. 120 px at density 2.0.
        loadingSize = Math.round(60 * getResources().getDisplayMetrics().density);

        // Both loading layouts are created while the TypedArray is open, so they can read their
        // styled attributes before it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mode = Mode.of(a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.PULL_FROM_START.value));
        headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
        a.recycle();

        refreshableView = createRefreshableView(context, attrs);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingSize));
        // Height 0 with weight 1 gives the content all the height left between the two
        // fixed-height loading layouts.
        addView(wrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingSize));
        updateUiForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    protected LoadingLayout createLoadingLayout(Context context, Mode end, TypedArray attrs) {
        return new CatLoadingLayout(context, end, Orientation.VERTICAL, attrs);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUiForMode();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public final void onRefreshComplete() {
        if (state == State.REFRESHING) {
            resetState();
        }
    }

    private void updateUiForMode() {
        // Header and footer sit outside the padded area and show only when scrolled to.
        headerLayout.setVisibility(mode.showsStart() ? VISIBLE : INVISIBLE);
        footerLayout.setVisibility(mode.showsEnd() ? VISIBLE : INVISIBLE);
        // INVISIBLE rather than GONE keeps both loading layouts in the layout, so padding of minus
        // loadingSize always hides exactly one of them at each end. A scrollY of -loadingSize then
        // shows the whole header and +loadingSize shows the whole footer.
        setPadding(0, -loadingSize, 0, -loadingSize);
        // Drops any pull offset left over when the mode changes.
        scrollTo(0, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        // Up and cancel end the gesture without intercepting, so the child finishes its own tap or
        // scroll.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a drag is claimed, every later event of the gesture is taken here and goes to
        // onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            default:
                break;
        }
        // Returning true on a move takes the rest of the gesture from the child, which receives a
        // cancel event.
        return beingDragged;
    }

    private void startDragIfPulled(float y) {
        // No new drag starts while a refresh is running, so the header stays in place until
        // onRefreshComplete.
        if (state == State.REFRESHING) {
            return;
        }
        // Until a drag starts, lastY still holds the down point, so the slop applies to the whole
        // move so far. Example: with a slop of 16, a move 20 px down passes the check.
        float diff = y - lastY;
        if (Math.abs(diff) <= touchSlop) {
            return;
        }
        // A downward move needs the start side enabled and the content at its top; an upward move
        // needs the end side and the content at its bottom. Any other move is ignored, and the
        // check runs again on the next move.
        if (diff > 0 && mode.showsStart() && isReadyForPullStart()) {
            pullingFrom = Mode.PULL_FROM_START;
        } else if (diff < 0 && mode.showsEnd() && isReadyForPullEnd()) {
            pullingFrom = Mode.PULL_FROM_END;
        } else {
            return;
        }
        // pullEvent still measures from initialY, so the slop distance already travelled counts
        // toward the pull.
        lastY = y;
        beingDragged = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                // The down is claimed only when a pull could start from here; returning false
                // means this view gets no further events from the gesture.
                return (mode.showsStart() && isReadyForPullStart()) || (mode.showsEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event.getY());
                }
                if (beingDragged) {
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A release past the threshold starts the refresh, a release short of it
                    // scrolls back, and a release during a refresh leaves the header showing.
                    if (state == State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else if (state != State.REFRESHING) {
                        resetState();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int scroll;
        LoadingLayout layout;
        if (pullingFrom == Mode.PULL_FROM_START) {
            // A pull from the start gives a negative scroll, capped at 0 so that moving the finger
            // back above initialY cannot scroll the other way. Example: with initialY 100 and
            // lastY 300, scroll = round(-200 / 2) = -100, which reveals 100 px of header.
            scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
            layout = headerLayout;
        } else {
            // The mirror case: moving up gives a positive scroll, capped at 0 from below, which
            // reveals the footer.
            scroll = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
            layout = footerLayout;
        }
        scrollTo(0, scroll);
        int distance = Math.abs(scroll);
        // Example: a distance of 100 with loadingSize 120 passes about 0.83.
        layout.onPull(distance / (float) loadingSize);
        // The state changes only when the threshold is crossed in either direction, so each layout
        // method runs once per change and not on every move.
        if (distance >= loadingSize) {
            if (state != State.RELEASE_TO_REFRESH) {
                state = State.RELEASE_TO_REFRESH;
                layout.releaseToRefresh();
            }
        } else if (state != State.PULL_TO_REFRESH) {
            state = State.PULL_TO_REFRESH;
            layout.pullToRefresh();
        }
    }

    /**
     * The state is set first, so touches during the scroll animation cannot start a new drag. The
     * header or footer is then scrolled to its full size and stays there until the listener's
     * owner calls onRefreshComplete.
     */
    private void startRefreshing() {
        state = State.REFRESHING;
        if (pullingFrom == Mode.PULL_FROM_START) {
            headerLayout.refreshing();
            smoothScrollTo(-loadingSize);
            if (onRefreshListener != null) {
                onRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            footerLayout.refreshing();
            smoothScrollTo(loadingSize);
            if (onRefreshListener != null) {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Resets both layouts whichever end was pulled, and clears beingDragged so the gesture in
     * progress stops scrolling.
     */
    private void resetState() {
        state = State.RESET;
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int target) {
        // Any running animation is cancelled first, so a reset during the refresh scroll, or the
        // reverse, never leaves two animators changing scrollY.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Nothing new is animated when the layout is already at the target; scrollAnimator keeps
        // the cancelled animator, and cancelling it again is harmless.
        if (getScrollY() == target) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), target);
        scrollAnimator.setDuration(SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }
}
