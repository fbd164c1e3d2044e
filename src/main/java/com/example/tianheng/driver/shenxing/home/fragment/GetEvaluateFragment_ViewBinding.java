/*
 * ButterKnife binder for GetEvaluateFragment: the constructor finds the tab layout and pager in
 * the source view and assigns them to the target's fields. unbind nulls those fields and drops the
 * target, so a second unbind throws.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class GetEvaluateFragment_ViewBinding<T extends GetEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GetEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a binding that has already been undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
