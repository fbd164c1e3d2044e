/*
 * Binds ForgetActivity's views by id and wires their click handlers, then undoes both in unbind.
 * The constructor finds each required view in source, casts it to the field's type and assigns it
 * on the target. It gives the three clickable views listeners that forward to target.onViewClicked
 * and keeps those views in fields so unbind can detach the listeners. A second unbind throws.
 */
package com.example.tianheng.driver.shenxing.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null means the bindings were already
   * released.
   */
  protected T target;

  private View toolbarLeftView;

  private View relCodeForgetView;

  private View tvCompleteForgetView;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method and appears in the error raised when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.etPhoneForget = Utils.findRequiredViewAsType(source, R.id.et_phone_forget, "field 'etPhoneForget'", EditText.class);
    target.etCodeForget = Utils.findRequiredViewAsType(source, R.id.et_code_forget, "field 'etCodeForget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_code_forget, "field 'relCodeForget' and method 'onViewClicked'");
    target.relCodeForget = Utils.castView(view, R.id.rel_code_forget, "field 'relCodeForget'", RelativeLayout.class);
    relCodeForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordForget = Utils.findRequiredViewAsType(source, R.id.et_password_forget, "field 'etPasswordForget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_forget, "field 'tvCompleteForget' and method 'onViewClicked'");
    target.tvCompleteForget = Utils.castView(view, R.id.tv_complete_forget, "field 'tvCompleteForget'", TextImageView.class);
    tvCompleteForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeForget = Utils.findRequiredViewAsType(source, R.id.tv_code_forget, "field 'tvCodeForget'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarLeft = null;
    target.title = null;
    target.etPhoneForget = null;
    target.etCodeForget = null;
    target.relCodeForget = null;
    target.etPasswordForget = null;
    target.tvCompleteForget = null;
    target.tvCodeForget = null;

    // Removing the listeners drops their references to target, whose fields were nulled above.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    relCodeForgetView.setOnClickListener(null);
    relCodeForgetView = null;
    tvCompleteForgetView.setOnClickListener(null);
    tvCompleteForgetView = null;

    this.target = null;
  }
}
