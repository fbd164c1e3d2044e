/*
 * ButterKnife-style binder for GoodsDetailActivity. The constructor looks up each bound view by id
 * inside the given root and assigns it to the matching activity field. For the seven click targets
 * it also stores the view and attaches a debouncing listener that forwards to onViewClicked.
 * unbind reverses all of this: it clears the activity's fields, detaches the listeners and drops
 * its own reference to the activity, so it can run only once per binder.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener even after the matching activity field has
   * been cleared; the other saved views below serve the same purpose.
   */
  private View viewToolbarLeft;

  private View viewTvAttention;

  private View viewRelPhoneGoods;

  private View viewRelChatGoods;

  private View viewTivQueryGoods;

  private View viewTvPayGoods;

  private View viewTvAddFriend;

  /**
   * Each required lookup throws if the id is missing from source, with the quoted description in
   * the message. A layout change that drops a view therefore fails here at bind time rather than
   * later.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views take the one-step find-and-cast path and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.tvUpGoods = Utils.findRequiredViewAsType(source, R.id.tv_up_goods, "field 'tvUpGoods'", TextView.class);
    target.tvDownGoods = Utils.findRequiredViewAsType(source, R.id.tv_down_goods, "field 'tvDownGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextImageView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvFreightInfo = Utils.findRequiredViewAsType(source, R.id.tv_freight_info, "field 'tvFreightInfo'", TextView.class);
    target.tvBondInfo = Utils.findRequiredViewAsType(source, R.id.tv_bond_info, "field 'tvBondInfo'", TextView.class);
    target.imageHeadGoods = Utils.findRequiredViewAsType(source, R.id.image_head_goods, "field 'imageHeadGoods'", SimpleDraweeView.class);
    target.tvNameGoods = Utils.findRequiredViewAsType(source, R.id.tv_name_goods, "field 'tvNameGoods'", TextView.class);
    target.tvEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods, "field 'tvEvaluateGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_phone_goods, "field 'relPhoneGoods' and method 'onViewClicked'");
    target.relPhoneGoods = Utils.castView(view, R.id.rel_phone_goods, "field 'relPhoneGoods'", RelativeLayout.class);
    viewRelPhoneGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_chat_goods, "field 'relChatGoods' and method 'onViewClicked'");
    target.relChatGoods = Utils.castView(view, R.id.rel_chat_goods, "field 'relChatGoods'", RelativeLayout.class);
    viewRelChatGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_query_goods, "field 'tivQueryGoods' and method 'onViewClicked'");
    target.tivQueryGoods = Utils.castView(view, R.id.tiv_query_goods, "field 'tivQueryGoods'", TextImageView.class);
    viewTivQueryGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_goods, "field 'tvPayGoods' and method 'onViewClicked'");
    target.tvPayGoods = Utils.castView(view, R.id.tv_pay_goods, "field 'tvPayGoods'", TextView.class);
    viewTvPayGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
    target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextImageView.class);
    viewTvAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.tvReleaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_release_number, "field 'tvReleaseNumber'", TextView.class);
  }

  /**
   * May be called at most once: a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty view fields so the activity no longer holds its views after teardown.
    target.toolbarLeft = null;
    target.title = null;
    target.tvUpGoods = null;
    target.tvDownGoods = null;
    target.tvAttention = null;
    target.tvCarInfo = null;
    target.tvGoodsInfo = null;
    target.tvUpTime = null;
    target.tvFreightInfo = null;
    target.tvBondInfo = null;
    target.imageHeadGoods = null;
    target.tvNameGoods = null;
    target.tvEvaluateGoods = null;
    target.relPhoneGoods = null;
    target.relChatGoods = null;
    target.tivQueryGoods = null;
    target.tvPayGoods = null;
    target.tvAddFriend = null;
    target.tvDealNumber = null;
    target.tvReleaseNumber = null;

    // Listeners are removed through the saved views, because the activity fields were already
    // nulled above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewRelPhoneGoods.setOnClickListener(null);
    viewRelPhoneGoods = null;
    viewRelChatGoods.setOnClickListener(null);
    viewRelChatGoods = null;
    viewTivQueryGoods.setOnClickListener(null);
    viewTivQueryGoods = null;
    viewTvPayGoods.setOnClickListener(null);
    viewTvPayGoods = null;
    viewTvAddFriend.setOnClickListener(null);
    viewTvAddFriend = null;

    this.target = null;
  }
}
