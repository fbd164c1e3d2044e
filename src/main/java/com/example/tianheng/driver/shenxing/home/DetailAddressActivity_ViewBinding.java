/*
 * Connects DetailAddressActivity's views to its fields and routes clicks on the back and delete
 * icons to its onViewClicked. The constructor does all lookups, and unbind reverses them once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class DetailAddressActivity_ViewBinding<T extends DetailAddressActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  private View viewDelete;

  /**
   * Each required lookup fails with an exception if the id is absent from the layout; the quoted
   * text names the field or method in that message.
   */
  @UiThread
  public DetailAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores rapid repeated clicks before passing the view on, so
    // onViewClicked can tell the icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearchTitle = Utils.findRequiredViewAsType(source, R.id.et_search_title, "field 'etSearchTitle'", EditText.class);
    target.lvDetailAddress = Utils.findRequiredViewAsType(source, R.id.lv_detail_address, "field 'lvDetailAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; it ends by clearing target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.etSearchTitle = null;
    target.lvDetailAddress = null;
    target.delete = null;

    // Listeners are removed and view references dropped so these views no longer reach the
    // activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
