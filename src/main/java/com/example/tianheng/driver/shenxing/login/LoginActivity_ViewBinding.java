/*
 * Binds the login screen's views from a root view into the activity's fields and routes clicks on
 * ten of those views to one handler. The constructor looks up each view by id and assigns it to
 * the target's field. Each clickable view gets a debouncing listener that calls
 * target.onViewClicked, and a private reference to it is kept. unbind then undoes all of this: it
 * nulls the target's view fields, removes every listener and drops the target. It must be called
 * at most once after construction, because a second call throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

/**
 * T is bounded by LoginActivity so the field writes and onViewClicked calls resolve against the
 * activity's members.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it back to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private view references exists only so unbind can remove the click listener set
   * in the constructor; none of them is read anywhere else.
   */
  private View acountLoginView;

  private View deletePhoneView;

  private View getCodeView;

  private View loginView;

  private View agreementLinearView;

  private View fastLoginView;

  private View registerView;

  private View forgetpasswordView;

  private View wChatView;

  private View qqView;

  /**
   * Must run on the main thread because it reads views and attaches listeners to them.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: it holds each clickable view between lookup, cast, retention and
    // listener setup.
    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, and the quoted description names the field in that error.
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.loginBack, "field 'loginBack'", LinearLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    // The view is found once as a plain View so the same object becomes both the target's typed
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.deletePhone, "field 'deletePhone' and method 'onViewClicked'");
    target.deletePhone = Utils.castView(view, R.id.deletePhone, "field 'deletePhone'", RelativeLayout.class);
    deletePhoneView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into a single doClick call, so a
    // double tap does not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, so onViewClicked has to tell them
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.phonePassword = Utils.findRequiredViewAsType(source, R.id.phonePassword, "field 'phonePassword'", EditText.class);
    target.passLinear = Utils.findRequiredViewAsType(source, R.id.passLinear, "field 'passLinear'", LinearLayout.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLinear = Utils.findRequiredViewAsType(source, R.id.codeLinear, "field 'codeLinear'", LinearLayout.class);
    target.registerAndForgetReative = Utils.findRequiredViewAsType(source, R.id.registerAndForgetReative, "field 'registerAndForgetReative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextImageView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreementLinear, "field 'agreementLinear' and method 'onViewClicked'");
    target.agreementLinear = Utils.castView(view, R.id.agreementLinear, "field 'agreementLinear'", LinearLayout.class);
    agreementLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click sources, with no field in the target, so they are
    // looked up without a cast.
    view = Utils.findRequiredView(source, R.id.acountLogin, "method 'onViewClicked'");
    acountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fastLogin, "method 'onViewClicked'");
    fastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetpassword, "method 'onViewClicked'");
    forgetpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wChat, "method 'onViewClicked'");
    wChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, whose dereferences of the already-nulled view references
    // would otherwise fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping the view tree reachable once the
    // bindings end.
    target.loginBack = null;
    target.phoneNumber = null;
    target.deletePhone = null;
    target.phonePassword = null;
    target.passLinear = null;
    target.phoneCode = null;
    target.getCode = null;
    target.codeLinear = null;
    target.registerAndForgetReative = null;
    target.login = null;
    target.agreement = null;
    target.agreementLinear = null;

    // The listeners capture target, so they are removed before the view references are dropped; a
    // view that outlives the activity then no longer holds it.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementLinearView.setOnClickListener(null);
    agreementLinearView = null;
    acountLoginView.setOnClickListener(null);
    acountLoginView = null;
    fastLoginView.setOnClickListener(null);
    fastLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetpasswordView.setOnClickListener(null);
    forgetpasswordView = null;
    wChatView.setOnClickListener(null);
    wChatView = null;
    qqView.setOnClickListener(null);
    qqView = null;

    // Cleared last, so the null-check guard only trips on a later call.
    this.target = null;
  }
}
