/*
 * Looks up each view of the help detail screen by id, stores it in the activity's fields, and
 * sends clicks on the back icon, the send bar and the close button to onViewClicked. The
 * constructor does all of the binding at once. unbind undoes it by nulling the fields and removing
 * the three click listeners, and it may run only once.
 */
package com.example.tianheng.driver.shenxing.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.textview.TextImageView;

public class ReleaseHelpDetailActivity_ViewBinding<T extends ReleaseHelpDetailActivity> implements Unbinder {
  /**
   * Held so unbind can clear its fields; unbind sets it to null at the end, and that null is what
   * the repeat-call check tests.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View toolbarLeftView;

  private View linSendView;

  private View tvDeleteView;

  /**
   * findRequiredView throws when the id is missing from the layout, naming the field and method in
   * the message. castView throws when the view is not of the field's type.
   */
  @UiThread
  public ReleaseHelpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft' and method 'onViewClicked'");
    target.toolbarLeft = Utils.castView(view, R.id.toolbar_left, "field 'toolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_send, "field 'linSend' and method 'onViewClicked'");
    target.linSend = Utils.castView(view, R.id.lin_send, "field 'linSend'", LinearLayout.class);
    linSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.AccidentName = Utils.findRequiredViewAsType(source, R.id.AccidentName, "field 'AccidentName'", TextView.class);
    target.AccidentTime = Utils.findRequiredViewAsType(source, R.id.AccidentTime, "field 'AccidentTime'", TextView.class);
    target.AccidentContent = Utils.findRequiredViewAsType(source, R.id.AccidentContent, "field 'AccidentContent'", TextView.class);
    target.AccidentAddress = Utils.findRequiredViewAsType(source, R.id.AccidentAddress, "field 'AccidentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLeft = null;
    target.title = null;
    target.linSend = null;
    target.etComment = null;
    target.listView = null;
    target.AccidentName = null;
    target.AccidentTime = null;
    target.AccidentContent = null;
    target.AccidentAddress = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    linSendView.setOnClickListener(null);
    linSendView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    this.target = null;
  }
}
