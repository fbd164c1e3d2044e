/*
 * Connects the views of the goods layout to GoodsActivity's fields and routes clicks on the back
 * icon, the city label and the surroundings label to onViewClicked. The constructor looks up each
 * required view and fails with the given description if an id is missing. unbind clears the
 * fields, detaches the click listeners and may be called only once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View toolbarLeftView;

  private View tvCityTitleView;

  private View tvPeripheryTitleView;

  @UiThread
  public GoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewPager'", ViewPager.class);
    View view;
    // The back icon is both a field and a click target, so the same view is cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linLocTitle = Utils.findRequiredViewAsType(source, R.id.lin_loc_title, "field 'linLocTitle'", LinearLayout.class);
    target.tvCityTitleArrows = Utils.findRequiredViewAsType(source, R.id.tv_city_title_arrows, "field 'tvCityTitleArrows'", TextView.class);
    target.tvPeripheryTitleArrows = Utils.findRequiredViewAsType(source, R.id.tv_periphery_title_arrows, "field 'tvPeripheryTitleArrows'", TextView.class);
    target.linPointTitle = Utils.findRequiredViewAsType(source, R.id.lin_point_title, "field 'linPointTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_title, "field 'tvCityTitle' and method 'onViewClicked'");
    target.tvCityTitle = Utils.castView(view, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    tvCityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_periphery_title, "field 'tvPeripheryTitle' and method 'onViewClicked'");
    target.tvPeripheryTitle = Utils.castView(view, R.id.tv_periphery_title, "field 'tvPeripheryTitle'", TextView.class);
    tvPeripheryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbarLeft = null;
    target.linLocTitle = null;
    target.tvCityTitleArrows = null;
    target.tvPeripheryTitleArrows = null;
    target.linPointTitle = null;
    target.tvCityTitle = null;
    target.tvPeripheryTitle = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    tvCityTitleView.setOnClickListener(null);
    tvCityTitleView = null;
    tvPeripheryTitleView.setOnClickListener(null);
    tvPeripheryTitleView = null;

    this.target = null;
  }
}
