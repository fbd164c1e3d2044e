/*
 * Binds PerfectActivity's views from a source view hierarchy and routes clicks on the back icon,
 * the next button and the header image to onViewClicked, which tells them apart by view id. The
 * constructor fills the activity's fields and attaches debouncing listeners, and unbind later
 * clears those fields and listeners and can run only once.
 */
package com.example.tianheng.driver.shenxing.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PerfectActivity_ViewBinding<T extends PerfectActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still detach this listener after those
   * fields have been nulled.
   */
  private View viewToolbarLeft;

  private View viewSdvHeaderImage;

  private View viewTvNextPerfect;

  @UiThread
  public PerfectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the layout lacks
    // this id, so a missing view shows up here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_perfect, "field 'tvNextPerfect' and method 'onViewClicked'");
    target.tvNextPerfect = Utils.castView(view, R.id.tv_next_perfect, "field 'tvNextPerfect'", TextImageView.class);
    viewTvNextPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_header_image, "field 'sdvHeaderImage' and method 'onViewClicked'");
    target.sdvHeaderImage = Utils.castView(view, R.id.sdv_header_image, "field 'sdvHeaderImage'", SimpleDraweeView.class);
    viewSdvHeaderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one nulls target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.etNickname = null;
    target.tvNextPerfect = null;
    target.sdvHeaderImage = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so a view
    // that outlives it no longer holds it.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTvNextPerfect.setOnClickListener(null);
    viewTvNextPerfect = null;
    viewSdvHeaderImage.setOnClickListener(null);
    viewSdvHeaderImage = null;

    this.target = null;
  }
}
