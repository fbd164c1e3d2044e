/*
 * Connects PersonalActivity to its layout. The constructor fills eight view fields on the
 * activity. It attaches click listeners to seven views, namely the header image, back button,
 * personal row, nickname row, phone row, password row and logout button, and each listener
 * forwards to onViewClicked. unbind nulls those fields, removes each listener, forgets the views
 * and drops the target. Because the target is nulled last, a second unbind throws instead of
 * acting on cleared state.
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
import com.example.tianheng.driver.textview.TextImageView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Holds the bound activity. unbind nulls it, and that null is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener.
   * The modifyPass text view is bound as a field only, without a listener.
   */
  private View headImageView;

  private View toolbarLeftView;

  private View personLinearView;

  private View nickLinearView;

  private View bindPhoneLinearView;

  private View modifyPassLinearView;

  private View loginOutView;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    // headImage is both a bound field and a click target. It is therefore looked up once, cast
    // into the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", CircleTextImageView.class);
    headImageView = view;
    // The debouncing listener drops a click that arrives while another is still being handled.
    // Every listener in this binding shares that behaviour and routes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views are bound as fields only. PersonalActivity writes into them and does not
    // listen for their clicks.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.checkStatus, "field 'checkStatus'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'bindPhone'", TextView.class);
    target.modifyPass = Utils.findRequiredViewAsType(source, R.id.modifyPass, "field 'modifyPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personLinear, "method 'onViewClicked'");
    personLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickLinear, "method 'onViewClicked'");
    nickLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhoneLinear, "method 'onViewClicked'");
    bindPhoneLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPassLinear, "method 'onViewClicked'");
    modifyPassLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout button is bound last. Its clicks reach onViewClicked, where a confirmation dialog
    // runs before any logout work.
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onViewClicked'");
    loginOutView = view;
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
    // Calling unbind a second time reaches this check, because the first call leaves the target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are nulled first, so the activity no longer holds its views.
    target.title = null;
    target.headImage = null;
    target.name = null;
    target.age = null;
    target.checkStatus = null;
    target.nickName = null;
    target.bindPhone = null;
    target.modifyPass = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // activity through their listeners.
    headImageView.setOnClickListener(null);
    headImageView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    personLinearView.setOnClickListener(null);
    personLinearView = null;
    nickLinearView.setOnClickListener(null);
    nickLinearView = null;
    bindPhoneLinearView.setOnClickListener(null);
    bindPhoneLinearView = null;
    modifyPassLinearView.setOnClickListener(null);
    modifyPassLinearView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;

    this.target = null;
  }
}
