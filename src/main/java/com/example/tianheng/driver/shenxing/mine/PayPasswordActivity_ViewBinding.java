/*
 * Connects PayPasswordActivity to its layout. The constructor fills the activity's title and state
 * fields, and attaches click listeners that route both the back button and the state row into
 * onViewClicked. unbind reverses this. It nulls the fields, detaches the listeners and drops the
 * target, so the binding can be cleared only once.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept here so that unbind can detach their listeners later.
   */
  private View toolbarLeftView;

  private View stateLinearView;

  @UiThread
  public PayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookup fails at bind time when the id is missing or the view has the wrong
    // type, rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    // A debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so fast double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stateLinear, "method 'onViewClicked'");
    stateLinearView = view;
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
    // The target is nulled at the end of unbind, so a second call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.state = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    stateLinearView.setOnClickListener(null);
    stateLinearView = null;

    this.target = null;
  }
}
