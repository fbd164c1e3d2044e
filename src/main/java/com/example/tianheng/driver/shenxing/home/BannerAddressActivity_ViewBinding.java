/*
 * Fills BannerAddressActivity's webView and webTitle fields from the layout. It also connects
 * clicks on toolbar_left to the activity's no-argument onViewClicked. That view is held only here,
 * so unbind can remove its listener. unbind clears the two fields, the listener and the target; a
 * second call throws IllegalStateException.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class BannerAddressActivity_ViewBinding<T extends BannerAddressActivity> implements Unbinder {
  protected T target;

  private View viewToolbarLeft;

  @UiThread
  public BannerAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'webTitle'", TextImageView.class);
    // The description names only the method, because no activity field stores this view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.webTitle = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;

    this.target = null;
  }
}
