/*
 * Binds CompleteActivity's toolbar_left, title and tv_commit views into its fields and sends taps
 * on toolbar_left and tv_commit to onViewClicked. unbind clears those fields and listeners and
 * drops the target, and throws IllegalStateException if called again.
 */
package com.example.tianheng.driver.shenxing.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class CompleteActivity_ViewBinding<T extends CompleteActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still remove the listener after target.tvCommit has been nulled.
   */
  private View viewCommit;

  private View viewToolbarLeft;

  @UiThread
  public CompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // Debounced, so a quick double tap runs the sign-out in onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    // findRequiredView throws if tv_commit is missing, and castView throws if the view is not a
    // TextImageView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextImageView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.tvCommit = null;

    // Detaching the listeners stops these views from calling the activity after unbinding.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
