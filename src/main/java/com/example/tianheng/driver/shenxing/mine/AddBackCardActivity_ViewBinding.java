/*
 * Connects AddBackCardActivity's fields and click handler to the inflated layout, as a ButterKnife
 * binding. The constructor assigns the title, name and card fields and binds next both as a field
 * and as a click source. Clicks from next, back, introduce and takePhoto all go to
 * onViewClicked(View), which tells them apart by id. Each clickable view is remembered so unbind
 * can detach its listener. unbind clears all references and throws if it is called twice.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class AddBackCardActivity_ViewBinding<T extends AddBackCardActivity> implements Unbinder {
  protected T target;

  private View viewNext;

  private View viewBack;

  private View viewIntroduce;

  private View viewTakePhoto;

  @UiThread
  public AddBackCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", EditText.class);
    // next is looked up once and used twice: castView checks it is a TextView for the field, and
    // the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    // Debouncing drops a click that arrives while another is still being handled, so a double tap
    // on next starts the follow-up screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce, "method 'onViewClicked'");
    viewIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto, "method 'onViewClicked'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the four view fields and removes all four listeners, so afterwards the binding holds no
   * reference to the activity or its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of a successful call, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.name = null;
    target.cardNo = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIntroduce.setOnClickListener(null);
    viewIntroduce = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;

    this.target = null;
  }
}
