/*
 * Connects the message-centre layout to SystemMessageActivity. Fourteen required views are looked
 * up in the root view, cast to their field types and stored in the activity. The back button and
 * the system, friend and order rows get listeners that all call onViewClicked. unbind reverses
 * this once: it nulls the activity's fields, detaches the four listeners and drops the target, so
 * the activity no longer reaches its views.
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

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The four private view fields exist only so unbind can find and clear the listeners it set.
   */
  private View toolbarLeftView;

  private View systemRelView;

  private View friendRelView;

  private View orderRelView;

  @UiThread
  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes Utils throw with the field named in the
    // message, so a layout change that drops one of these views fails at bind time rather than
    // later.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Debouncing discards taps that arrive before the main thread finishes the current one, so a
    // quick double tap on a row does not send loadUserMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display text or badges are bound without listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.tvContentSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_system_message, "field 'tvContentSystemMessage'", TextView.class);
    target.tvTimeSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_system_message, "field 'tvTimeSystemMessage'", TextView.class);
    target.tvContentFriendMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_friend_message, "field 'tvContentFriendMessage'", TextView.class);
    target.tvTimeFriendMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_friend_message, "field 'tvTimeFriendMessage'", TextView.class);
    target.tvContentOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_content_order_message, "field 'tvContentOrderMessage'", TextView.class);
    target.tvTimeOrderMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_order_message, "field 'tvTimeOrderMessage'", TextView.class);
    target.iconSystem = Utils.findRequiredViewAsType(source, R.id.icon_system, "field 'iconSystem'", ImageView.class);
    target.friendSystem = Utils.findRequiredViewAsType(source, R.id.friend_system, "field 'friendSystem'", ImageView.class);
    target.orderSystem = Utils.findRequiredViewAsType(source, R.id.order_system, "field 'orderSystem'", ImageView.class);
    // The three rows are bound the same way as the back button: cast to RelativeLayout, saved, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.systemRel, "field 'systemRel' and method 'onViewClicked'");
    target.systemRel = Utils.castView(view, R.id.systemRel, "field 'systemRel'", RelativeLayout.class);
    systemRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendRel, "field 'friendRel' and method 'onViewClicked'");
    target.friendRel = Utils.castView(view, R.id.friendRel, "field 'friendRel'", RelativeLayout.class);
    friendRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderRel, "field 'orderRel' and method 'onViewClicked'");
    target.orderRel = Utils.castView(view, R.id.orderRel, "field 'orderRel'", RelativeLayout.class);
    orderRelView = view;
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
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.tvContentSystemMessage = null;
    target.tvTimeSystemMessage = null;
    target.tvContentFriendMessage = null;
    target.tvTimeFriendMessage = null;
    target.tvContentOrderMessage = null;
    target.tvTimeOrderMessage = null;
    target.iconSystem = null;
    target.friendSystem = null;
    target.orderSystem = null;
    target.systemRel = null;
    target.friendRel = null;
    target.orderRel = null;

    // Listeners are removed from the saved views, not from the activity fields, which were already
    // nulled above.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    systemRelView.setOnClickListener(null);
    systemRelView = null;
    friendRelView.setOnClickListener(null);
    friendRelView = null;
    orderRelView.setOnClickListener(null);
    orderRelView = null;

    this.target = null;
  }
}
