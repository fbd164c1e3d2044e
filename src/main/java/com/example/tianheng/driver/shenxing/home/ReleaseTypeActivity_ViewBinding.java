/*
 * Looks up each view of the help type screen by id, stores it in the activity's fields, and sends
 * clicks on the back icon and the three type rows to onViewClicked. The constructor binds
 * everything at once. unbind nulls the fields, removes the four click listeners, and may run only
 * once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ReleaseTypeActivity_ViewBinding<T extends ReleaseTypeActivity> implements Unbinder {
  /**
   * Held so unbind can clear its fields; unbind sets it to null at the end, and the repeat-call
   * check tests that null.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View toolbarLeftView;

  private View trafficAccidentView;

  private View askHelpView;

  private View roadConditionsView;

  /**
   * findRequiredView throws when an id is missing from the layout, naming the field and method in
   * the message. castView throws when the found view is not a RelativeLayout or ImageView as the
   * field needs.
   */
  @UiThread
  public ReleaseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap opens ReleaseActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.trafficAccident, "field 'trafficAccident' and method 'onViewClicked'");
    target.trafficAccident = Utils.castView(view, R.id.trafficAccident, "field 'trafficAccident'", RelativeLayout.class);
    trafficAccidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.askHelp, "field 'askHelp' and method 'onViewClicked'");
    target.askHelp = Utils.castView(view, R.id.askHelp, "field 'askHelp'", RelativeLayout.class);
    askHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.roadConditions, "field 'roadConditions' and method 'onViewClicked'");
    target.roadConditions = Utils.castView(view, R.id.roadConditions, "field 'roadConditions'", RelativeLayout.class);
    roadConditionsView = view;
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
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.trafficAccident = null;
    target.askHelp = null;
    target.roadConditions = null;

    // Detaching the listeners stops the views from holding the activity through target.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    trafficAccidentView.setOnClickListener(null);
    trafficAccidentView = null;
    askHelpView.setOnClickListener(null);
    askHelpView = null;
    roadConditionsView.setOnClickListener(null);
    roadConditionsView = null;

    this.target = null;
  }
}
