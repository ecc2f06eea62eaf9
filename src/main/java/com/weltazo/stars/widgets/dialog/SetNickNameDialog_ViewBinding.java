/*
 * Binds SetNickNameDialog to its layout. It finds the nickname field and the confirm button,
 * stores the field in the dialog, and sends debounced confirm taps to onViewClicked. unbind clears
 * both, and throws if it has already run.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class SetNickNameDialog_ViewBinding implements Unbinder {
  private SetNickNameDialog target;

  private View viewBtnConfirm;

  @UiThread
  public SetNickNameDialog_ViewBinding(SetNickNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNickNameDialog_ViewBinding(final SetNickNameDialog target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The local view and viewBtnConfirm hold the same button; the field keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    SetNickNameDialog target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
