/*
 * Connects MineEvaluateActivity's annotated fields to the views found in source. It wires the
 * toolbar_left and tv_commit buttons to the same onViewClicked(View), which receives the clicked
 * view so that its id picks the branch. unbind clears every field and removes both listeners. It
 * may run only once, because target is nulled at the end and a second call throws.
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
import com.example.tianheng.driver.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineEvaluateActivity_ViewBinding<T extends MineEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131297050;

  /**
   * Holds the commit button view for the same reason.
   */
  private View view2131297114;

  @UiThread
  public MineEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance serves as the field and as
    // the click target; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through; onViewClicked switches on its id, so this path
        // finishes the screen.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", SimpleDraweeView.class);
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.fromAddress, "field 'fromAddress'", TextView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.toAddress, "field 'toAddress'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.starBarOne = Utils.findRequiredViewAsType(source, R.id.starBarOne_evaluate, "field 'starBarOne'", starFocusableBar.class);
    target.starBarTwo = Utils.findRequiredViewAsType(source, R.id.starBarTwo_evaluate, "field 'starBarTwo'", starFocusableBar.class);
    target.starBarThree = Utils.findRequiredViewAsType(source, R.id.starBarThree_evaluate, "field 'starBarThree'", starFocusableBar.class);
    // The commit button is bound the same way as the back button and shares its handler; its id
    // selects the branch that opens EvaluateActivity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297114 = view;
    // Debouncing drops rapid repeat taps, so a double tap on commit opens EvaluateActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_Performance, "field 'tvPerformance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.headImage = null;
    target.fromAddress = null;
    target.toAddress = null;
    target.details = null;
    target.comment = null;
    target.recyclerview = null;
    target.starBarOne = null;
    target.starBarTwo = null;
    target.starBarThree = null;
    target.tvCommit = null;
    target.tvEvaluate = null;
    target.tvGoods = null;
    target.tvService = null;
    target.tvPerformance = null;

    // Both listeners are removed, so neither view keeps a reference to target through its
    // anonymous listener.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;

    this.target = null;
  }
}
