/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in a given
 * root view, and sets them back to null on unbind.
 */
package com.weltazo.stars.module.prize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltazo.stars.R;

public class MyPrizeItemFragment_ViewBinding implements Unbinder {
  private MyPrizeItemFragment target;

  /**
   * Takes the view to search in; the fragment's own root view is the one to pass.
   */
  @UiThread
  public MyPrizeItemFragment_ViewBinding(MyPrizeItemFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeItemFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartLayout = null;
  }
}
