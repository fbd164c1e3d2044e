/*
 * Uses ButterKnife helpers to look up the views of a UserEvaluateActivity layout, stores them in
 * the activity's fields, and forwards clicks on the left toolbar image to target.onViewClicked.
 * The constructor must run first and unbind only once afterwards. unbind nulls every field the
 * constructor set and removes the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.StatefulLayout;
import com.example.tianheng.driver.view.starFocusableBar;

public class UserEvaluateActivity_ViewBinding<T extends UserEvaluateActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value means the bindings are already gone.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this exact view.
   */
  private View toolbarLeftView;

  @UiThread
  public UserEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method,
    // so a layout without toolbar_left stops construction. castView then checks that the view is
    // an ImageView.
    target.toolbarLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'"), R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup both finds the view and checks its type, and fails with the quoted field name if
    // either check fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentStar = Utils.findRequiredViewAsType(source, R.id.tv_comment_star, "field 'tvCommentStar'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.starBarOne = Utils.findRequiredViewAsType(source, R.id.starBar_one, "field 'starBarOne'", starFocusableBar.class);
    target.starBarTwo = Utils.findRequiredViewAsType(source, R.id.starBar_two, "field 'starBarTwo'", starFocusableBar.class);
    target.starBarThree = Utils.findRequiredViewAsType(source, R.id.starBar_three, "field 'starBarThree'", starFocusableBar.class);
    target.reclUserEvaluate = Utils.findRequiredViewAsType(source, R.id.recl_user_evaluate, "field 'reclUserEvaluate'", RecyclerView.class);
    target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.tvComment = null;
    target.tvCommentStar = null;
    target.tvCommentNumber = null;
    target.starBarOne = null;
    target.starBarTwo = null;
    target.starBarThree = null;
    target.reclUserEvaluate = null;
    target.stateFullLayout = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures
    // target.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;

    this.target = null;
  }
}
