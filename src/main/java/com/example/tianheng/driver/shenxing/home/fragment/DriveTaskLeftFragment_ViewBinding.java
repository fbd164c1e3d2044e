/*
 * Wires a DriveTaskLeftFragment to its inflated layout: the constructor fills twenty view fields
 * on the fragment and sends clicks on six views to the fragment's one onViewClicked method, and
 * unbind undoes both. Each lookup goes through Butter Knife's Utils, which throws when an id is
 * missing from source or the view has the wrong class, so the layout and the fragment's fields
 * must stay in step. The six clickable views are also kept in private fields here so that unbind
 * can detach their listeners. unbind may run only once after construction, because it nulls target
 * and a second call throws.
 */
package com.example.tianheng.driver.shenxing.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;

public class DriveTaskLeftFragment_ViewBinding<T extends DriveTaskLeftFragment> implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, and a null value is how unbind detects
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * These private View fields hold only the click sources, so unbind can remove their listeners;
   * views that are only read live solely in the fragment's fields.
   */
  private View nextButton;

  private View stateLinear;

  private View stepOneLinear;

  private View stepTwoLinear;

  private View stepThreeLinear;

  private View stepFourLinear;

  @UiThread
  public DriveTaskLeftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a mismatched class makes Utils throw with the quoted field
    // description instead of leaving the field null.
    target.stepOne = Utils.findRequiredViewAsType(source, R.id.stepOne, "field 'stepOne'", ImageView.class);
    target.stepTwo = Utils.findRequiredViewAsType(source, R.id.stepTwo, "field 'stepTwo'", ImageView.class);
    target.stepThree = Utils.findRequiredViewAsType(source, R.id.stepThree, "field 'stepThree'", ImageView.class);
    target.stepFour = Utils.findRequiredViewAsType(source, R.id.stepFour, "field 'stepFour'", ImageView.class);
    target.ex1 = Utils.findRequiredViewAsType(source, R.id.ex1, "field 'ex1'", ImageView.class);
    target.ex2 = Utils.findRequiredViewAsType(source, R.id.ex2, "field 'ex2'", ImageView.class);
    target.ex3 = Utils.findRequiredViewAsType(source, R.id.ex3, "field 'ex3'", ImageView.class);
    target.ex4 = Utils.findRequiredViewAsType(source, R.id.ex4, "field 'ex4'", ImageView.class);
    target.picTvDescrible = Utils.findRequiredViewAsType(source, R.id.picTvDescrible, "field 'picTvDescrible'", TextView.class);
    target.returnPicLinear = Utils.findRequiredViewAsType(source, R.id.returnPicLinear, "field 'returnPicLinear'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.exceptionPicLinear = Utils.findRequiredViewAsType(source, R.id.exceptionPicLinear, "field 'exceptionPicLinear'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The next view is both a field and a click source, so it is fetched once as a plain View,
    // then cast for the field and kept in nextButton for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextButton = view;
    // Every listener here calls the same onViewClicked(v), so the fragment must tell the six
    // sources apart by the clicked view's id; the debouncing base class filters out rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editExceptionLinear = Utils.findRequiredViewAsType(source, R.id.editExceptionLinear, "field 'editExceptionLinear'", LinearLayout.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", TextView.class);
    target.viewRemark = Utils.findRequiredViewAsType(source, R.id.viewRemark, "field 'viewRemark'", TextView.class);
    target.viewExPicLinear = Utils.findRequiredViewAsType(source, R.id.viewExPicLinear, "field 'viewExPicLinear'", LinearLayout.class);
    target.addressAndTime = Utils.findRequiredViewAsType(source, R.id.addressAndTime, "field 'addressAndTime'", TextView.class);
    target.viewExceptionLinear = Utils.findRequiredViewAsType(source, R.id.viewExceptionLinear, "field 'viewExceptionLinear'", LinearLayout.class);
    // stateLinear and the four step containers are bound only for clicks, and the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.stateLinear, "method 'onViewClicked'");
    stateLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stepOneLinear, "method 'onViewClicked'");
    stepOneLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stepTwoLinear, "method 'onViewClicked'");
    stepTwoLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stepThreeLinear, "method 'onViewClicked'");
    stepThreeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stepFourLinear, "method 'onViewClicked'");
    stepFourLinear = view;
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
    // Guards against a second unbind, since the fields below were already released the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the view hierarchy, so views are not
    // held after the fragment's view is destroyed.
    target.stepOne = null;
    target.stepTwo = null;
    target.stepThree = null;
    target.stepFour = null;
    target.ex1 = null;
    target.ex2 = null;
    target.ex3 = null;
    target.ex4 = null;
    target.picTvDescrible = null;
    target.returnPicLinear = null;
    target.state = null;
    target.exceptionPicLinear = null;
    target.remark = null;
    target.next = null;
    target.editExceptionLinear = null;
    target.viewState = null;
    target.viewRemark = null;
    target.viewExPicLinear = null;
    target.addressAndTime = null;
    target.viewExceptionLinear = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the fragment reachable from the views.
    nextButton.setOnClickListener(null);
    nextButton = null;
    stateLinear.setOnClickListener(null);
    stateLinear = null;
    stepOneLinear.setOnClickListener(null);
    stepOneLinear = null;
    stepTwoLinear.setOnClickListener(null);
    stepTwoLinear = null;
    stepThreeLinear.setOnClickListener(null);
    stepThreeLinear = null;
    stepFourLinear.setOnClickListener(null);
    stepFourLinear = null;

    // Done last, so that any later unbind call hits the guard above.
    this.target = null;
  }
}
