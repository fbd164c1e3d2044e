/*
 * Wires WithDrawActivity's fields to the views in its layout and sends clicks on the card type,
 * submit, withdraw-all and back views to onViewClicked. The constructor looks up every view by id,
 * assigns the fields and attaches the listeners. unbind clears the same fields and listeners in
 * one pass and throws if it is called again.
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

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove the listener from exactly the view that
   * received it.
   */
  private View viewWithDrawType;

  private View viewRecharge;

  private View viewWithDrawAll;

  private View viewToolbarLeft;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id, or a view of another
    // class, ends binding with an exception.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.withDrawType, "field 'withDrawType' and method 'onViewClicked'");
    target.withDrawType = Utils.castView(view, R.id.withDrawType, "field 'withDrawType'", TextView.class);
    viewWithDrawType = view;
    // All four listeners forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withDrawAcount = Utils.findRequiredViewAsType(source, R.id.withDrawAcount, "field 'withDrawAcount'", EditText.class);
    target.withDrawMoney = Utils.findRequiredViewAsType(source, R.id.withDrawMoney, "field 'withDrawMoney'", EditText.class);
    target.withDrawRest = Utils.findRequiredViewAsType(source, R.id.withDrawRest, "field 'withDrawRest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    // On the submit view, debouncing drops a repeat tap that comes before the first one is
    // handled. This works alongside the disabling done in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDrawAll, "field 'withDrawAll' and method 'onViewClicked'");
    target.withDrawAll = Utils.castView(view, R.id.withDrawAll, "field 'withDrawAll'", TextView.class);
    viewWithDrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field in the activity. Only its listener is attached, and the view is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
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
    // target is set to null at the end, so a second unbind fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.withDrawType = null;
    target.withDrawAcount = null;
    target.withDrawMoney = null;
    target.withDrawRest = null;
    target.recharge = null;
    target.withDrawAll = null;

    // Once the listeners are removed, the views no longer hold the activity through them.
    viewWithDrawType.setOnClickListener(null);
    viewWithDrawType = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithDrawAll.setOnClickListener(null);
    viewWithDrawAll = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
