/*
 * Attaches a RechargeActivity to its layout. The title and the amount field are looked up by id.
 * The two payment rows, the recharge button and the back icon each get a debounced listener that
 * calls onViewClicked(View) with the tapped view. unbind clears the five fields and then all four
 * listeners, and it refuses a second call.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind can detach each listener without using the
   * activity's fields.
   */
  private View viewPayAlipayLinear;

  private View viewPayWexinLinear;

  private View viewRecharge;

  private View viewToolbarLeft;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in one step; a missing id or a wrong type
    // throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payAlipayLinear, "field 'payAlipayLinear' and method 'onViewClicked'");
    target.payAlipayLinear = Utils.castView(view, R.id.payAlipayLinear, "field 'payAlipayLinear'", LinearLayout.class);
    viewPayAlipayLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWexinLinear, "field 'payWexinLinear' and method 'onViewClicked'");
    target.payWexinLinear = Utils.castView(view, R.id.payWexinLinear, "field 'payWexinLinear'", LinearLayout.class);
    viewPayWexinLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field on the activity, only the click method, so viewToolbarLeft is the
    // only reference to it here.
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
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.moneyText = null;
    target.payAlipayLinear = null;
    target.payWexinLinear = null;
    target.recharge = null;

    // Listeners are detached through the saved views because the activity's fields above are
    // already null.
    viewPayAlipayLinear.setOnClickListener(null);
    viewPayAlipayLinear = null;
    viewPayWexinLinear.setOnClickListener(null);
    viewPayWexinLinear = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
