/*
 * Binds the views of ConfigureGoodsFragment's layout to its fields and wires its clicks, in the
 * form ButterKnife generates. The constructor looks up four RelativeLayout filter bars. It keeps
 * each bar in a private field and gives it a debouncing listener that forwards to the fragment's
 * onViewClicked. It then looks up the list, the four TextImageView labels, the condition row and
 * the StatefulLayout, which get no listener. unbind reverses all of this: it nulls every fragment
 * field, detaches the four listeners and drops the target, so it succeeds only once after
 * construction.
 */
package com.example.tianheng.driver.shenxing.home.GoodsFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.view.PullToRefreshRecyclerView;
import com.example.tianheng.driver.view.StatefulLayout;

public class ConfigureGoodsFragment_ViewBinding<T extends ConfigureGoodsFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view; the other three View fields follow
   * the same rule.
   */
  private View upSelectView;
  private View downSelectView;
  private View defaultSortView;
  private View selectView;

  @UiThread
  public ConfigureGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // the handler for that error message.
    view = Utils.findRequiredView(source, R.id.rel_up_select_configure, "field 'relUpSelectConfigure' and method 'onViewClicked'");
    target.relUpSelectConfigure = Utils.castView(view, R.id.rel_up_select_configure, "field 'relUpSelectConfigure'", RelativeLayout.class);
    upSelectView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_down_select_configure, "field 'relDownSelectConfigure' and method 'onViewClicked'");
    target.relDownSelectConfigure = Utils.castView(view, R.id.rel_down_select_configure, "field 'relDownSelectConfigure'", RelativeLayout.class);
    downSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_default_sort_configure, "field 'relDefaultSortConfigure' and method 'onViewClicked'");
    target.relDefaultSortConfigure = Utils.castView(view, R.id.rel_default_sort_configure, "field 'relDefaultSortConfigure'", RelativeLayout.class);
    defaultSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_configure, "field 'relSelectConfigure' and method 'onViewClicked'");
    target.relSelectConfigure = Utils.castView(view, R.id.rel_select_configure, "field 'relSelectConfigure'", RelativeLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they have no matching private field and need no cleanup
    // beyond nulling.
    target.reclConfigure = Utils.findRequiredViewAsType(source, R.id.recl_configure, "field 'reclConfigure'", PullToRefreshRecyclerView.class);
    target.tivUpAddress = Utils.findRequiredViewAsType(source, R.id.tiv_up_address, "field 'tivUpAddress'", TextImageView.class);
    target.tivDownAddress = Utils.findRequiredViewAsType(source, R.id.tiv_down_address, "field 'tivDownAddress'", TextImageView.class);
    target.tivDefaultSortAddress = Utils.findRequiredViewAsType(source, R.id.tiv_default_sort_address, "field 'tivDefaultSortAddress'", TextImageView.class);
    target.tivSelectAddress = Utils.findRequiredViewAsType(source, R.id.tiv_select_address, "field 'tivSelectAddress'", TextImageView.class);
    target.linCondition = Utils.findRequiredViewAsType(source, R.id.lin_condition, "field 'linCondition'", LinearLayout.class);
    target.stateFullLayout = Utils.findRequiredViewAsType(source, R.id.state_full_layout, "field 'stateFullLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relUpSelectConfigure = null;
    target.relDownSelectConfigure = null;
    target.relDefaultSortConfigure = null;
    target.relSelectConfigure = null;
    target.reclConfigure = null;
    target.tivUpAddress = null;
    target.tivDownAddress = null;
    target.tivDefaultSortAddress = null;
    target.tivSelectAddress = null;
    target.linCondition = null;
    target.stateFullLayout = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target, so the old views no longer point at the fragment.
    upSelectView.setOnClickListener(null);
    upSelectView = null;
    downSelectView.setOnClickListener(null);
    downSelectView = null;
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    selectView.setOnClickListener(null);
    selectView = null;

    this.target = null;
  }
}
