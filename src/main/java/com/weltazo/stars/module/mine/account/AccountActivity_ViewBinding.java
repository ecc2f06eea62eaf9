/*
 * Connects the activity's annotated fields to views found by id under a root view, and wires the
 * three buttons to onViewClicked. The constructor does every lookup, and unbind reverses it by
 * nulling the fields and detaching the listeners. Because unbind clears target, a second call
 * throws.
 */
package com.weltazo.stars.module.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it attached.
   */
  private View btnExchangeView;
  private View btnOutView;
  private View btnLuckView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or the view has another type; the quoted
    // description names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tabDetail = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tabDetail'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.tvDiamondBlue = Utils.findRequiredViewAsType(source, R.id.tv_diamond_blue, "field 'tvDiamondBlue'", TextView.class);
    target.tvDiamondBlue2 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_blue2, "field 'tvDiamondBlue2'", TextView.class);
    target.tvDiamondRed = Utils.findRequiredViewAsType(source, R.id.tv_diamond_red, "field 'tvDiamondRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
    // A debouncing listener drops a second click that arrives before the first is re-enabled, so a
    // quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "method 'onViewClicked'");
    btnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luck, "method 'onViewClicked'");
    btnLuckView = view;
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
    AccountActivity target = this.target;
    // Guards against a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mLayoutAppBar = null;
    target.rlToolbar = null;
    target.tabDetail = null;
    target.vpDetail = null;
    target.tvDiamondBlue = null;
    target.tvDiamondBlue2 = null;
    target.tvDiamondRed = null;

    // Removing the listeners drops the anonymous instances that still reference the activity.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
    btnLuckView.setOnClickListener(null);
    btnLuckView = null;
  }
}
