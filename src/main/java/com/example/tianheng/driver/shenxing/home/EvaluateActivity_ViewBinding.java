/*
 * Binds EvaluateActivity's views and click handlers through ButterKnife. The constructor looks up
 * each required view in source, stores it in the matching activity field, and routes the five
 * clickable views to onViewClicked through debounced listeners. unbind reverses this: it nulls the
 * activity fields, detaches those listeners and drops its own references, and a second call
 * throws.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.StarBar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Only the views that got a click listener are kept, so unbind can remove those listeners.
     */
    private View viewToolbarLeft;
    private View viewGoodComment;
    private View viewSecondaryComment;
    private View viewNegativeComment;
    private View viewEvaluateCommit;

    @UiThread
    public EvaluateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is fetched once as a plain View, cast for the field, and reused to attach the
        // listener; a missing or wrongly typed view fails with the given description.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        viewToolbarLeft = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double
        // tap on commit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and typed in one call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        view = Utils.findRequiredView(source, R.id.tiv_good_comment, "field 'tivGoodComment' and method 'onViewClicked'");
        target.tivGoodComment = Utils.castView(view, R.id.tiv_good_comment, "field 'tivGoodComment'", TextImageView.class);
        viewGoodComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiv_secondary_comment, "field 'tivSecondaryComment' and method 'onViewClicked'");
        target.tivSecondaryComment = Utils.castView(view, R.id.tiv_secondary_comment, "field 'tivSecondaryComment'", TextImageView.class);
        viewSecondaryComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiv_Negative_comment, "field 'tivNegativeComment' and method 'onViewClicked'");
        target.tivNegativeComment = Utils.castView(view, R.id.tiv_Negative_comment, "field 'tivNegativeComment'", TextImageView.class);
        viewNegativeComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.reclEvaluate = Utils.findRequiredViewAsType(source, R.id.recl_evaluate, "field 'reclEvaluate'", RecyclerView.class);
        target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tiv_evaluate_commit, "field 'tivEvaluateCommit' and method 'onViewClicked'");
        target.tivEvaluateCommit = Utils.castView(view, R.id.tiv_evaluate_commit, "field 'tivEvaluateCommit'", TextImageView.class);
        viewEvaluateCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.starBarOne = Utils.findRequiredViewAsType(source, R.id.starBar_one, "field 'starBarOne'", StarBar.class);
        target.starBarTwo = Utils.findRequiredViewAsType(source, R.id.starBar_two, "field 'starBarTwo'", StarBar.class);
        target.starBarThree = Utils.findRequiredViewAsType(source, R.id.starBar_three, "field 'starBarThree'", StarBar.class);
        target.tvOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate, "field 'tvOrderEvaluate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarLeft = null;
        target.title = null;
        target.tivGoodComment = null;
        target.tivSecondaryComment = null;
        target.tivNegativeComment = null;
        target.reclEvaluate = null;
        target.etEvaluate = null;
        target.tivEvaluateCommit = null;
        target.starBarOne = null;
        target.starBarTwo = null;
        target.starBarThree = null;
        target.tvOrderEvaluate = null;

        // Detaching listeners stops later clicks from reaching an activity whose fields are
        // already null.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewGoodComment.setOnClickListener(null);
        viewGoodComment = null;
        viewSecondaryComment.setOnClickListener(null);
        viewSecondaryComment = null;
        viewNegativeComment.setOnClickListener(null);
        viewNegativeComment = null;
        viewEvaluateCommit.setOnClickListener(null);
        viewEvaluateCommit = null;

        // Cleared last, so a later unbind hits the guard above.
        this.target = null;
    }
}
