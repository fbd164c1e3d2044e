/*
 * Connects the views of a CarFragment layout to that fragment's fields and click handler, and
 * later disconnects them. The constructor looks up each view by id in the inflated root, casts it
 * to the field's type and stores it on the target. Ten of the views also get a debouncing click
 * listener that forwards to target.onViewClicked, which must switch on the view id to tell them
 * apart. Those ten views are kept in private fields so unbind can detach their listeners. unbind
 * must run once, after the constructor; a second call throws.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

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

/**
 * ButterKnife.bind finds this class by the target's class name plus the _ViewBinding suffix. The
 * type bound lets it fill the same fields on any CarFragment subclass.
 */
public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-unbound marker.
   */
  protected T target;

  /**
   * Keeps the clickable view apart from the target's field so unbind can still clear its listener
   * after that field is nulled. The nine fields below do the same for the other clickable views.
   */
  private View viewImageLicensePositive;

  private View viewRelTime;

  private View viewRelTimeTravel;

  private View viewRelCarModel;

  private View viewRelCarType;

  private View viewRelInsuranceTime;

  private View viewRelBusinessTime;

  private View viewRelMaintainTime;

  private View viewRelMaintainCycle;

  private View viewTvCommit;

  @UiThread
  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, find then cast, so the same View can be stored for unbind
    // and given a listener. The description names both the field and onViewClicked, so a
    // missing-view error points at both uses.
    view = Utils.findRequiredView(source, R.id.image_license_positive, "field 'imageLicensePositive' and method 'onViewClicked'");
    target.imageLicensePositive = Utils.castView(view, R.id.image_license_positive, "field 'imageLicensePositive'", ImageView.class);
    viewImageLicensePositive = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current click
    // has been handled on the main thread. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call this same method with the clicked view, so CarFragment must tell
        // them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views that are only read or written, never clicked, need no stored reference and are found
    // and cast in one call.
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", EditText.class);
    target.etvLicensePlateCode = Utils.findRequiredViewAsType(source, R.id.et_License_plate_code, "field 'etvLicensePlateCode'", EditText.class);
    target.etEngineCode = Utils.findRequiredViewAsType(source, R.id.et_Engine_code, "field 'etEngineCode'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_time, "field 'relTime' and method 'onViewClicked'");
    target.relTime = Utils.castView(view, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    viewRelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeTravel = Utils.findRequiredViewAsType(source, R.id.tv_time_travel, "field 'tvTimeTravel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_time_travel, "field 'relTimeTravel' and method 'onViewClicked'");
    target.relTimeTravel = Utils.castView(view, R.id.rel_time_travel, "field 'relTimeTravel'", RelativeLayout.class);
    viewRelTimeTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_car_model, "field 'relCarModel' and method 'onViewClicked'");
    target.relCarModel = Utils.castView(view, R.id.rel_car_model, "field 'relCarModel'", RelativeLayout.class);
    viewRelCarModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCarLoad = Utils.findRequiredViewAsType(source, R.id.et_car_load, "field 'etCarLoad'", EditText.class);
    target.etCarVolume = Utils.findRequiredViewAsType(source, R.id.et_car_volume, "field 'etCarVolume'", EditText.class);
    target.etCarWay = Utils.findRequiredViewAsType(source, R.id.et_car_way, "field 'etCarWay'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_car_type, "field 'relCarType' and method 'onViewClicked'");
    target.relCarType = Utils.castView(view, R.id.rel_car_type, "field 'relCarType'", RelativeLayout.class);
    viewRelCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInsuranceCode = Utils.findRequiredViewAsType(source, R.id.et_Insurance_code, "field 'etInsuranceCode'", EditText.class);
    target.tvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_Insurance_time, "field 'tvInsuranceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_Insurance_time, "field 'relInsuranceTime' and method 'onViewClicked'");
    target.relInsuranceTime = Utils.castView(view, R.id.rel_Insurance_time, "field 'relInsuranceTime'", RelativeLayout.class);
    viewRelInsuranceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBusinessCode = Utils.findRequiredViewAsType(source, R.id.et_business_code, "field 'etBusinessCode'", EditText.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_business_time, "field 'relBusinessTime' and method 'onViewClicked'");
    target.relBusinessTime = Utils.castView(view, R.id.rel_business_time, "field 'relBusinessTime'", RelativeLayout.class);
    viewRelBusinessTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
    target.tvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_maintain_time, "field 'tvMaintainTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_maintain_time, "field 'relMaintainTime' and method 'onViewClicked'");
    target.relMaintainTime = Utils.castView(view, R.id.rel_maintain_time, "field 'relMaintainTime'", RelativeLayout.class);
    viewRelMaintainTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMaintainCycle = Utils.findRequiredViewAsType(source, R.id.tv_maintain_cycle, "field 'tvMaintainCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_maintain_cycle, "field 'relMaintainCycle' and method 'onViewClicked'");
    target.relMaintainCycle = Utils.castView(view, R.id.rel_maintain_cycle, "field 'relMaintainCycle'", RelativeLayout.class);
    viewRelMaintainCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // tv_commit must be a TextImageView in the layout; any other class makes castView throw here.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextImageView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Works in a fixed order. It first checks target to catch a second call. It then nulls the
   * fragment's view fields so the fragment no longer reaches the discarded hierarchy. Next it
   * removes the listeners so the views no longer reach the fragment through the anonymous classes.
   * Last it nulls target to mark this binding used.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before any clearing, so a second call fails without touching the views. @CallSuper
    // requires any overriding subclass to call this method too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageLicensePositive = null;
    target.etCarCode = null;
    target.etvLicensePlateCode = null;
    target.etEngineCode = null;
    target.etPerson = null;
    target.tvTime = null;
    target.relTime = null;
    target.tvTimeTravel = null;
    target.relTimeTravel = null;
    target.tvCarModel = null;
    target.relCarModel = null;
    target.etCarLoad = null;
    target.etCarVolume = null;
    target.etCarWay = null;
    target.tvCarType = null;
    target.relCarType = null;
    target.etInsuranceCode = null;
    target.tvInsuranceTime = null;
    target.relInsuranceTime = null;
    target.etBusinessCode = null;
    target.tvBusinessTime = null;
    target.relBusinessTime = null;
    target.etMileage = null;
    target.tvMaintainTime = null;
    target.relMaintainTime = null;
    target.tvMaintainCycle = null;
    target.relMaintainCycle = null;
    target.tvCommit = null;

    // Each listener is removed before its reference is dropped, because the stored field is the
    // only handle this class keeps to that view.
    viewImageLicensePositive.setOnClickListener(null);
    viewImageLicensePositive = null;
    viewRelTime.setOnClickListener(null);
    viewRelTime = null;
    viewRelTimeTravel.setOnClickListener(null);
    viewRelTimeTravel = null;
    viewRelCarModel.setOnClickListener(null);
    viewRelCarModel = null;
    viewRelCarType.setOnClickListener(null);
    viewRelCarType = null;
    viewRelInsuranceTime.setOnClickListener(null);
    viewRelInsuranceTime = null;
    viewRelBusinessTime.setOnClickListener(null);
    viewRelBusinessTime = null;
    viewRelMaintainTime.setOnClickListener(null);
    viewRelMaintainTime = null;
    viewRelMaintainCycle.setOnClickListener(null);
    viewRelMaintainCycle = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    // After this, any further unbind call throws the exception above.
    this.target = null;
  }
}
