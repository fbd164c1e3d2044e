/*
 * Connects WriteMessageActivity's views to its fields and sends clicks on delete, toolbar_left and
 * save to its onViewClicked. Each clickable view is kept so unbind can remove its listener. unbind
 * then nulls the fields and the target, and it throws if run a second time.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class WriteMessageActivity_ViewBinding<T extends WriteMessageActivity> implements Unbinder {
  protected T target;

  private View viewDelete;

  private View viewToolbarLeft;

  private View viewSave;

  @UiThread
  public WriteMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.postvoucher = Utils.findRequiredViewAsType(source, R.id.postvoucher, "field 'postvoucher'", EditText.class);
    // delete is both a field and a click target, so the found view is cast for the field and also
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbar_left and save have no fields and are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, which helps keep a double tap on save from running save twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.postvoucher = null;
    target.delete = null;

    // Detaching the listeners means these views no longer reference the activity once unbinding is
    // done.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
