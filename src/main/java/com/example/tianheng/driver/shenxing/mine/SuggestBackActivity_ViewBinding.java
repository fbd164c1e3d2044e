/*
 * Binds the widgets of SuggestBackActivity's layout into its fields and sends clicks on three
 * views to its onViewClicked, all found under the given source view. The constructor must run on
 * the UI thread after the layout exists, and each lookup throws if its id is absent or has the
 * wrong type. The three clicked views are kept in fields so unbind can detach their listeners.
 * Unbind also nulls the target's view fields, after which the binding can't be reused.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

/**
 * T lets the same binding fill the fields of SuggestBackActivity or of any subclass of it.
 */
public class SuggestBackActivity_ViewBinding<T extends SuggestBackActivity> implements Unbinder {
    protected T target;
    private View toolbarLeftView;
    private View stateLinearView;
    private View postView;

    @UiThread
    public SuggestBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", EditText.class);
        target.viewExPicLinear = Utils.findRequiredViewAsType(source, R.id.viewExPicLinear, "field 'viewExPicLinear'", LinearLayout.class);
        // The toolbar, state row and post button all call the same onViewClicked, which must tell
        // them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stateLinear, "method 'onViewClicked'");
        stateLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.post, "method 'onViewClicked'");
        postView = view;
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
        // A second unbind finds target null and throws here, before it would reach the nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.state = null;
        target.suggest = null;
        target.viewExPicLinear = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        stateLinearView.setOnClickListener(null);
        stateLinearView = null;
        postView.setOnClickListener(null);
        postView = null;

        this.target = null;
    }
}
