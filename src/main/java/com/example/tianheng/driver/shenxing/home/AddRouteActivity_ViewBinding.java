/*
 * Connects AddRouteActivity's view fields to the views in a source hierarchy. Clicks from six of
 * those views go to the activity's single onViewClicked(View), which must tell them apart by view
 * id. The constructor looks up each required view by id and casts it to the field's declared type.
 * Each clickable view is also kept in a private field here, so unbind can detach its listener
 * later. unbind nulls the activity's fields, removes the six listeners and drops target, so only
 * one unbind per constructed binder succeeds; a second call throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class AddRouteActivity_ViewBinding<T extends AddRouteActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each view* field holds the same View as the matching target field. They are kept separately so
   * unbind can still reach the view to clear its listener after the target's fields are nulled.
   */
  private View viewToolbarLeft;

  private View viewRelUpSelect;

  private View viewRelDownSelect;

  private View viewTvConfirmRoute;

  private View viewTvBack;

  private View viewRelCarLengthAndModel;

  @UiThread
  public AddRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised for a missing view; it names both
    // the field and the click method tied to this id.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single call, and no reference is kept
    // in this binder.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_up_select, "field 'relUpSelect' and method 'onViewClicked'");
    target.relUpSelect = Utils.castView(view, R.id.rel_up_select, "field 'relUpSelect'", RelativeLayout.class);
    viewRelUpSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_down_select, "field 'relDownSelect' and method 'onViewClicked'");
    target.relDownSelect = Utils.castView(view, R.id.rel_down_select, "field 'relDownSelect'", RelativeLayout.class);
    viewRelDownSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_route, "field 'tvConfirmRoute' and method 'onViewClicked'");
    target.tvConfirmRoute = Utils.castView(view, R.id.tv_confirm_route, "field 'tvConfirmRoute'", TextView.class);
    viewTvConfirmRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLine and viewLineTwo are plain View fields, so no cast is applied.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    target.tvAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_address_select, "field 'tvAddressSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linAddressRoute = Utils.findRequiredViewAsType(source, R.id.lin_address_route, "field 'linAddressRoute'", LinearLayout.class);
    target.linUpAddress = Utils.findRequiredViewAsType(source, R.id.lin_up_address, "field 'linUpAddress'", LinearLayout.class);
    target.linDownAddress = Utils.findRequiredViewAsType(source, R.id.lin_down_address, "field 'linDownAddress'", LinearLayout.class);
    target.reclProvinceAddress = Utils.findRequiredViewAsType(source, R.id.recl_province_address, "field 'reclProvinceAddress'", RecyclerView.class);
    target.reclCityAddress = Utils.findRequiredViewAsType(source, R.id.recl_city_address, "field 'reclCityAddress'", RecyclerView.class);
    target.reclDistricAddress = Utils.findRequiredViewAsType(source, R.id.recl_distric_address, "field 'reclDistricAddress'", RecyclerView.class);
    target.reclUpSelect = Utils.findRequiredViewAsType(source, R.id.recl_up_select, "field 'reclUpSelect'", RecyclerView.class);
    target.reclDownSelect = Utils.findRequiredViewAsType(source, R.id.recl_down_select, "field 'reclDownSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_car_lengthAndModel, "field 'relCarLengthAndModel' and method 'onViewClicked'");
    target.relCarLengthAndModel = Utils.castView(view, R.id.rel_car_lengthAndModel, "field 'relCarLengthAndModel'", RelativeLayout.class);
    viewRelCarLengthAndModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarLengthAndModel = Utils.findRequiredViewAsType(source, R.id.tv_car_lengthAndModel, "field 'tvCarLengthAndModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the field writes below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. Any later use of these fields in the
    // activity then sees null rather than a view from a torn-down layout.
    target.toolbarLeft = null;
    target.title = null;
    target.relUpSelect = null;
    target.relDownSelect = null;
    target.tvConfirmRoute = null;
    target.viewLine = null;
    target.viewLineTwo = null;
    target.tvAddressSelect = null;
    target.tvBack = null;
    target.linAddressRoute = null;
    target.linUpAddress = null;
    target.linDownAddress = null;
    target.reclProvinceAddress = null;
    target.reclCityAddress = null;
    target.reclDistricAddress = null;
    target.reclUpSelect = null;
    target.reclDownSelect = null;
    target.relCarLengthAndModel = null;
    target.tvCarLengthAndModel = null;

    // Listeners are removed through the held views, because the activity's matching fields were
    // nulled above. Afterwards the anonymous listeners, which capture target, are no longer
    // referenced by the views.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewRelUpSelect.setOnClickListener(null);
    viewRelUpSelect = null;
    viewRelDownSelect.setOnClickListener(null);
    viewRelDownSelect = null;
    viewTvConfirmRoute.setOnClickListener(null);
    viewTvConfirmRoute = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRelCarLengthAndModel.setOnClickListener(null);
    viewRelCarLengthAndModel = null;

    // Marks this binder as spent; the check at the top then rejects any further call.
    this.target = null;
  }
}
