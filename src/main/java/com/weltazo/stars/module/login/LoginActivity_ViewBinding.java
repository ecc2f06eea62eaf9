/*
 * Binds LoginActivity's phone and password fields and puts one debounced click listener on each of
 * its four buttons. All four listeners forward the clicked view to the same onViewClicked, which
 * tells them apart by id. A missing view or one of the wrong type makes the constructor throw.
 * unbind clears the two fields, removes each listener and drops the stored buttons; it may be
 * called only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields keep the buttons only so that unbind can remove their listeners.
   */
  private View view7f090049;

  private View view7f090037;

  private View view7f0900fd;

  private View view7f09007b;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only an activity, the search starts at its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    // The local view is reused for each button. The field assigned right after each lookup is what
    // keeps that button.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f090037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
    view7f09007b = view;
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
    LoginActivity target = this.target;
    // target is cleared first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090037.setOnClickListener(null);
    view7f090037 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
