/*
 * Binds a RecommandFriendsActivity to its layout. The constructor looks up two point-count
 * TextViews by id and puts debounced click listeners on the back and invite views. Both listeners
 * call target.onViewClicked, which has to tell the two views apart by id. unbind clears the fields
 * and listeners, and it may run only once.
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

public class RecommandFriendsActivity_ViewBinding<T extends RecommandFriendsActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewInvite;

  @UiThread
  public RecommandFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvShipperPointNum = Utils.findRequiredViewAsType(source, R.id.tv_shipper_point_num, "field 'tvShipperPointNum'", TextView.class);
    target.tvDriverPointNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_point_num, "field 'tvDriverPointNum'", TextView.class);
    // findRequiredView throws when the id is absent from source. The quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    viewInvite = view;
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
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShipperPointNum = null;
    target.tvDriverPointNum = null;

    // The listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that point back at target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;

    this.target = null;
  }
}
