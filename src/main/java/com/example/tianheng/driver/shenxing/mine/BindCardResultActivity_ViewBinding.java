/*
 * Attaches BindCardResultActivity's isSucess image and introduce text to views in source, and
 * sends clicks on the finish view to onViewClicked. unbind clears the fields, detaches the
 * listener and nulls target, and a second call throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class BindCardResultActivity_ViewBinding<T extends BindCardResultActivity> implements Unbinder {
  protected T target;

  private View viewFinish;

  @UiThread
  public BindCardResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.isSucess = Utils.findRequiredViewAsType(source, R.id.isSucess, "field 'isSucess'", ImageView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    // The finish view is looked up only for its click. No activity field holds it, so viewFinish
    // keeps it for unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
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

    target.isSucess = null;
    target.introduce = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;

    this.target = null;
  }
}
