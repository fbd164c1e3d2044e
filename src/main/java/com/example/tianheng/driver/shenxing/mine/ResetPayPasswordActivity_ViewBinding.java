/*
 * Binds the seven view fields of ResetPayPasswordActivity and sends clicks on icon, newIcon,
 * toolbar_left and sure to its single onViewClicked. The icon and newIcon views are both fields
 * and click targets, so each is looked up once and then cast to ImageView. The toolbar_left and
 * sure views exist here only to carry listeners. DebouncingOnClickListener ignores repeat clicks
 * that come in quick succession. unbind nulls every field, detaches all four listeners, and throws
 * if it is called again.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ResetPayPasswordActivity_ViewBinding<T extends ResetPayPasswordActivity> implements Unbinder {
  protected T target;

  private View viewIcon;

  private View viewNewIcon;

  private View viewToolbarLeft;

  private View viewSure;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.payPassword, "field 'payPassword'", EditText.class);
    // A single lookup serves both the field and the listener. castView throws if the view found is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newPayPassword = Utils.findRequiredViewAsType(source, R.id.newPayPassword, "field 'newPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newIcon, "field 'newIcon' and method 'onViewClicked'");
    target.newIcon = Utils.castView(view, R.id.newIcon, "field 'newIcon'", ImageView.class);
    viewNewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.tvPwdAgain = Utils.findRequiredViewAsType(source, R.id.tv_pwd_again, "field 'tvPwdAgain'", TextView.class);
    // The activity has no field for toolbar_left or sure. Their views are kept only in
    // viewToolbarLeft and viewSure so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    viewSure = view;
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
    // Once target is null the binding is spent, and a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.payPassword = null;
    target.icon = null;
    target.newPayPassword = null;
    target.newIcon = null;
    target.tvPwd = null;
    target.tvPwdAgain = null;

    // The listeners are removed before the references are nulled, so the views no longer keep the
    // activity reachable through the anonymous listeners.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewNewIcon.setOnClickListener(null);
    viewNewIcon = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
