/*
 * Connects BlueRankFragment's view fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each view by id in source, checks its type and assigns it to the
 * matching field. unbind clears those same fields and the stored target. The two calls work as a
 * pair: a binding can be unbound once, and a second unbind throws.
 */
package com.weltazo.stars.module.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltazo.stars.R;

public class BlueRankFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private BlueRankFragment target;

  @UiThread
  public BlueRankFragment_ViewBinding(BlueRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that failure message.
    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rankList, "field 'rvRankList'", RecyclerView.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", ImageView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
    target.ivAvatar3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar3, "field 'ivAvatar3'", ImageView.class);
    target.tvNickName2 = Utils.findRequiredViewAsType(source, R.id.tv_nickName2, "field 'tvNickName2'", TextView.class);
    target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tv_lv2, "field 'tvLv2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvNickName1 = Utils.findRequiredViewAsType(source, R.id.tv_nickName1, "field 'tvNickName1'", TextView.class);
    target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tv_lv1, "field 'tvLv1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvNickName3 = Utils.findRequiredViewAsType(source, R.id.tv_nickName3, "field 'tvNickName3'", TextView.class);
    target.tvLv3 = Utils.findRequiredViewAsType(source, R.id.tv_lv3, "field 'tvLv3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rlRankTop = Utils.findRequiredViewAsType(source, R.id.rl_rank_top, "field 'rlRankTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueRankFragment target = this.target;
    // A second unbind throws instead of passing silently, so a doubled teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the fragment once this call
    // returns.
    this.target = null;

    // After this, fragment code that reads these fields gets null until a new binding assigns them
    // again.
    target.rvRankList = null;
    target.ivAvatar2 = null;
    target.ivAvatar1 = null;
    target.ivAvatar3 = null;
    target.tvNickName2 = null;
    target.tvLv2 = null;
    target.tvValue2 = null;
    target.tvNickName1 = null;
    target.tvLv1 = null;
    target.tvValue1 = null;
    target.tvNickName3 = null;
    target.tvLv3 = null;
    target.tvValue3 = null;
    target.smartLayout = null;
    target.rlRankTop = null;
  }
}
