/*
 * Connects a PointActivity to its layout. The constructor looks up six views by id and stores them
 * in the activity's fields. Clicks on the back icon, the rule entry and the convert text go to
 * onViewClicked(View), which gets the tapped view so it can tell them apart. unbind reverses all
 * of this and works only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class PointActivity_ViewBinding<T extends PointActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that has a click listener is kept here, so unbind can still detach its listener
   * after the activity's fields are set to null.
   */
  private View viewToolbarLeft;

  private View viewRule;

  private View viewTvConvert;

  @UiThread
  public PointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing wrapper ignores further clicks on any debounced view until the main thread
    // has handled the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextImageView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointNumber'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
    target.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    viewTvConvert = view;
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
    // A second call lands here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.rule = null;
    target.tvPointNumber = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvConvert = null;

    // Listeners are cleared through the saved views rather than the target fields, because those
    // fields were set to null just above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewTvConvert.setOnClickListener(null);
    viewTvConvert = null;

    this.target = null;
  }
}
