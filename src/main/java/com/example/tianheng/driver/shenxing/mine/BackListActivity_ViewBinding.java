/*
 * Connects BackListActivity's title and listView fields to views found in source and routes
 * toolbar_left clicks to onViewClicked, and unbind undoes both. The constructor is meant for the
 * UI thread. unbind may be called once only: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class BackListActivity_ViewBinding<T extends BackListActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  @UiThread
  public BackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the view is missing or has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // A debounced listener, so a burst of taps reaches onViewClicked once.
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

    target.title = null;
    target.listView = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
