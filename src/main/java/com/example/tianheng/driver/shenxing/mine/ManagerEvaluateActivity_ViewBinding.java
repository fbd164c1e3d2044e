/*
 * Wires the evaluation-management screen. The constructor finds the tab layout, pager and title in
 * source and stores them on the target, and gives toolbar_left a debounced listener that calls
 * target.onViewClicked(). unbind nulls those fields, removes the listener and clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ManagerEvaluateActivity_ViewBinding<T extends ManagerEvaluateActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  @UiThread
  public ManagerEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    // toolbar_left has only a click binding, so viewToolbarLeft is the one reference used to
    // detach it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewpager = null;
    target.title = null;

    // Detaching drops the listener that holds the final target, so the view no longer references
    // the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
