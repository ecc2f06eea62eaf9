/*
 * Connects ForgetPwdSetFragment's two password fields and its confirm button to views found in the
 * inflated layout, and undoes that in unbind. The constructor throws if any of the three views is
 * missing or has the wrong type. unbind may be called only once.
 */
package com.weltazo.stars.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class ForgetPwdSetFragment_ViewBinding implements Unbinder {
  private ForgetPwdSetFragment target;

  /**
   * Keeps the confirm button so that unbind can detach its listener.
   */
  private View view7f090033;

  @UiThread
  public ForgetPwdSetFragment_ViewBinding(final ForgetPwdSetFragment target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_rePwd, "field 'etRePwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090033 = view;
    // The debouncing listener ignores a tap that follows another before the main thread's next
    // frame, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdSetFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etRePwd = null;

    view7f090033.setOnClickListener(null);
    view7f090033 = null;
  }
}
