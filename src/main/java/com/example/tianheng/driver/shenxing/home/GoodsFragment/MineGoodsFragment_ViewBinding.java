/*
 * Binds MineGoodsFragment's views to its fields in the form ButterKnife generates. The edit bar
 * and the add-route bar get debouncing listeners that call onViewClicked, while the list, the
 * state layout and the edit label are only looked up. unbind nulls those five fields, removes both
 * listeners and clears target, and it throws if called a second time.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.view.PullToRefreshRecyclerView;
import com.example.tianheng.driver.view.StatefulLayout;

public class MineGoodsFragment_ViewBinding<T extends MineGoodsFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners from these two views.
   */
  private View editClickView;
  private View addClickView;

  @UiThread
  public MineGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id in source throws at once; the quoted text names the field and the handler in
    // the message.
    view = Utils.findRequiredView(source, R.id.rel_edit_mine_goods, "field 'relEditMineGoods' and method 'onViewClicked'");
    target.relEditMineGoods = Utils.castView(view, R.id.rel_edit_mine_goods, "field 'relEditMineGoods'", RelativeLayout.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToMineGoods = Utils.findRequiredViewAsType(source, R.id.pull_to_mine_goods, "field 'pullToMineGoods'", PullToRefreshRecyclerView.class);
    target.sfMineGoods = Utils.findRequiredViewAsType(source, R.id.sf_mine_goods, "field 'sfMineGoods'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_add_line, "field 'relAddLine' and method 'onViewClicked'");
    target.relAddLine = Utils.castView(view, R.id.rel_add_line, "field 'relAddLine'", RelativeLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMineGoods = Utils.findRequiredViewAsType(source, R.id.tv_edit_mine_goods, "field 'tvEditMineGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relEditMineGoods = null;
    target.pullToMineGoods = null;
    target.sfMineGoods = null;
    target.relAddLine = null;
    target.tvEditMineGoods = null;

    // Detaching the listeners drops their captured reference to the fragment.
    editClickView.setOnClickListener(null);
    editClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    this.target = null;
  }
}
