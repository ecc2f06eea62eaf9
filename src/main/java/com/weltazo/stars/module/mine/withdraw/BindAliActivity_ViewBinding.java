/*
 * Binds BindAliActivity's views. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each field, failing on a missing or mistyped view,
 * and attaches listeners to the code and confirm buttons, both calling onViewClicked. unbind works
 * once and nulls the fields and removes both listeners.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;
import com.weltazo.stars.library.widgets.LastInputEditText;

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  private View view2131296664;

  private View view2131296635;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    // The decor view is the window's root, so views anywhere in the activity layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAccountRightText = Utils.findRequiredViewAsType(source, R.id.et_account_right_text, "field 'etAccountRightText'", LastInputEditText.class);
    target.etReaccountRightText = Utils.findRequiredViewAsType(source, R.id.et_reaccount_right_text, "field 'etReaccountRightText'", LastInputEditText.class);
    target.etNameRightText = Utils.findRequiredViewAsType(source, R.id.et_name_right_text, "field 'etNameRightText'", LastInputEditText.class);
    // tv_getcode is both field and click target. It is found once, cast, and given the listener,
    // and its field is what _getCode and the countdown disable and relabel.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeRightText = Utils.findRequiredViewAsType(source, R.id.et_code_right_text, "field 'etCodeRightText'", LastInputEditText.class);
    // tv_confirm has no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296635 = view;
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
    BindAliActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAccountRightText = null;
    target.etReaccountRightText = null;
    target.etNameRightText = null;
    // After this tvGetcode is null, which is why the countdown callbacks check it before use.
    target.tvGetcode = null;
    target.etCodeRightText = null;

    // Detaching both listeners drops the views' references to this binding and the activity.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
