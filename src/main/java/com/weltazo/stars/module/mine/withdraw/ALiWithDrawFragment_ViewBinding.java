/*
 * Binds ALiWithDrawFragment's views to its fields and sends clicks on the amount text, the bind
 * button and the confirm button to onViewClicked. The constructor looks up each view in source and
 * fails if one is missing or of the wrong type. The three click views are kept in fields so that
 * unbind can remove their listeners. unbind works once; a second call throws because target is
 * already null.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class ALiWithDrawFragment_ViewBinding implements Unbinder {
  private ALiWithDrawFragment target;

  /**
   * Each of these three fields holds one click view only so that unbind can clear its listener.
   */
  private View view2131296682;

  private View view2131296626;

  private View view2131296635;

  @UiThread
  public ALiWithDrawFragment_ViewBinding(final ALiWithDrawFragment target, View source) {
    this.target = target;

    View view;
    target.tvAliTip = Utils.findRequiredViewAsType(source, R.id.tv_aliTip, "field 'tvAliTip'", TextView.class);
    target.llNotBind = Utils.findRequiredViewAsType(source, R.id.ll_notBind, "field 'llNotBind'", LinearLayout.class);
    target.tvNameRightText = Utils.findRequiredViewAsType(source, R.id.tv_name_right_text, "field 'tvNameRightText'", TextView.class);
    target.tvNoRightText = Utils.findRequiredViewAsType(source, R.id.tv_no_right_text, "field 'tvNoRightText'", TextView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    // tv_money_right_text is both a field and a click target, so it is found once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_money_right_text, "field 'tvMoneyRightText' and method 'onViewClicked'");
    target.tvMoneyRightText = Utils.castView(view, R.id.tv_money_right_text, "field 'tvMoneyRightText'", TextView.class);
    view2131296682 = view;
    // All three listeners forward to the same onViewClicked, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bind and tv_confirm are not fields of the fragment; they are looked up here only to carry
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ALiWithDrawFragment target = this.target;
    // Clearing target first makes any second unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that runs after unbind must not
    // rely on them.
    target.tvAliTip = null;
    target.llNotBind = null;
    target.tvNameRightText = null;
    target.tvNoRightText = null;
    target.svRoot = null;
    target.tvMoneyRightText = null;

    // Removing the listeners stops the views from referring back to this binding and the fragment.
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
