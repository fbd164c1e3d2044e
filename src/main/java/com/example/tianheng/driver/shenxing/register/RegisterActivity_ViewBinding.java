/*
 * Connects RegisterActivity's fields to the views of its layout and sends clicks on the back icon,
 * the code button, both eye toggles, the register button and the agreement link to onViewClicked.
 * The constructor looks up each view by id and casts it to the field's type. For clickable views
 * it also keeps a private reference and attaches a debouncing listener. unbind reverses this: it
 * nulls the activity's fields, detaches and forgets the listeners, then clears target so that any
 * later call throws.
 */
package com.example.tianheng.driver.shenxing.register;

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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; null marks the binding as used up.
   */
  protected T target;

  /**
   * These six references exist because unbind nulls the activity's fields before removing
   * listeners, and only these views carry listeners.
   */
  private View viewToolbarLeft;

  private View viewRelCode;

  private View viewRelEyesPassword;

  private View viewRelEyesConfirmPassword;

  private View viewTvRegister;

  private View viewTvAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. castView then throws if the view is not of the declared type,
    // and the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // Drops a click that follows another too quickly, so a fast double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and typed; they get no listener and no
    // private reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_code, "field 'relCode' and method 'onViewClicked'");
    target.relCode = Utils.castView(view, R.id.rel_code, "field 'relCode'", RelativeLayout.class);
    viewRelCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.imageEyesPassword = Utils.findRequiredViewAsType(source, R.id.image_eyes_password, "field 'imageEyesPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_eyes_password, "field 'relEyesPassword' and method 'onViewClicked'");
    target.relEyesPassword = Utils.castView(view, R.id.rel_eyes_password, "field 'relEyesPassword'", RelativeLayout.class);
    viewRelEyesPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.imageEyesConfirmPassword = Utils.findRequiredViewAsType(source, R.id.image_eyes_confirm_password, "field 'imageEyesConfirmPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_eyes_confirm_password, "field 'relEyesConfirmPassword' and method 'onViewClicked'");
    target.relEyesConfirmPassword = Utils.castView(view, R.id.rel_eyes_confirm_password, "field 'relEyesConfirmPassword'", RelativeLayout.class);
    viewRelEyesConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextImageView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_Agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown in RegisterActivity writes to this view, so it has to be bound along with the
    // rest before any code request can succeed.
    target.tvCodeRegister = Utils.findRequiredViewAsType(source, R.id.tv_code_register, "field 'tvCodeRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.etPhone = null;
    target.etCode = null;
    target.relCode = null;
    target.etPassword = null;
    target.imageEyesPassword = null;
    target.relEyesPassword = null;
    target.etConfirmPassword = null;
    target.imageEyesConfirmPassword = null;
    target.relEyesConfirmPassword = null;
    target.tvRegister = null;
    target.tvAgreement = null;
    target.tvCodeRegister = null;

    // Listeners are removed through the private references, because the matching activity fields
    // were nulled just above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewRelCode.setOnClickListener(null);
    viewRelCode = null;
    viewRelEyesPassword.setOnClickListener(null);
    viewRelEyesPassword = null;
    viewRelEyesConfirmPassword.setOnClickListener(null);
    viewRelEyesConfirmPassword = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;

    // Clearing target last is what makes the guard at the top reject any later call.
    this.target = null;
  }
}
