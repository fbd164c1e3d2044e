/*
 * Wires the views of an OutAndObjectiveFragment's layout into that fragment's fields and routes
 * clicks on three of them to its onViewClicked method. The constructor looks up each view in
 * source by id, checks its type and assigns it to the target, then attaches click listeners to the
 * back, clear-condition and confirm-condition views. unbind reverses this. It nulls the fragment's
 * view fields, detaches the three listeners and drops the target, so each binding instance can be
 * cleared only once.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

/**
 * Holds the fragment being bound and keeps three clickable views of its own, because unbind must
 * remove their listeners after the fragment's fields are already cleared.
 */
public class OutAndObjectiveFragment_ViewBinding<T extends OutAndObjectiveFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach this view's click listener; the fragment's tvBack field
     * refers to the same view.
     */
    private View tvBackView;

    private View tvClearConditionView;

    private View tvConfirmConditionView;

    /**
     * A missing view id or a view of the wrong type makes ButterKnife throw while binding, with
     * the quoted description naming the field in the error message; so the layout must contain
     * every id listed here.
     */
    @UiThread
    public OutAndObjectiveFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
        View view;
        // A single lookup serves both the field and the click handler, and the plain View is cast
        // afterwards so it can also be saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being dispatched, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reclProvinceAddress = Utils.findRequiredViewAsType(source, R.id.recl_province_address, "field 'reclProvinceAddress'", RecyclerView.class);
        target.reclCityAddress = Utils.findRequiredViewAsType(source, R.id.recl_city_address, "field 'reclCityAddress'", RecyclerView.class);
        target.reclDistricAddress = Utils.findRequiredViewAsType(source, R.id.recl_distric_address, "field 'reclDistricAddress'", RecyclerView.class);
        target.reclSelect = Utils.findRequiredViewAsType(source, R.id.recl_select, "field 'reclSelect'", RecyclerView.class);
        target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_condition, "field 'tvClearCondition' and method 'onViewClicked'");
        target.tvClearCondition = Utils.castView(view, R.id.tv_clear_condition, "field 'tvClearCondition'", TextView.class);
        tvClearConditionView = view;
        // All three listeners call the same onViewClicked, so the fragment must tell them apart by
        // the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_condition, "field 'tvConfirmCondition' and method 'onViewClicked'");
        target.tvConfirmCondition = Utils.castView(view, R.id.tv_confirm_condition, "field 'tvConfirmCondition'", TextView.class);
        tvConfirmConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linCondition = Utils.findRequiredViewAsType(source, R.id.lin_condition, "field 'linCondition'", LinearLayout.class);
    }

    /**
     * Clears the fragment's fields before detaching the listeners; after this call the fragment
     * must not touch any of the bound views.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of failing later on the null
        // listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAddressSelect = null;
        target.tvBack = null;
        target.reclProvinceAddress = null;
        target.reclCityAddress = null;
        target.reclDistricAddress = null;
        target.reclSelect = null;
        target.linSelect = null;
        target.tvClearCondition = null;
        target.tvConfirmCondition = null;
        target.linCondition = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the fragment reachable through the views.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvClearConditionView.setOnClickListener(null);
        tvClearConditionView = null;
        tvConfirmConditionView.setOnClickListener(null);
        tvConfirmConditionView = null;

        this.target = null;
    }
}
