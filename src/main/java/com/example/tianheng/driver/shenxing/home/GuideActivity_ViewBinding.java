/*
 * Binds GuideActivity's banner and launch fields and sends clicks on the launch and exit views to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.tianheng.driver.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View viewLaunch;

  private View viewExit;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.launch, "field 'launch' and method 'onViewClicked'");
    target.launch = Utils.castView(view, R.id.launch, "field 'launch'", TextView.class);
    viewLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The exit view has no activity field, so it is looked up only to attach its listener and is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    viewExit = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.launch = null;

    viewLaunch.setOnClickListener(null);
    viewLaunch = null;
    viewExit.setOnClickListener(null);
    viewExit = null;

    this.target = null;
  }
}
