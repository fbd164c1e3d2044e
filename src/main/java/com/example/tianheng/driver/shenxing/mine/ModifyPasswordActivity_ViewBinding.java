/*
 * Connects ModifyPasswordActivity to its layout. The constructor stores the title, the three
 * password fields and their three eye icons on the target, and gives five views a click listener
 * that calls onViewClicked. The back button and the confirm button get listeners but are not
 * stored as target fields, so their views are kept only here for unbind. unbind clears the seven
 * target fields and detaches all five listeners, and it can run only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;
    /**
     * These clickable views are held only so unbind can remove their listeners.
     */
    private View cirformIconView;
    private View newIconView;
    private View oldIconView;
    private View toolbarLeftView;
    private View sureView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
        // The edit fields are bound by type and get no listener; findRequiredViewAsType throws if
        // the id is missing or the view has a different type.
        target.oldEdit = Utils.findRequiredViewAsType(source, R.id.oldEdit, "field 'oldEdit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.oldIcon, "field 'oldIcon' and method 'onViewClicked'");
        target.oldIcon = Utils.castView(view, R.id.oldIcon, "field 'oldIcon'", ImageView.class);
        oldIconView = view;
        // Each listener is a DebouncingOnClickListener, which ignores a click that comes before
        // the main thread has re-enabled clicks after the previous one, so a quick double tap does
        // not flip an eye icon twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.newEdit = Utils.findRequiredViewAsType(source, R.id.newEdit, "field 'newEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.newIcon, "field 'newIcon' and method 'onViewClicked'");
        target.newIcon = Utils.castView(view, R.id.newIcon, "field 'newIcon'", ImageView.class);
        newIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cirformEdit = Utils.findRequiredViewAsType(source, R.id.cirformEdit, "field 'cirformEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cirformIcon, "field 'cirformIcon' and method 'onViewClicked'");
        target.cirformIcon = Utils.castView(view, R.id.cirformIcon, "field 'cirformIcon'", ImageView.class);
        cirformIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because toolbar_left has no matching field on this
        // target.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm button gets the same debounced listener, so a quick double tap on it runs
        // submitPassword only once.
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        sureView = view;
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
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.oldEdit = null;
        target.oldIcon = null;
        target.newEdit = null;
        target.newIcon = null;
        target.cirformEdit = null;
        target.cirformIcon = null;

        // Listeners are detached before the views are dropped, so later clicks cannot reach the
        // activity.
        oldIconView.setOnClickListener(null);
        oldIconView = null;
        newIconView.setOnClickListener(null);
        newIconView = null;
        cirformIconView.setOnClickListener(null);
        cirformIconView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
