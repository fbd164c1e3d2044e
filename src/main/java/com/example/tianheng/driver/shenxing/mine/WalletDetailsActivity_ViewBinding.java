/*
 * Connects WalletDetailsActivity's annotated fields to views in the given layout and routes clicks
 * on the back and filter buttons to onViewClicked. The constructor looks each view up by id,
 * stores it in the target, and keeps the two clickable views so unbind can remove their listeners.
 * unbind then nulls every bound field and clears target, so it can run only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class WalletDetailsActivity_ViewBinding<T extends WalletDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can detach its click listener.
     */
    private View view2131296315;

    /**
     * Holds the choose view, which is both a bound field and a click source.
     */
    private View view2131296383;

    @UiThread
    public WalletDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // choose is looked up once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'onViewClicked'");
        target.choose = Utils.castView(view, R.id.choose, "field 'choose'", ImageView.class);
        view2131296383 = view;
        // The debouncing listener drops taps that follow in quick succession before forwarding the
        // click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.noMessLinear = Utils.findRequiredViewAsType(source, R.id.noMessLinear, "field 'noMessLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296315 = view;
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
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.listView = null;
        target.choose = null;
        target.title = null;
        target.noMessLinear = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;

        this.target = null;
    }
}
