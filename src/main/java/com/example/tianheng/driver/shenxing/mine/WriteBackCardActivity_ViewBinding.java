/*
 * Connects the views of WriteBackCardActivity to its fields and routes clicks on next, back,
 * backLinear and cardTypeLinear to its onViewClicked. The constructor fills the fields and keeps
 * each clickable view so that unbind can detach its listener. unbind clears both and can run only
 * once per binding.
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

public class WriteBackCardActivity_ViewBinding<T extends WriteBackCardActivity> implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; it becomes null once unbind has run.
   */
  protected T target;

  private View viewNext;

  private View viewBack;

  private View viewBackLinear;

  private View viewCardTypeLinear;

  @UiThread
  public WriteBackCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or has another view type, so a layout mismatch shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.backName = Utils.findRequiredViewAsType(source, R.id.backName, "field 'backName'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which helps keep a double tap on next from sending two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back has no field, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLinear, "method 'onViewClicked'");
    viewBackLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTypeLinear, "method 'onViewClicked'");
    viewCardTypeLinear = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.backName = null;
    target.cardType = null;
    target.next = null;

    // Removing the listeners drops their references to the target activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBackLinear.setOnClickListener(null);
    viewBackLinear = null;
    viewCardTypeLinear.setOnClickListener(null);
    viewCardTypeLinear = null;

    this.target = null;
  }
}
