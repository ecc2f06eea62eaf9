/*
 * Assigns BasicDialog's two text views and two buttons by id from the dialog's decor view. Clicks
 * on both buttons go to onViewClicked(View) along with the clicked view, and the dialog switches
 * on that view's id. Both listeners are debouncing ones. unbind nulls the fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class BasicDialog_ViewBinding implements Unbinder {
  private BasicDialog target;

  /**
   * Holds the cancel button so unbind can remove its listener.
   */
  private View view2131296306;

  /**
   * Holds the confirm button, for the same reason.
   */
  private View view2131296307;

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicDialog_ViewBinding(final BasicDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialogTitle, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // The view is looked up once. castView checks that it is a Button before it is stored, and the
    // same view then receives the listener.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDialog target = this.target;
    // The target is read and cleared before anything else, so a second unbind finds null and fails
    // here instead of writing to fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvDialogTitle = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
