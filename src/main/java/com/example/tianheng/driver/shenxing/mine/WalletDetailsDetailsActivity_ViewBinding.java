/*
 * Connects WalletDetailsDetailsActivity's annotated fields to views in the given layout and routes
 * clicks on done and toolbar_left to onViewClicked. The constructor finds every view by id and
 * keeps the two clickable ones in fields. unbind detaches those listeners, nulls each bound field
 * and clears target, so a second call throws.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class WalletDetailsDetailsActivity_ViewBinding<T extends WalletDetailsDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the toolbar_left view so unbind can remove its click listener.
     */
    private View view2131297050;

    /**
     * Holds the done view, which is both a bound field and a click source.
     */
    private View view2131296452;

    @UiThread
    public WalletDetailsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.detailsType = Utils.findRequiredViewAsType(source, R.id.detailsType, "field 'detailsType'", TextView.class);
        target.detailsAmount = Utils.findRequiredViewAsType(source, R.id.detailsAmount, "field 'detailsAmount'", TextView.class);
        target.detailsLeft = Utils.findRequiredViewAsType(source, R.id.detailsLeft, "field 'detailsLeft'", TextView.class);
        target.detailsRight = Utils.findRequiredViewAsType(source, R.id.detailsRight, "field 'detailsRight'", TextView.class);
        // done is looked up once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
        target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
        view2131296452 = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first call, so calling again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.detailsType = null;
        target.detailsAmount = null;
        target.detailsLeft = null;
        target.detailsRight = null;
        target.done = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // call back into the activity.
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131297050.setOnClickListener(null);
        view2131297050 = null;

        this.target = null;
    }
}
