/*
 * Connects the views of a vehicle-certification layout to fields of a fragment. Clicks on ten of
 * them (the license image, eight row layouts and the commit button) go to the fragment's single
 * onViewClicked handler. The constructor looks up every view under source by id and stores it in
 * the target, and also saves the ten clickable views in private fields. unbind undoes this: it
 * nulls the target's fields, detaches each listener and drops the target, and it may run only once
 * per binding.
 */
package com.example.tianheng.driver.shenxing.mine.fragment;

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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 车辆认证的fragment
 */

public class VehicleAuthFragment_ViewBinding<T extends VehicleAuthFragment> implements Unbinder {
    /**
     * The fragment whose view fields are filled in. It is set to null at the end of unbind, which
     * is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these ten fields keeps a clickable view so that unbind can still remove its listener
     * after the matching target field has been nulled.
     */
    private View imageLicenseView;
    private View relTimeView;
    private View relTimeTravelView;
    private View relCarModelView;
    private View relCarTypeView;
    private View relInsuranceTimeView;
    private View relBusinessTimeView;
    private View relMaintainTimeView;
    private View relMaintainCycleView;
    private View commitView;

    /**
     * Must run on the UI thread. Every lookup below throws if source has no view with that id or
     * the view is not of the named class, so the layout and the target's field types have to agree
     * or the fragment fails while binding.
     */
    @UiThread
    public VehicleAuthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found, cast into the target field, saved in
        // its private field, then given a listener. Views without a listener use
        // findRequiredViewAsType instead.
        View view;
        view = Utils.findRequiredView(source, R.id.image_licenses, "field 'imageLicense' and method 'onViewClicked'");
        target.imageLicense = Utils.castView(view, R.id.image_licenses, "field 'imageLicense'", SimpleDraweeView.class);
        imageLicenseView = view;
        // The debouncing listener drops further clicks until a reset it posts to the main thread
        // has run. That state is shared by all such listeners, so a fast double tap, or a tap on
        // two of these views at once, reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All ten listeners call the same method with the view that was clicked, so the
                // fragment has to tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_car_code, "field 'etCarCode'", TextView.class);
        // Cast to TextView, so the layout may also hold an EditText here, since EditText extends
        // TextView; the field then exposes only TextView methods.
        target.etvLicensePlateCode = Utils.findRequiredViewAsType(source, R.id.et_License_plate_code, "field 'etvLicensePlateCode'", TextView.class);
        target.etEngineCode = Utils.findRequiredViewAsType(source, R.id.et_Engine_code, "field 'etEngineCode'", TextView.class);
        target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_time, "field 'relTime' and method 'onViewClicked'");
        target.relTime = Utils.castView(view, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
        relTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTimeTravel = Utils.findRequiredViewAsType(source, R.id.tv_time_travel, "field 'tvTimeTravel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_time_travel, "field 'relTimeTravel' and method 'onViewClicked'");
        target.relTimeTravel = Utils.castView(view, R.id.rel_time_travel, "field 'relTimeTravel'", RelativeLayout.class);
        relTimeTravelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_car_model, "field 'relCarModel' and method 'onViewClicked'");
        target.relCarModel = Utils.castView(view, R.id.rel_car_model, "field 'relCarModel'", RelativeLayout.class);
        relCarModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three are cast to EditText, so a plain TextView under these ids makes binding
        // fail.
        target.etCarLoad = Utils.findRequiredViewAsType(source, R.id.et_car_load, "field 'etCarLoad'", EditText.class);
        target.etCarVolume = Utils.findRequiredViewAsType(source, R.id.et_car_volume, "field 'etCarVolume'", EditText.class);
        target.etCarWay = Utils.findRequiredViewAsType(source, R.id.et_car_way, "field 'etCarWay'", EditText.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_car_type, "field 'relCarType' and method 'onViewClicked'");
        target.relCarType = Utils.castView(view, R.id.rel_car_type, "field 'relCarType'", RelativeLayout.class);
        relCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInsuranceCode = Utils.findRequiredViewAsType(source, R.id.et_Insurance_code, "field 'etInsuranceCode'", EditText.class);
        target.tvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_Insurance_time, "field 'tvInsuranceTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_Insurance_time, "field 'relInsuranceTime' and method 'onViewClicked'");
        target.relInsuranceTime = Utils.castView(view, R.id.rel_Insurance_time, "field 'relInsuranceTime'", RelativeLayout.class);
        relInsuranceTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etBusinessCode = Utils.findRequiredViewAsType(source, R.id.et_business_code, "field 'etBusinessCode'", EditText.class);
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_business_time, "field 'relBusinessTime' and method 'onViewClicked'");
        target.relBusinessTime = Utils.castView(view, R.id.rel_business_time, "field 'relBusinessTime'", RelativeLayout.class);
        relBusinessTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
        target.tvMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_maintain_time, "field 'tvMaintainTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_maintain_time, "field 'relMaintainTime' and method 'onViewClicked'");
        target.relMaintainTime = Utils.castView(view, R.id.rel_maintain_time, "field 'relMaintainTime'", RelativeLayout.class);
        relMaintainTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMaintainCycle = Utils.findRequiredViewAsType(source, R.id.tv_maintain_cycle, "field 'tvMaintainCycle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_maintain_cycle, "field 'relMaintainCycle' and method 'onViewClicked'");
        target.relMaintainCycle = Utils.castView(view, R.id.rel_maintain_cycle, "field 'relMaintainCycle'", RelativeLayout.class);
        relMaintainCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The commit button must be the app's TextImageView; any other class under this id fails
        // the cast.
        view = Utils.findRequiredView(source, R.id.tv_vegicle_auth_commit, "field 'tvVegicleAuthCommit' and method 'onViewClicked'");
        target.tvVegicleAuthCommit = Utils.castView(view, R.id.tv_vegicle_auth_commit, "field 'tvVegicleAuthCommit'", TextImageView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener, so clicks on this layout do not reach onViewClicked.
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageLicense = null;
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
        target.tvVegicleAuthCommit = null;
        target.linear = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds the fragment. A view that outlives the binding would otherwise keep the fragment
        // reachable and could still call onViewClicked on it.
        imageLicenseView.setOnClickListener(null);
        imageLicenseView = null;
        relTimeView.setOnClickListener(null);
        relTimeView = null;
        relTimeTravelView.setOnClickListener(null);
        relTimeTravelView = null;
        relCarModelView.setOnClickListener(null);
        relCarModelView = null;
        relCarTypeView.setOnClickListener(null);
        relCarTypeView = null;
        relInsuranceTimeView.setOnClickListener(null);
        relInsuranceTimeView = null;
        relBusinessTimeView.setOnClickListener(null);
        relBusinessTimeView = null;
        relMaintainTimeView.setOnClickListener(null);
        relMaintainTimeView = null;
        relMaintainCycleView.setOnClickListener(null);
        relMaintainCycleView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        // Cleared last, so if any step above throws, target stays set and the binding is not
        // marked as cleared.
        this.target = null;
    }
}
