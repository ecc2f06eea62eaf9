/*
 * Assigns EnergyRecordActivity's six @BindView fields from views found under a source view, and
 * routes tv_getEnergy clicks to onViewClicked. unbind clears those fields and the click listener,
 * and it can succeed only once.
 */
package com.weltazo.stars.module.mine.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class EnergyRecordActivity_ViewBinding implements Unbinder {
  private EnergyRecordActivity target;

  /**
   * The clickable view is kept so unbind can detach its listener.
   */
  private View view2131296663;

  @UiThread
  public EnergyRecordActivity_ViewBinding(EnergyRecordActivity target) {
    // When no source is given, the activity's window decor view is the root that lookups search
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyRecordActivity_ViewBinding(final EnergyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted name appears in that error.
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.rvEnergy = Utils.findRequiredViewAsType(source, R.id.rv_energy, "field 'rvEnergy'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getEnergy, "method 'onViewClicked'");
    view2131296663 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so
    // onViewClicked is not run twice for one tap.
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
    EnergyRecordActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnergy = null;
    target.rvEnergy = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.mLayoutAppBar = null;
    target.rlToolbar = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
