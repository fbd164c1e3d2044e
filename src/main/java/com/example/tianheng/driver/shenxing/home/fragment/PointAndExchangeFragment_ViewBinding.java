/*
 * Connects PointAndExchangeFragment's refreshLayout and recyclerView fields to views looked up by
 * id and type in the inflated layout. unbind nulls both fields and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.example.tianheng.driver.R;

public class PointAndExchangeFragment_ViewBinding<T extends PointAndExchangeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PointAndExchangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Runs during ButterKnife.bind in onCreateView, before initView and initRefreshLayout read
    // these fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bgaRefreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recl_point_exchange, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
