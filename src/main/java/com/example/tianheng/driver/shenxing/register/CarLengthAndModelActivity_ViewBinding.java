/*
 * Connects the activity's fields to the views in its inflated layout by id, and sends clicks from
 * the back icon, the confirm button and the commit view to onViewClicked. unbind undoes all of
 * this, nulling the fields and removing the listeners.
 */
package com.example.tianheng.driver.shenxing.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

/**
 * Keeps the target and the three clickable views so that unbind can clear exactly what the
 * constructor set.
 */
public class CarLengthAndModelActivity_ViewBinding<T extends CarLengthAndModelActivity> implements Unbinder {
    protected T target;
    private View toolbarLeftView;
    private View sureView;
    private View commitView;

    @UiThread
    public CarLengthAndModelActivity_ViewBinding(T target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an error naming the field and method when the id is absent
        // from the layout, so layout and fields must stay in step.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        toolbarLeftView = view;
        // Each click listener uses butterknife's debouncing base class and passes the clicked view
        // on. onViewClicked then tells the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.relcCarLength = Utils.findRequiredViewAsType(source, R.id.relc_car_length, "field 'relcCarLength'", RecyclerView.class);
        target.inputCarLength = Utils.findRequiredViewAsType(source, R.id.inputCarLength, "field 'inputCarLength'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.reclCarModel = Utils.findRequiredViewAsType(source, R.id.recl_car_model, "field 'reclCarModel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit_car, "field 'tvCommitCar' and method 'onViewClicked'");
        target.tvCommitCar = Utils.castView(view, R.id.tv_commit_car, "field 'tvCommitCar'", TextImageView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.relcCarType = Utils.findRequiredViewAsType(source, R.id.relc_car_type, "field 'relcCarType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The cleared target marks bindings as gone, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbarLeft = null;
        target.title = null;
        target.relcCarLength = null;
        target.inputCarLength = null;
        target.sure = null;
        target.reclCarModel = null;
        target.tvCommitCar = null;
        target.relcCarType = null;

        // The listeners are removed so the views no longer reach the activity through these
        // callbacks.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
