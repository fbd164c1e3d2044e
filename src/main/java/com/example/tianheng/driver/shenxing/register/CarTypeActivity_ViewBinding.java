/*
 * Connects CarTypeActivity to its layout. The constructor finds each required view in source by
 * id, stores it in the matching activity field, and routes taps on toolbar_left and tv_commit_type
 * to onViewClicked. unbind reverses this: it nulls the fields, removes both click listeners and
 * drops the target, so a second unbind throws.
 */
package com.example.tianheng.driver.shenxing.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held apart from the activity's fields because unbind nulls those before it removes the
   * listeners from these views.
   */
  private View viewCommitType;

  private View viewToolbarLeft;

  @UiThread
  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener ignores further taps until the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout that drops one of these ids fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.relCarType = Utils.findRequiredViewAsType(source, R.id.relc_car_type, "field 'relCarType'", RecyclerView.class);
    target.relMotorcycleType = Utils.findRequiredViewAsType(source, R.id.rel_Motorcycle_type, "field 'relMotorcycleType'", RecyclerView.class);
    target.relOtherType = Utils.findRequiredViewAsType(source, R.id.rel_other_type, "field 'relOtherType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_type, "field 'tvCommitType' and method 'onViewClicked'");
    target.tvCommitType = Utils.castView(view, R.id.tv_commit_type, "field 'tvCommitType'", TextImageView.class);
    viewCommitType = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.relCarType = null;
    target.relMotorcycleType = null;
    target.relOtherType = null;
    target.tvCommitType = null;

    // Listeners are detached so these views no longer call into the activity once it is unbound.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewCommitType.setOnClickListener(null);
    viewCommitType = null;

    this.target = null;
  }
}
