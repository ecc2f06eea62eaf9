/*
 * Connects MineFragment's fields and click handlers to its inflated layout. The constructor looks
 * up each required view by id, assigns the view fields, and gives each clickable view a debouncing
 * listener that forwards to onViewClicked. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind clears both the fields and the listeners, and throws if
 * it is called a second time.
 */
package com.weltazo.stars.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners later;
   * btnLogin is both a bound field and a click target.
   */
  private View btnLoginView;

  private View ivSettingView;

  private View rlAccountView;

  private View rlEnergyView;

  private View tvGameView;

  private View tvLuckView;

  private View tvFriendView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", LinearLayout.class);
    // btn_login is found once and then cast to Button, so a single view serves both as the
    // btnLogin field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
    target.ivUAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_uAvatarBg, "field 'ivUAvatarBg'", ImageView.class);
    target.ivUAvatar = Utils.findRequiredViewAsType(source, R.id.iv_uAvatar, "field 'ivUAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_energy, "method 'onViewClicked'");
    rlEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "method 'onViewClicked'");
    tvGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luck, "method 'onViewClicked'");
    tvLuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    tvFriendView = view;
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
    MineFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; the fields stay
    // null until a new binding assigns them.
    target.viewLogin = null;
    target.btnLogin = null;
    target.tvNickName = null;
    target.tvId = null;
    target.tvLevel = null;
    target.rbLevel = null;
    target.ivUAvatarBg = null;
    target.ivUAvatar = null;

    // Each listener captures the fragment as target, so removing it stops the old views from
    // keeping the fragment reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlEnergyView.setOnClickListener(null);
    rlEnergyView = null;
    tvGameView.setOnClickListener(null);
    tvGameView = null;
    tvLuckView.setOnClickListener(null);
    tvLuckView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
  }
}
