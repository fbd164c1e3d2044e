/*
 * Binds toolbarLeft, title, listView and stateFullLayout in BankTypeActivity to views found in
 * source, and forwards toolbar_left clicks to onViewClicked. unbind nulls those fields, removes
 * the click listener and clears target. Calling unbind a second time throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.StatefulLayout;

public class BankTypeActivity_ViewBinding<T extends BankTypeActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  @UiThread
  public BankTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the toolbarLeft field and the click handler, so the failure
    // message names both uses if the view is absent. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // A debounced listener, so a burst of taps delivers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.listView = null;
    target.stateFullLayout = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds on
    // to the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
