/*
 * Assigns BuyDialog's image and text view fields by id from the dialog's decor view, and attaches
 * a debouncing click listener to six views. Each listener calls onViewClicked(View) with the
 * clicked view, and the dialog switches on its id. The confirm view is both a field and a click
 * source, while the four quantity buttons and the close view only receive clicks. unbind clears
 * all fields and listeners once and throws IllegalStateException on a second call.
 */
package com.weltazo.stars.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class BuyDialog_ViewBinding implements Unbinder {
  private BuyDialog target;

  /**
   * This is the subtract-ten button. This field and the next four hold the views that only receive
   * clicks, each kept so that unbind can remove its listener.
   */
  private View view2131296428;

  private View view2131296427;

  private View view2131296399;

  private View view2131296400;

  private View view2131296409;

  /**
   * Holds the confirm view, which is also stored in target.confirm.
   */
  private View view2131296335;

  @UiThread
  public BuyDialog_ViewBinding(BuyDialog target) {
    // The decor view is the search root. Every lookup below is a required one, so an id that is
    // missing from the dialog's layout fails when binding happens rather than later.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDialog_ViewBinding(final BuyDialog target, View source) {
    this.target = target;

    View view;
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tvGiftName'", TextView.class);
    target.tvHCount = Utils.findRequiredViewAsType(source, R.id.tv_hCount, "field 'tvHCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The confirm view is found once, cast to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // posts its re-enable. So a double tap on confirm inside that window calls _buy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedTip = Utils.findRequiredViewAsType(source, R.id.tv_redTip, "field 'tvRedTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sub10, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "method 'onViewClicked'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add10, "method 'onViewClicked'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296409 = view;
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
    BuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind throws at the check
    // above.
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvHCount = null;
    target.tvCount = null;
    target.tvBuyNum = null;
    target.tvPrice = null;
    target.confirm = null;
    target.tvRedTip = null;

    // The anonymous listeners capture the target. Removing them means the views no longer hold a
    // reference back to the dialog.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
