/*
 * Wires MineAuthActivity to its layout. The constructor looks up each annotated view in source,
 * casts it to the field's type and stores it on the target. It also attaches a listener to the
 * three clickable views that forwards clicks to onViewClicked. Those clickable views are kept in
 * this object so unbind can detach their listeners before clearing every reference, and unbind can
 * run only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class MineAuthActivity_ViewBinding<T extends MineAuthActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    protected T target;
    private View tvRealNameView;
    private View tvCompanyInfoView;
    private View toolbarLeftView;

    @UiThread
    public MineAuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        View view;
        // findRequiredView throws if the id is not in the layout, and the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onViewClicked'");
        target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        tvRealNameView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap does not switch tabs
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_info, "field 'tvCompanyInfo' and method 'onViewClicked'");
        target.tvCompanyInfo = Utils.castView(view, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
        tvCompanyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // container is bound as a field only and gets no click listener.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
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

        target.title = null;
        target.tvRealName = null;
        target.tvCompanyInfo = null;
        target.container = null;
        target.toolbarLeft = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into a finished activity.
        tvRealNameView.setOnClickListener(null);
        tvRealNameView = null;
        tvCompanyInfoView.setOnClickListener(null);
        tvCompanyInfoView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;

        this.target = null;
    }
}
