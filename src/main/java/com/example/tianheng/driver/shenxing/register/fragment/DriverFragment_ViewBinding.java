/*
 * Connects DriverFragment's eight bound fields to views in its layout, routes clicks on four of
 * them to onViewClicked, and undoes both in unbind. The constructor finds and casts each view by
 * id, throwing if one is missing or of another class. The four clickable views are also kept here
 * so unbind can remove their listeners after the fragment's fields are nulled.
 * DriverFragment.onCreateView creates it through ButterKnife.bind, and onDestroyView calls unbind,
 * which throws if run twice.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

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

public class DriverFragment_ViewBinding<T extends DriverFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  protected T target;

  /**
   * Clickable views held for unbind. The image_driver view is stored as viewImageDriver, while the
   * fragment's field for it is imageDrive.
   */
  private View viewImageIdCodePositive;

  private View viewImageIdCodeSide;

  private View viewImageDriver;

  private View viewTvNext;

  @UiThread
  public DriverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_idCode_positive, "field 'imageIdCodePositive' and method 'onViewClicked'");
    target.imageIdCodePositive = Utils.castView(view, R.id.image_idCode_positive, "field 'imageIdCodePositive'", ImageView.class);
    viewImageIdCodePositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this one method, which switches on v.getId() to pick the image slot
        // or run the tv_next checks.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idCode_side, "field 'imageIdCodeSide' and method 'onViewClicked'");
    target.imageIdCodeSide = Utils.castView(view, R.id.image_idCode_side, "field 'imageIdCodeSide'", ImageView.class);
    viewImageIdCodeSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_driver, "field 'imageDrive' and method 'onViewClicked'");
    target.imageDrive = Utils.castView(view, R.id.image_driver, "field 'imageDrive'", ImageView.class);
    viewImageDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no listener. The fragment writes tvName and tvIdCode only after an ID
    // front upload succeeds.
    target.imageDriveDemo = Utils.findRequiredViewAsType(source, R.id.image_drive_demo, "field 'imageDriveDemo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_idCode, "field 'tvIdCode'", TextView.class);
    target.etDrive = Utils.findRequiredViewAsType(source, R.id.et_drive, "field 'etDrive'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextImageView.class);
    viewTvNext = view;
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
    // Checked first, so a second call throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIdCodePositive = null;
    target.imageIdCodeSide = null;
    target.imageDrive = null;
    target.imageDriveDemo = null;
    target.tvName = null;
    target.tvIdCode = null;
    target.etDrive = null;
    target.tvNext = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // listener class.
    viewImageIdCodePositive.setOnClickListener(null);
    viewImageIdCodePositive = null;
    viewImageIdCodeSide.setOnClickListener(null);
    viewImageIdCodeSide = null;
    viewImageDriver.setOnClickListener(null);
    viewImageDriver = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
