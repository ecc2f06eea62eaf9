/*
 * Binds the code step's tip text, code input and get-code label, and routes taps on that label to
 * the fragment's onViewClicked(). The label is both a field and a click target, so a single lookup
 * serves both. unbind clears the three fields and detaches the listener once; calling it again
 * throws.
 */
package com.weltazo.stars.module.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;
import com.weltazo.stars.widgets.InputCodeLayout;

public class StepTwoFragment_ViewBinding implements Unbinder {
  private StepTwoFragment target;

  /**
   * Held so unbind can detach the listener after the fragment's own field for this view is nulled.
   */
  private View tvGetCodeView;

  @UiThread
  public StepTwoFragment_ViewBinding(final StepTwoFragment target, View source) {
    this.target = target;

    View view;
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", InputCodeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // One required lookup supplies both the field and the click target, and castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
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
    StepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCode = null;
    target.tvTip = null;
    target.tvGetCode = null;

    // The listener is removed from the saved view reference, since the fragment's field has
    // already been nulled above.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
