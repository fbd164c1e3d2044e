/*
 * Wires the ID-card camera screen. The constructor finds the surface view and take-photo button in
 * source and stores them on the target. The take-photo and exit views get debounced listeners that
 * both call target.onClick(v), which switches on the view id. unbind nulls the fields, detaches
 * both listeners and clears target, so a second call throws.
 */
package com.example.tianheng.driver.shenxing.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class IDCardTakeActivity_ViewBinding<T extends IDCardTakeActivity> implements Unbinder {
  protected T target;

  private View viewTakePhoto;

  private View viewExit;

  @UiThread
  public IDCardTakeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'mBtnTakePhoto' and method 'onClick'");
    target.mBtnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'mBtnTakePhoto'", Button.class);
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The exit view has no target field; viewExit is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceView = null;
    target.mBtnTakePhoto = null;

    // Removing the listeners drops the anonymous classes holding the final target.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewExit.setOnClickListener(null);
    viewExit = null;

    this.target = null;
  }
}
