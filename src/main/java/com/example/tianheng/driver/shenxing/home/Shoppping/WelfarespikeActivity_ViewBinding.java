/*
 * Binds WelfarespikeActivity's four view fields from source and makes the toolbar's left view call
 * the activity's onViewClicked. unbind nulls those fields, removes the click listener and drops
 * the target, so a binding can be cleared only once.
 */
package com.example.tianheng.driver.shenxing.home.Shoppping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

/**
 * Keeps toolbarLeftView separately because unbind needs it after the activity's field is set to
 * null.
 */
public class WelfarespikeActivity_ViewBinding<T extends WelfarespikeActivity> implements Unbinder {
    protected T target;

    private View toolbarLeftView;

    @UiThread
    public WelfarespikeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A layout without toolbar_left, or one where it is not an ImageView, makes binding throw,
        // with the quoted description naming the field.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // The debouncing listener ignores a second tap that comes before the first one is
        // dispatched, so finish is not requested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recycleview'", RecyclerView.class);
        target.noMessLinear = Utils.findRequiredViewAsType(source, R.id.noMessLinear, "field 'noMessLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind instead of hitting a null toolbarLeftView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarLeft = null;
        target.title = null;
        target.recycleview = null;
        target.noMessLinear = null;

        // Detaching the listener releases the captured activity reference held by the anonymous
        // class.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;

        this.target = null;
    }
}
