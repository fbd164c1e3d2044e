/*
 * Connects RescueActivity's four clickable views to its fields and routes every click to its
 * onViewClicked; unbind reverses this.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

/**
 * Keeps the target and each bound view so unbind can remove the click listeners. target is null
 * once unbound.
 */
public class RescueActivity_ViewBinding<T extends RescueActivity> implements Unbinder {
  protected T target;

  private View toolbarLeftView;

  private View tvHelpView;

  private View tvMineHelpView;

  private View linSearchTitleView;

  /**
   * Each id is looked up as a required view in source and cast to the field's type. It is then
   * stored and given a debouncing listener that calls target.onViewClicked with the clicked view.
   * The description strings name the field and method concerned.
   */
  @UiThread
  public RescueActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "field 'tvMineHelp' and method 'onViewClicked'");
    target.tvMineHelp = Utils.castView(view, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    tvMineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search_title, "field 'linSearchTitle' and method 'onViewClicked'");
    target.linSearchTitle = Utils.castView(view, R.id.lin_search_title, "field 'linSearchTitle'", LinearLayout.class);
    linSearchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws IllegalStateException. The call then
   * nulls the target's four fields, removes each click listener and drops the view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLeft = null;
    target.tvMineHelp = null;
    target.tvHelp = null;
    target.linSearchTitle = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tvMineHelpView.setOnClickListener(null);
    tvMineHelpView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    linSearchTitleView.setOnClickListener(null);
    linSearchTitleView = null;
  }
}
