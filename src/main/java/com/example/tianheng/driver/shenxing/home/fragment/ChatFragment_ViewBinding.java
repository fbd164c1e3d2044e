/*
 * Generated binder that fills ChatFragment's chatLinear and status from the inflated view and sets
 * them back to null on unbind. unbind works once; a second call throws.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here at bind time, and the message names
    // the quoted field.
    target.chatLinear = Utils.findRequiredViewAsType(source, R.id.chatLinear, "field 'chatLinear'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatLinear = null;
    target.status = null;

    this.target = null;
  }
}
