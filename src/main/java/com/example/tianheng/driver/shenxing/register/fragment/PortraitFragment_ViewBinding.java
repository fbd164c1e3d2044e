/*
 * Binds PortraitFragment's imageFace to R.id.image_face and routes its clicks, through a
 * debouncing listener, to onViewClicked. The constructor fails if the view is missing. unbind
 * clears the field and the listener, and nulls the target so a second call throws.
 */
package com.example.tianheng.driver.shenxing.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class PortraitFragment_ViewBinding<T extends PortraitFragment> implements Unbinder {
  protected T target;

  private View imageFaceView;

  @UiThread
  public PortraitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageFace = Utils.castView(view = Utils.findRequiredView(source, R.id.image_face, "field 'imageFace' and method 'onViewClicked'"), R.id.image_face, "field 'imageFace'", ImageView.class);
    imageFaceView = view;
    // DebouncingOnClickListener forwards the click through doClick, which passes the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFace = null;

    imageFaceView.setOnClickListener(null);
    imageFaceView = null;

    this.target = null;
  }
}
