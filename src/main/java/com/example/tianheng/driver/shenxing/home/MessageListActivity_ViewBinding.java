/*
 * Connects MessageListActivity's annotated fields to the views found in source and routes clicks
 * on the back button to onViewClicked. unbind undoes this, and it may run only once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  /**
   * Kept until unbind; null here means the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the back-button view so unbind can remove the click listener it was given.
   */
  private View view2131297050;

  @UiThread
  public MessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted field description, if the id is missing or the
    // view has another type.
    target.recyclerviewSystem = Utils.findRequiredViewAsType(source, R.id.recyclerview_system, "field 'recyclerviewSystem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    view2131297050 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.noMessLinear = Utils.findRequiredViewAsType(source, R.id.noMessLinear, "field 'noMessLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewSystem = null;
    target.refreshLayout = null;
    target.toolbarLeft = null;
    target.title = null;
    target.noMessLinear = null;

    // Removing the listener drops the view's reference to target, which the anonymous listener
    // holds.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;

    this.target = null;
  }
}
