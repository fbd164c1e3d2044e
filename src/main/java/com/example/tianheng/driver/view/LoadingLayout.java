/*
 * Turns pull-state changes into a label and a subclass hook: each public final method sets the
 * label for its state and then calls the matching abstract Impl method, so subclasses only supply
 * the image behaviour. The mode chooses which edge the content hugs and which pair of labels is
 * used. The constructor inflates the shared layout, loads the subclass's drawable and ends with
 * reset, so every instance starts out showing the pull label.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tianheng.driver.R;

/**
 * Header or footer of a PullToRefreshBase: an image and a label that follow the pull states
 * (pulling, ready to release, refreshing, reset). Subclasses animate the image.
 */
public abstract class LoadingLayout extends FrameLayout {
    protected final ImageView mHeaderImage;
    protected final TextView mHeaderText;
    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;

    private final String pullLabel;
    private final String releaseLabel;
    private final String refreshingLabel;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
        mHeaderImage = findViewById(R.id.pull_to_refresh_image);
        mHeaderText = findViewById(R.id.pull_to_refresh_text);
        LayoutParams lp = (LayoutParams) findViewById(R.id.pull_to_refresh_inner).getLayoutParams();
        // A footer anchors its content to the top, the edge that scrolls into view first when
        // pulled from the end; a header anchors to the bottom for the same reason. Every other
        // mode, BOTH included, gets the header labels.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            pullLabel = "上拉加载更多";
            releaseLabel = "松开加载更多";
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            pullLabel = "下拉刷新";
            releaseLabel = "松开立即刷新";
        }
        refreshingLabel = "正在加载...";
        // The text colour is taken from the attribute only when the attribute is set; otherwise
        // the inflated layout's colour stays. The TypedArray must still be open here, because
        // PullToRefreshBase recycles it only after both layouts are created.
        if (attrs != null && attrs.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
            mHeaderText.setTextColor(attrs.getColor(R.styleable.PullToRefresh_ptrHeaderTextColor, 0));
        }
        // These two abstract calls run from the constructor, before the subclass's own constructor
        // body and field initialisers, so their implementations must not rely on subclass fields.
        Drawable image = ContextCompat.getDrawable(context, getDefaultDrawableResId());
        mHeaderImage.setImageDrawable(image);
        onLoadingDrawableSet(image);
        reset();
    }

    /**
     * scaleOfLayout is the pull distance divided by the layout height: 1.0 at the release
     * threshold, and above 1.0 when pulled further.
     */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        mHeaderText.setText(pullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        mHeaderText.setText(releaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        mHeaderText.setText(refreshingLabel);
        refreshingImpl();
    }

    /**
     * Also used for the starting state, so the label goes back to the pull text rather than to
     * empty.
     */
    public final void reset() {
        mHeaderText.setText(pullLabel);
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
