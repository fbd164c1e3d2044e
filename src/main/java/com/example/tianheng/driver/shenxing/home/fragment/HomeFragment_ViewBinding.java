/*
 * Runs once per fragment view: the constructor looks up each view in source by id, stores it into
 * the fragment's fields and, for eight views, keeps a private handle and attaches a debouncing
 * listener that forwards clicks to target.onViewClicked. unbind undoes all of it, nulling every
 * target field, detaching and forgetting the eight listeners and then clearing target, so a second
 * unbind throws. The required lookups throw at bind time when the layout lacks an id, not later at
 * first use.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.AutoPollListView;

/**
 * Binds the views of HomeFragment and sends the clicks of its title bar and entries to
 * onViewClicked.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; null marks the binding as already undone.
   */
  protected T target;
  /**
   * Handles kept only so unbind can detach listeners; sign, help, shop and friend have no fragment
   * field, so these are their only references.
   */
  private View viewTvMessage;
  private View viewTvVolume;
  private View viewRelMoreGoods;
  private View viewLinLocationTitle;
  private View viewSign;
  private View viewHelp;
  private View viewShop;
  private View viewFriend;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the field, kept as a handle and
    // given its listener.
    View view;
    // Looks up and casts in one step; the text names the field in the error if the id is absent or
    // the view has another type.
    target.tvTileNext = Utils.findRequiredViewAsType(source, R.id.tv_tile_next, "field 'tvTileNext'", TextImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    target.toolbarLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    // The text names both the field and the method, so an error says which binding needs the view.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextImageView.class);
    viewTvMessage = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread after the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method and pass the clicked view, so it can tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume' and method 'onViewClicked'");
    target.tvVolume = Utils.castView(view, R.id.tv_volume, "field 'tvVolume'", TextImageView.class);
    viewTvVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks are only stored in the fragment; they need no private handle.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.reclGoods = Utils.findRequiredViewAsType(source, R.id.recl_goods, "field 'reclGoods'", AutoPollListView.class);
    view = Utils.findRequiredView(source, R.id.rel_more_goods, "field 'relMoreGoods' and method 'onViewClicked'");
    target.relMoreGoods = Utils.castView(view, R.id.rel_more_goods, "field 'relMoreGoods'", RelativeLayout.class);
    viewRelMoreGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.homeLinear = Utils.findRequiredViewAsType(source, R.id.homeLinear, "field 'homeLinear'", LinearLayout.class);
    target.imageLocAddress = Utils.findRequiredViewAsType(source, R.id.image_loc_address, "field 'imageLocAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_location_title, "field 'linLocationTitle' and method 'onViewClicked'");
    target.linLocationTitle = Utils.castView(view, R.id.lin_location_title, "field 'linLocationTitle'", LinearLayout.class);
    viewLinLocationTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linSearchTitle = Utils.findRequiredViewAsType(source, R.id.lin_search_title, "field 'linSearchTitle'", LinearLayout.class);
    // These four views have no field in the fragment; only the click is bound, and the handle is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.sign, "method 'onViewClicked'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "method 'onViewClicked'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend, "method 'onViewClicked'");
    viewFriend = view;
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
    // A second call finds target null and throws here, rather than failing on a null handle below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's fields so the fragment does not hold the old view tree after it is
    // gone.
    target.tvTileNext = null;
    target.title = null;
    target.toolbarLeft = null;
    target.tvMessage = null;
    target.tvVolume = null;
    target.relTitle = null;
    target.reclGoods = null;
    target.relMoreGoods = null;
    target.webView = null;
    target.banner = null;
    target.refreshLayout = null;
    target.homeLinear = null;
    target.imageLocAddress = null;
    target.linLocationTitle = null;
    target.linSearchTitle = null;

    // Detaching drops each listener's reference to target, so the views no longer keep the
    // fragment alive.
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
    viewTvVolume.setOnClickListener(null);
    viewTvVolume = null;
    viewRelMoreGoods.setOnClickListener(null);
    viewRelMoreGoods = null;
    viewLinLocationTitle.setOnClickListener(null);
    viewLinLocationTitle = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
