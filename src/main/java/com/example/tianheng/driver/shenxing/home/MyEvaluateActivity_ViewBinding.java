/*
 * Binds MyEvaluateActivity's title, tab texts, underline views and frame to views in source. It
 * also wires three clickable ids: toolbar_left goes to the no-argument onViewClicked, while
 * leftLinear and rightLinear go to onViewClicked(View), which switches on the view id. The
 * clickable views are not activity fields, so they are kept here only for unbind. unbind clears
 * the six fields, removes the three listeners and nulls target, which allows only one call.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class MyEvaluateActivity_ViewBinding<T extends MyEvaluateActivity> implements Unbinder {
    protected T target;

    private View toolbarLeftView;

    private View leftLinearView;

    private View rightLinearView;

    @UiThread
    public MyEvaluateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
        // leftLine and rightLine are plain View fields, so they are only looked up, not cast.
        target.leftLine = Utils.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.rightLine = Utils.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // Looked up only for its click handler; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.leftLinear, "method 'onViewClicked'");
        leftLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the shared handler tell leftLinear from rightLinear by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightLinear, "method 'onViewClicked'");
        rightLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second call, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.leftTv = null;
        target.leftLine = null;
        target.rightTv = null;
        target.rightLine = null;
        target.frameLayout = null;

        // Each listener references target, so it is removed before the view reference is dropped.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        leftLinearView.setOnClickListener(null);
        leftLinearView = null;
        rightLinearView.setOnClickListener(null);
        rightLinearView = null;

        this.target = null;
    }
}
