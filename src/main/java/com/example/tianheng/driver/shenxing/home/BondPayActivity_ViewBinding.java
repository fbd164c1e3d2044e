/*
 * Fills BondPayActivity's view fields from the layout. Clicks on four views (toolbar_left,
 * tv_online_pay, rel_alipay_pay and rel_weChat_pay) go to the activity's onViewClicked(View),
 * which switches on the view id. Those four views are also held here, so unbind can remove their
 * listeners after the activity's fields are cleared. The constructor runs once with the inflated
 * layout; unbind then clears every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class BondPayActivity_ViewBinding<T extends BondPayActivity> implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  protected T target;

  /**
   * The four view* fields mirror the clickable target fields. They exist only so their listeners
   * can be detached in unbind.
   */
  private View viewToolbarLeft;

  private View viewTvOnlinePay;

  private View viewRelAlipayPay;

  private View viewRelWeChatPay;

  @UiThread
  public BondPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is being
    // handled. A fast double tap on the pay button is therefore delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.tvOnlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_online_price, "field 'tvOnlinePrice'", TextView.class);
    // linAlipay and linWeChat are bound as fields only; channel clicks are taken on rel_alipay_pay
    // and rel_weChat_pay.
    target.linAlipay = Utils.findRequiredViewAsType(source, R.id.lin_alipay, "field 'linAlipay'", LinearLayout.class);
    // confirmAlipay and confirmWeChat are the check marks that onViewClicked shows or hides when
    // the channel changes.
    target.confirmAlipay = Utils.findRequiredViewAsType(source, R.id.confirm_alipay, "field 'confirmAlipay'", ImageView.class);
    target.linWeChat = Utils.findRequiredViewAsType(source, R.id.lin_weChat, "field 'linWeChat'", LinearLayout.class);
    target.confirmWeChat = Utils.findRequiredViewAsType(source, R.id.confirm_weChat, "field 'confirmWeChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_pay, "field 'tvOnlinePay' and method 'onViewClicked'");
    target.tvOnlinePay = Utils.castView(view, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
    viewTvOnlinePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_alipay_pay, "field 'relAlipayPay' and method 'onViewClicked'");
    target.relAlipayPay = Utils.castView(view, R.id.rel_alipay_pay, "field 'relAlipayPay'", RelativeLayout.class);
    viewRelAlipayPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_weChat_pay, "field 'relWeChatPay' and method 'onViewClicked'");
    target.relWeChatPay = Utils.castView(view, R.id.rel_weChat_pay, "field 'relWeChatPay'", RelativeLayout.class);
    viewRelWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.title_money, "field 'moneyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.tvOnlinePrice = null;
    target.linAlipay = null;
    target.confirmAlipay = null;
    target.linWeChat = null;
    target.confirmWeChat = null;
    target.tvOnlinePay = null;
    target.relAlipayPay = null;
    target.relWeChatPay = null;
    target.moneyTitle = null;

    // Listeners are removed through the held views, because the matching activity fields were
    // nulled above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTvOnlinePay.setOnClickListener(null);
    viewTvOnlinePay = null;
    viewRelAlipayPay.setOnClickListener(null);
    viewRelAlipayPay = null;
    viewRelWeChatPay.setOnClickListener(null);
    viewRelWeChatPay = null;

    this.target = null;
  }
}
