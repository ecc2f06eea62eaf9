/*
 * Binds GameActivity's annotated fields and routes five views' clicks to onViewClicked. The
 * constructor looks up each view under a root view and fails if a view is missing or has the wrong
 * type. The five clickable views are also kept in fields so unbind can detach their listeners.
 * unbind nulls the target's view fields and these references, and refuses to run a second time.
 */
package com.weltazo.stars.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View viewTvAlms;
  private View viewBtnGet;
  private View viewBtnBuy;
  private View viewIvWin;
  private View viewTvRule;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDiamondRed = Utils.findRequiredViewAsType(source, R.id.tv_diamond_red, "field 'tvDiamondRed'", TextView.class);
    // tv_alms is both a bound field and a click source, so it is found once and cast to TextView
    // from the same view.
    view = Utils.findRequiredView(source, R.id.tv_alms, "field 'tvAlms' and method 'onViewClicked'");
    target.tvAlms = Utils.castView(view, R.id.tv_alms, "field 'tvAlms'", TextView.class);
    viewTvAlms = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGet1 = Utils.findRequiredViewAsType(source, R.id.tv_get1, "field 'tvGet1'", TextView.class);
    target.tvGet2 = Utils.findRequiredViewAsType(source, R.id.tv_get2, "field 'tvGet2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", LinearLayout.class);
    viewBtnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAllGames = Utils.findRequiredViewAsType(source, R.id.rv_allGames, "field 'rvAllGames'", RecyclerView.class);
    target.rvGameRank = Utils.findRequiredViewAsType(source, R.id.rv_gameRank, "field 'rvGameRank'", RecyclerView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
    // btn_buy, iv_win and tv_rule have no field in GameActivity; they are only looked up to attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_win, "method 'onViewClicked'");
    viewIvWin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDiamondRed = null;
    target.tvAlms = null;
    target.tvGet1 = null;
    target.tvGet2 = null;
    target.btnGet = null;
    target.rvAllGames = null;
    target.rvGameRank = null;
    target.tvYl = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    viewTvAlms.setOnClickListener(null);
    viewTvAlms = null;
    viewBtnGet.setOnClickListener(null);
    viewBtnGet = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewIvWin.setOnClickListener(null);
    viewIvWin = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
