/*
 * Connects ForgetPwdPhoneFragment's two edit texts and its getCode text view to the fragment's
 * fields. Clicks on getCode and btn_next go through debouncing listeners to onViewClicked(View),
 * which tells them apart by id. unbind nulls the three fields and detaches both listeners, and it
 * may run only once.
 */
package com.weltazo.stars.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class ForgetPwdPhoneFragment_ViewBinding implements Unbinder {
  private ForgetPwdPhoneFragment target;

  private View view2131296382;

  private View view2131296313;

  @UiThread
  public ForgetPwdPhoneFragment_ViewBinding(final ForgetPwdPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // getCode needs both a field and a listener, so a single lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next has no field, so the fragment sees it only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296313 = view;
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
    ForgetPwdPhoneFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    // Once this is null, the countdown callbacks' getCode != null checks skip their text and
    // clickable updates.
    target.getCode = null;

    // Removing the listeners drops the views' captured fragment reference.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
