/*
 * Connects AuthenticationActivity's @BindView fields and its onViewClicked handler to the views of
 * a source layout, and undoes that on unbind. The constructor looks up each required id and casts
 * it to the field's type. For the two clickable views, it also keeps the view and installs a
 * debouncing listener that forwards to onViewClicked. unbind clears every field and listener and
 * then drops the target, so a second call throws.
 */
package com.example.tianheng.driver.shenxing.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.CustomScrollViewPager;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from the toolbar back view.
     */
    private View viewToolbarLeft;

    /**
     * Plays the same role for the next-action view.
     */
    private View viewTileNext;

    @UiThread
    public AuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
        // The type is cast separately because the same view is also needed as a plain View to
        // attach the listener.
        target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
        viewToolbarLeft = view;
        // Butterknife's DebouncingOnClickListener filters out rapid repeat clicks before doClick
        // passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_tile_next, "field 'tvTileNext' and method 'onViewClicked'");
        target.tvTileNext = Utils.castView(view, R.id.tv_tile_next, "field 'tvTileNext'", TextImageView.class);
        viewTileNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageAuthOne = Utils.findRequiredViewAsType(source, R.id.image_auth_one, "field 'imageAuthOne'", ImageView.class);
        target.imageAuthTwo = Utils.findRequiredViewAsType(source, R.id.image_auth_two, "field 'imageAuthTwo'", ImageView.class);
        target.imageAuthThree = Utils.findRequiredViewAsType(source, R.id.image_auth_three, "field 'imageAuthThree'", ImageView.class);
        target.tvAuthDriver = Utils.findRequiredViewAsType(source, R.id.tv_auth_driver, "field 'tvAuthDriver'", TextView.class);
        target.tvAuthProtrait = Utils.findRequiredViewAsType(source, R.id.tv_auth_protrait, "field 'tvAuthProtrait'", TextView.class);
        target.tvAuthCar = Utils.findRequiredViewAsType(source, R.id.tv_auth_car, "field 'tvAuthCar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as a bound flag: null means unbind has already run, so unbinding twice
        // fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarLeft = null;
        target.title = null;
        target.viewpager = null;
        target.tvTileNext = null;
        target.imageAuthOne = null;
        target.imageAuthTwo = null;
        target.imageAuthThree = null;
        target.tvAuthDriver = null;
        target.tvAuthProtrait = null;
        target.tvAuthCar = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // classes that capture target.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewTileNext.setOnClickListener(null);
        viewTileNext = null;

        // Cleared last, after all the fields, so the guard above trips only once everything has
        // been released.
        this.target = null;
    }
}
