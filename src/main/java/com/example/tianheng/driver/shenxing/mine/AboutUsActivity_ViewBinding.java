/*
 * Wires AboutUsActivity's annotated fields and click handlers to the views of an inflated layout,
 * in the ButterKnife binding pattern. The constructor looks up each required view, assigns the
 * five text fields, and attaches debouncing click listeners that forward to the activity's two
 * onViewClicked overloads. The clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears every field and listener and may be called only once.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  private View viewUpdataLinear;

  private View viewAgreement;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.updataTv = Utils.findRequiredViewAsType(source, R.id.updataTv, "field 'updataTv'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
    // The back arrow goes to the no-argument onViewClicked, while the update row and the agreement
    // link go to the overload that takes the clicked view so it can switch on the id.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // The debouncing listener ignores a click that arrives while one is still being handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.updataLinear, "method 'onViewClicked'");
    viewUpdataLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    viewAgreement = view;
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
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.versionName = null;
    target.updataTv = null;
    target.company = null;
    target.tvContentAbout = null;

    // Removing each listener drops its reference to the activity before the stored view field is
    // cleared.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewUpdataLinear.setOnClickListener(null);
    viewUpdataLinear = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;

    this.target = null;
  }
}
