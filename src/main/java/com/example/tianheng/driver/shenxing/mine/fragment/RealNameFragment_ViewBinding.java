/*
 * Binds the real-name fragment's views to its fields and routes clicks to its handler. The
 * constructor looks up each view in the source view and assigns it to the target's fields. Five
 * clickable views also get a debouncing listener that forwards to target.onViewClicked. Those five
 * views are kept here so that unbind can remove their listeners. unbind nulls the target's fields,
 * detaches the listeners and drops the target, and a second call throws.
 */
package com.example.tianheng.driver.shenxing.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is the fragment that receives the views; it stays referenced until unbind.
 */
public class RealNameFragment_ViewBinding<T extends RealNameFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the other four
   * view fields below.
   */
  private View imageIdCodePositiveView;

  private View imageIdCodeSideView;

  private View imagePortraitView;

  private View realNameCommitView;

  private View imageDriverView;

  @UiThread
  public RealNameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // description appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tvIdCard'", TextView.class);
    // The view is looked up once and used both as the field value and as the click source, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.image_idCode_positive, "field 'imageIdCodePositive' and method 'onViewClicked'");
    target.imageIdCodePositive = Utils.castView(view, R.id.image_idCode_positive, "field 'imageIdCodePositive'", SimpleDraweeView.class);
    imageIdCodePositiveView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_idCode_side, "field 'imageIdCodeSide' and method 'onViewClicked'");
    target.imageIdCodeSide = Utils.castView(view, R.id.image_idCode_side, "field 'imageIdCodeSide'", SimpleDraweeView.class);
    imageIdCodeSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_portrait, "field 'imagePortrait' and method 'onViewClicked'");
    target.imagePortrait = Utils.castView(view, R.id.image_portrait, "field 'imagePortrait'", SimpleDraweeView.class);
    imagePortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name_commit, "field 'tvRealNameCommit' and method 'onViewClicked'");
    target.tvRealNameCommit = Utils.castView(view, R.id.tv_real_name_commit, "field 'tvRealNameCommit'", TextView.class);
    realNameCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_driver, "field 'imageDriver' and method 'onViewClicked'");
    target.imageDriver = Utils.castView(view, R.id.image_driver, "field 'imageDriver'", SimpleDraweeView.class);
    imageDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerRealName = Utils.findRequiredViewAsType(source, R.id.liner_real_name, "field 'linerRealName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIdCard = null;
    target.imageIdCodePositive = null;
    target.imageIdCodeSide = null;
    target.imagePortrait = null;
    target.tvRealNameCommit = null;
    target.imageDriver = null;
    target.linerRealName = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the target and would otherwise keep the fragment alive through the view.
    imageIdCodePositiveView.setOnClickListener(null);
    imageIdCodePositiveView = null;
    imageIdCodeSideView.setOnClickListener(null);
    imageIdCodeSideView = null;
    imagePortraitView.setOnClickListener(null);
    imagePortraitView = null;
    realNameCommitView.setOnClickListener(null);
    realNameCommitView = null;
    imageDriverView.setOnClickListener(null);
    imageDriverView = null;

    this.target = null;
  }
}
