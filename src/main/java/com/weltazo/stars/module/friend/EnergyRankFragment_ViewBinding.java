/*
 * ButterKnife binding for EnergyRankFragment. The constructor looks up rv_level, smartLayout and
 * ll_energyTitle in the given view and stores them, type-checked, in the fragment's fields. unbind
 * sets those fields and the target to null, and a second unbind throws IllegalStateException.
 */
package com.weltazo.stars.module.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltazo.stars.R;

public class EnergyRankFragment_ViewBinding implements Unbinder {
  private EnergyRankFragment target;

  @UiThread
  public EnergyRankFragment_ViewBinding(EnergyRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rlEnergyTitle = Utils.findRequiredViewAsType(source, R.id.ll_energyTitle, "field 'rlEnergyTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevel = null;
    target.smartLayout = null;
    target.rlEnergyTitle = null;
  }
}
