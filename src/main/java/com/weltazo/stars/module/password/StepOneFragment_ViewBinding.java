/*
 * Binds the two password fields of the new password step and wires the confirm button to the
 * fragment's onViewClicked(). The constructor does the lookups and listener setup. unbind clears
 * the fields and detaches the listener once; a second unbind throws.
 */
package com.weltazo.stars.module.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class StepOneFragment_ViewBinding implements Unbinder {
  private StepOneFragment target;

  /**
   * Held only so unbind can remove the confirm button's listener.
   */
  private View btnConfirmView;

  @UiThread
  public StepOneFragment_ViewBinding(final StepOneFragment target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_rePwd, "field 'etRePwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRePwd = null;

    // Clearing the listener drops the anonymous listener that refers to the fragment.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
