// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (BGARefreshLayout, not served):
// a vertical layout around one content view. Pulling down while the content is at its top shows
// the holder's header and, past the header's height, starts refreshing; pushing up at the bottom,
// or scrolling a RecyclerView to its end, starts loading more. The delegate is told of each, and
// endRefreshing/endLoadingMore put the layout back.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when more is being loaded, so the footer stays until endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** The delegate under its shrunk name: a begins refreshing, b begins loading more. */
    public interface a_2 extends BGARefreshLayoutDelegate {
        void a(BGARefreshLayout refreshLayout);

        boolean b(BGARefreshLayout refreshLayout);

        @Override
        default void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            a(refreshLayout);
        }

        @Override
        default boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            return b(refreshLayout);
        }
    }

    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int PUSH = 2;

    private final int touchSlop;
    private BGARefreshLayoutDelegate delegate;
    private cn.bingoogolapple.refreshlayout.a_2 viewHolder;
    private View content;
    private boolean showLoadingMoreView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int dragMode = NONE;
    private int pullDistance;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContent(getChildAt(0));
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(cn.bingoogolapple.refreshlayout.a_2 refreshViewHolder) {
        if (viewHolder != null) {
            removeView(viewHolder.getHeaderView());
            removeView(viewHolder.getFooterView());
        }
        viewHolder = refreshViewHolder;
        if (content == null && getChildCount() > 0) {
            setContent(getChildAt(0));
        }
        View header = viewHolder.getHeaderView();
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        View footer = viewHolder.getFooterView();
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, viewHolder.refreshHeight()));
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMoreView = isShowLoadingMoreView;
    }

    /**
     * Drops the header at once; the library animates the header closed.
     */
    public void endRefreshing() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (viewHolder != null) {
            viewHolder.getFooterView().setVisibility(GONE);
        }
    }

    private void setContent(View view) {
        content = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LayoutParams && lp.height == LayoutParams.MATCH_PARENT) {
            // Lets the header and footer share the height instead of being pushed out.
            lp.height = 0;
            ((LayoutParams) lp).weight = 1;
            view.setLayoutParams(lp);
        }
        View scrollable = findScrollable(view);
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        if (content == null) {
            return false;
        }
        View scrollable = findScrollable(content);
        return (scrollable != null ? scrollable : content).canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return viewHolder != null && viewHolder.loadingMoreEnabled;
    }

    /**
     * Private here, so a refresh can only start from a pull; the library's beginRefreshing is
     * public, and code can start a refresh with it.
     */
    private void beginRefreshing() {
        if (refreshing || loadingMore || viewHolder == null) {
            return;
        }
        refreshing = true;
        setHeaderHeight(viewHolder.refreshHeight());
        viewHolder.showRefreshing();
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    private void beginLoadingMore() {
        if (refreshing || loadingMore || !canLoadMore() || delegate == null) {
            return;
        }
        loadingMore = true;
        if (showLoadingMoreView) {
            viewHolder.getFooterView().setVisibility(VISIBLE);
        }
        if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    private void setHeaderHeight(int height) {
        if (viewHolder == null) {
            return;
        }
        View header = viewHolder.getHeaderView();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
        header.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** Starts a pull or a push once the finger has moved past the slop in a direction the content can't scroll. */
    private boolean startDrag(float y) {
        if (refreshing || loadingMore || viewHolder == null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && !contentCanScroll(-1)) {
            dragMode = PULL;
        } else if (dy < -touchSlop && canLoadMore() && !contentCanScroll(1)) {
            dragMode = PUSH;
        }
        return dragMode != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragMode != NONE || startDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE && !startDrag(ev.getY())) {
                    return true;
                }
                if (dragMode == PULL) {
                    pullDistance = (int) Math.max(0, (ev.getY() - downY) / 2);
                    setHeaderHeight(pullDistance);
                    viewHolder.showPulling(pullDistance >= viewHolder.refreshHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = NONE;
                if (mode == PULL) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= viewHolder.refreshHeight()) {
                        beginRefreshing();
                    } else {
                        setHeaderHeight(0);
                    }
                    pullDistance = 0;
                } else if (mode == PUSH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    beginLoadingMore();
                }
                return true;
            default:
                return true;
        }
    }
}
