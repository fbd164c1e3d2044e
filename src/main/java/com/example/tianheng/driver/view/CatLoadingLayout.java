/*
 * Pull-to-refresh header that shows a cat image. It shows a still frame at rest, one frame
 * animation once the pull is far enough to release, and another while refreshing. The base
 * LoadingLayout calls these Impl hooks as the pull state changes. Pull progress and drawable
 * changes do nothing here.
 */
package com.example.tianheng.driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.util.DrawableUtils;

public class CatLoadingLayout extends LoadingLayout {


    private final AnimationDrawable animPrev;
    private final AnimationDrawable animRefresh;

    public CatLoadingLayout(Context context, final PullToRefreshBase.Mode mode, final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Both drawables must be frame animations, or these casts throw ClassCastException.
        animPrev = (AnimationDrawable) DrawableUtils.getDrawable(context, R.drawable.cat_prev);
        animRefresh = (AnimationDrawable) DrawableUtils.getDrawable(context, R.drawable.cat_refresh);
    }

    @Override
    protected void pullToRefreshImpl() {

    }

    @Override
    protected void refreshingImpl() {

        mHeaderImage.setImageDrawable(animRefresh);
        animRefresh.start();
    }

    @Override
    protected void releaseToRefreshImpl() {

        mHeaderImage.setImageDrawable(animPrev);
        animPrev.start();
    }

    @Override
    protected void resetImpl() {

        // Replaces whichever animation was showing with the still frame.
        mHeaderImage.setImageResource(R.drawable.cat_1);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.cat_1;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        // NO-OP
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        // NO-OP
    }

}
