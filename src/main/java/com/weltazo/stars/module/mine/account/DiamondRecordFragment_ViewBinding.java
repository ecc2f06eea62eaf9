/*
 * Assigns the fragment's list and refresh layout from the inflated view; unbind nulls both and
 * throws if called a second time.
 */
package com.weltazo.stars.module.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltazo.stars.R;

public class DiamondRecordFragment_ViewBinding implements Unbinder {
  private DiamondRecordFragment target;

  @UiThread
  public DiamondRecordFragment_ViewBinding(DiamondRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the fragment's
    // layout must contain both ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartLayout = null;
  }
}
