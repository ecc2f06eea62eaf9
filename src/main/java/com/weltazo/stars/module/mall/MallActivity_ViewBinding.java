/*
 * Binds MallActivity's views and click handlers. The constructor looks up each required view,
 * stores it on the activity or in a private field, and attaches a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this work and may run only once.
 */
package com.weltazo.stars.module.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  /**
   * Holds the iv_back view so unbind can detach its listener; view2131296659 does the same for
   * tv_get.
   */
  private View view2131296407;

  private View view2131296659;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // For an activity, the window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.rvMall = Utils.findRequiredViewAsType(source, R.id.rv_mall, "field 'rvMall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onViewClicked'");
    view2131296659 = view;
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
    MallActivity target = this.target;
    // target is set to null just after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRed = null;
    target.rvMall = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
