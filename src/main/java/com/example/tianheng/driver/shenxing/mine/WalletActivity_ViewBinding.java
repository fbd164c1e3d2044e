/*
 * Connects WalletActivity's layout to the activity: eight view fields are filled from the source
 * view, and nine views send clicks to onViewClicked through debouncing listeners. Two rows,
 * banlanceLinear and performanceBondLinear, are both fields and click targets, so one lookup
 * serves both and the found view is cast afterwards. Each clicked view is kept so unbind can
 * remove its listener. Unbind then nulls the activity's fields and its own target, and a second
 * call throws. The constructor must run on the UI thread after the layout has been inflated.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

import lecho.lib.hellocharts.view.LineChartView;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
    protected T target;
    /**
     * These hold the views that get listeners; for seven of them they are the binding's only
     * reference, since target fields exist for just the two rows.
     */
    private View banlanceLinearView;
    private View performanceBondLinearView;
    private View backView;
    private View detailsView;
    private View reChargeView;
    private View withDrawView;
    private View payPasswordView;
    private View banlanceTopLinearView;
    private View performanceBondTopLinearView;

    @UiThread
    public WalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type.
        target.banlance = Utils.findRequiredViewAsType(source, R.id.banlance, "field 'banlance'", TextView.class);
        target.performanceBond = Utils.findRequiredViewAsType(source, R.id.performanceBond, "field 'performanceBond'", TextView.class);
        target.banlanceLine = Utils.findRequiredViewAsType(source, R.id.banlanceLine, "field 'banlanceLine'", TextView.class);
        // The description names both the field and the method, so an error about a missing view
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.banlanceLinear, "field 'banlanceLinear' and method 'onViewClicked'");
        // castView checks the type of the view already found instead of searching the hierarchy
        // again.
        target.banlanceLinear = Utils.castView(view, R.id.banlanceLinear, "field 'banlanceLinear'", LinearLayout.class);
        banlanceLinearView = view;
        // All nine listeners forward to the same onViewClicked, which chooses its action by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.performanceBondLine = Utils.findRequiredViewAsType(source, R.id.performanceBondLine, "field 'performanceBondLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.performanceBondLinear, "field 'performanceBondLinear' and method 'onViewClicked'");
        target.performanceBondLinear = Utils.castView(view, R.id.performanceBondLinear, "field 'performanceBondLinear'", LinearLayout.class);
        performanceBondLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lineChart field is bound from the id chart, so here the field and id names differ.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChartView.class);
        target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.details, "method 'onViewClicked'");
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reCharge, "method 'onViewClicked'");
        reChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withDraw, "method 'onViewClicked'");
        withDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payPassword, "method 'onViewClicked'");
        payPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.banlanceTopLinear, "method 'onViewClicked'");
        banlanceTopLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.performanceBondTopLinear, "method 'onViewClicked'");
        performanceBondTopLinearView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's view fields are null, so code that touches them after unbind
        // gets a NullPointerException.
        target.banlance = null;
        target.performanceBond = null;
        target.banlanceLine = null;
        target.banlanceLinear = null;
        target.performanceBondLine = null;
        target.performanceBondLinear = null;
        target.lineChart = null;
        target.tvPerformance = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the target activity.
        banlanceLinearView.setOnClickListener(null);
        banlanceLinearView = null;
        performanceBondLinearView.setOnClickListener(null);
        performanceBondLinearView = null;
        backView.setOnClickListener(null);
        backView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
        reChargeView.setOnClickListener(null);
        reChargeView = null;
        withDrawView.setOnClickListener(null);
        withDrawView = null;
        payPasswordView.setOnClickListener(null);
        payPasswordView = null;
        banlanceTopLinearView.setOnClickListener(null);
        banlanceTopLinearView = null;
        performanceBondTopLinearView.setOnClickListener(null);
        performanceBondTopLinearView = null;

        // Nulling target last marks the binding as cleared for the guard at the top of unbind.
        this.target = null;
    }
}
