/*
 * Wires the address-switching screen's views into its activity and routes three of them to one
 * click handler. The constructor looks up each required view in the given root, casts it, and
 * writes it into the activity's package-visible field. The back button, the current-location label
 * and the refresh-location row also get a debouncing listener that calls onViewClicked with the
 * clicked view. unbind must run once, after the screen is done with its views: it clears every
 * field on the activity, detaches the three listeners kept in the private view fields, and drops
 * the target.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.WaveSideBar;

public class SwitchAddressActivity_ViewBinding<T extends SwitchAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later; the same holds for the two view
   * fields below.
   */
  private View toolbarLeftView;

  private View tvLocNameView;

  private View relRefreshLocView;

  @UiThread
  public SwitchAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearchTitle = Utils.findRequiredViewAsType(source, R.id.et_search_title, "field 'etSearchTitle'", EditText.class);
    target.linSearchTitle = Utils.findRequiredViewAsType(source, R.id.lin_search_title, "field 'linSearchTitle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_loc_name, "field 'tvLocName' and method 'onViewClicked'");
    target.tvLocName = Utils.castView(view, R.id.tv_loc_name, "field 'tvLocName'", TextView.class);
    tvLocNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_refresh_loc, "field 'relRefreshLoc' and method 'onViewClicked'");
    target.relRefreshLoc = Utils.castView(view, R.id.rel_refresh_loc, "field 'relRefreshLoc'", RelativeLayout.class);
    relRefreshLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reclSwitchAddress = Utils.findRequiredViewAsType(source, R.id.recl_switch_address, "field 'reclSwitchAddress'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.etSearchTitle = null;
    target.linSearchTitle = null;
    target.title = null;
    target.tvLocName = null;
    target.relRefreshLoc = null;
    target.reclSwitchAddress = null;
    target.mRecyclerView = null;
    target.mSideBar = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tvLocNameView.setOnClickListener(null);
    tvLocNameView = null;
    relRefreshLocView.setOnClickListener(null);
    relRefreshLocView = null;

    this.target = null;
  }
}
