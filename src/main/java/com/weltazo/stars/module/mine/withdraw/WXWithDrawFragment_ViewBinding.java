/*
 * Fills the withdraw fragment's view fields from its inflated layout and routes taps on three
 * views to the fragment's onViewClicked(View). The constructor does all lookups and listener setup
 * in one pass over the source view, and unbind reverses it. The binding is single-use: after
 * unbind it holds no target, and a second unbind throws. The three View fields exist only so
 * unbind can detach listeners from views the fragment itself keeps no field for.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class WXWithDrawFragment_ViewBinding implements Unbinder {
  private WXWithDrawFragment target;

  /**
   * Kept so unbind can remove this view's click listener; the fragment has no field of its own for
   * it.
   */
  private View tvBindView;

  private View tvMoneyRightTextView;

  private View tvConfirmView;

  @UiThread
  public WXWithDrawFragment_ViewBinding(final WXWithDrawFragment target, View source) {
    this.target = target;

    View view;
    target.tvWXTip = Utils.findRequiredViewAsType(source, R.id.tv_WXTip, "field 'tvWXTip'", TextView.class);
    target.llNotBind = Utils.findRequiredViewAsType(source, R.id.ll_notBind, "field 'llNotBind'", LinearLayout.class);
    target.tvNameRightText = Utils.findRequiredViewAsType(source, R.id.tv_name_right_text, "field 'tvNameRightText'", TextView.class);
    target.tvNoRightText = Utils.findRequiredViewAsType(source, R.id.tv_no_right_text, "field 'tvNoRightText'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // findRequiredView throws if the id is absent from the layout; the quoted description names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment's single handler can branch on its id
        // among the three bound views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_right_text, "method 'onViewClicked'");
    tvMoneyRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    WXWithDrawFragment target = this.target;
    // Guards against a second unbind; this.target is nulled right after, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWXTip = null;
    target.llNotBind = null;
    target.tvNameRightText = null;
    target.tvNoRightText = null;
    target.llRoot = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, before the
    // view reference is dropped.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvMoneyRightTextView.setOnClickListener(null);
    tvMoneyRightTextView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
