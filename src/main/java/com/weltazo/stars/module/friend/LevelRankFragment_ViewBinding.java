/*
 * Connects the ranking fragment's list, refresh layout and header row fields to views under the
 * fragment's root view, and nulls them when unbound. Each lookup must find a view of the expected
 * type, or the bind fails. unbind() then clears every field once, and a second call throws.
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

public class LevelRankFragment_ViewBinding implements Unbinder {
  private LevelRankFragment target;

  /**
   * Fragments supply their own inflated root as source, so no window-based constructor is provided
   * here.
   */
  @UiThread
  public LevelRankFragment_ViewBinding(LevelRankFragment target, View source) {
    this.target = target;

    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.llLevelTitle = Utils.findRequiredViewAsType(source, R.id.ll_levelTitle, "field 'llLevelTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRankFragment target = this.target;
    // A null target means unbind() already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevel = null;
    target.smartLayout = null;
    target.llLevelTitle = null;
  }
}
