/*
 * Assigns ExchangeActivity's five @BindView fields from views found under a source view, and
 * routes tv_confirm clicks to onViewClicked through a debouncing listener. unbind clears the
 * fields and the click listener, and it throws if called a second time.
 */
package com.weltazo.stars.module.mine.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * The confirm view is kept so unbind can remove its click listener.
   */
  private View view2131296635;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Lookups default to searching under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes each required lookup throw, and the quoted name
    // labels the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDiamondBlue = Utils.findRequiredViewAsType(source, R.id.tv_diamond_blue, "field 'tvDiamondBlue'", TextView.class);
    target.tvDiamondBlue2 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_blue2, "field 'tvDiamondBlue2'", TextView.class);
    target.tvDiamondRed = Utils.findRequiredViewAsType(source, R.id.tv_diamond_red, "field 'tvDiamondRed'", TextView.class);
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296635 = view;
    // Quick repeated taps are ignored, so one tap opens one confirmation dialog.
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
    ExchangeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDiamondBlue = null;
    target.tvDiamondBlue2 = null;
    target.tvDiamondRed = null;
    target.rvExchange = null;

    // Removing the listener stops the confirm view from holding the activity through the anonymous
    // class.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
