/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the fragment's fields. It also attaches debouncing click listeners
 * to nine views, and all nine forward to the fragment's single onViewClicked(View). Those nine
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run once, after which the fragment's view fields are null; a second call throws.
 */
package com.weltazo.stars.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltazo.stars.R;
import com.weltazo.stars.widgets.EnergyView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is cleared first in unbind, so a repeated call finds null and throws instead of clearing
   * the fields a second time.
   */
  private HomeFragment target;

  /**
   * Each of these nine fields keeps a view that received a click listener in the constructor, so
   * unbind can set that listener back to null. Views bound only to a fragment field are not kept
   * here.
   */
  private View view2131296700;

  private View view2131296707;

  private View view2131296311;

  private View view2131296437;

  private View view2131296452;

  private View view2131296460;

  private View view2131296454;

  private View view2131296412;

  private View view2131296408;

  /**
   * Any required view that is missing from source, or is not of the requested class, makes the
   * Utils lookup throw with the field or method description. The layout must therefore contain
   * every id used below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that gets a listener, whether or not it also fills a
    // fragment field.
    View view;
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    // The view is fetched once so that the same instance can be cast into the fragment field and
    // also receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_rank_arrow, "field 'tvRankArrow' and method 'onViewClicked'");
    target.tvRankArrow = Utils.castView(view, R.id.tv_rank_arrow, "field 'tvRankArrow'", TextView.class);
    view2131296700 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onViewClicked only once. The anonymous class captures target, which is
    // why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must branch on its id to tell the nine
        // click sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvCuurTip = Utils.findRequiredViewAsType(source, R.id.tv_cuurTip, "field 'tvCuurTip'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOre = Utils.findRequiredViewAsType(source, R.id.iv_ore, "field 'ivOre'", ImageView.class);
    target.ivUAvatar = Utils.findRequiredViewAsType(source, R.id.iv_uAvatar, "field 'ivUAvatar'", ImageView.class);
    target.ivUAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_uAvatarBg, "field 'ivUAvatarBg'", ImageView.class);
    // The cast check requires ev_energy in the layout to be the app's EnergyView widget; any other
    // class throws here.
    target.mEnergyView = Utils.findRequiredViewAsType(source, R.id.ev_energy, "field 'mEnergyView'", EnergyView.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tools_up, "field 'ivToolsUp' and method 'onViewClicked'");
    target.ivToolsUp = Utils.castView(view, R.id.iv_tools_up, "field 'ivToolsUp'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTools0 = Utils.findRequiredViewAsType(source, R.id.iv_tools_0, "field 'ivTools0'", ImageView.class);
    target.tvTools0 = Utils.findRequiredViewAsType(source, R.id.tv_tools_0, "field 'tvTools0'", TextView.class);
    target.ivTools1 = Utils.findRequiredViewAsType(source, R.id.iv_tools_1, "field 'ivTools1'", ImageView.class);
    target.tvTools1 = Utils.findRequiredViewAsType(source, R.id.tv_tools_1, "field 'tvTools1'", TextView.class);
    target.ivTools2 = Utils.findRequiredViewAsType(source, R.id.iv_tools_2, "field 'ivTools2'", ImageView.class);
    target.tvTools2 = Utils.findRequiredViewAsType(source, R.id.tv_tools_2, "field 'tvTools2'", TextView.class);
    target.ivTools3 = Utils.findRequiredViewAsType(source, R.id.iv_tools_3, "field 'ivTools3'", ImageView.class);
    target.tvTools3 = Utils.findRequiredViewAsType(source, R.id.tv_tools_3, "field 'tvTools3'", TextView.class);
    target.ivTools4 = Utils.findRequiredViewAsType(source, R.id.iv_tools_4, "field 'ivTools4'", ImageView.class);
    target.tvTools4 = Utils.findRequiredViewAsType(source, R.id.tv_tools_4, "field 'tvTools4'", TextView.class);
    target.ivTools5 = Utils.findRequiredViewAsType(source, R.id.iv_tools_5, "field 'ivTools5'", ImageView.class);
    target.tvTools5 = Utils.findRequiredViewAsType(source, R.id.tv_tools_5, "field 'tvTools5'", TextView.class);
    target.ivTools6 = Utils.findRequiredViewAsType(source, R.id.iv_tools_6, "field 'ivTools6'", ImageView.class);
    target.tvTools6 = Utils.findRequiredViewAsType(source, R.id.tv_tools_6, "field 'tvTools6'", TextView.class);
    target.ivTools7 = Utils.findRequiredViewAsType(source, R.id.iv_tools_7, "field 'ivTools7'", ImageView.class);
    target.tvTools7 = Utils.findRequiredViewAsType(source, R.id.tv_tools_7, "field 'tvTools7'", TextView.class);
    // rl_tools and eight rl_tools_N containers sit alongside the eight iv/tv tool pairs above,
    // with indices 0 to 7 in each group.
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    target.rlTools0 = Utils.findRequiredViewAsType(source, R.id.rl_tools_0, "field 'rlTools0'", RelativeLayout.class);
    target.rlTools1 = Utils.findRequiredViewAsType(source, R.id.rl_tools_1, "field 'rlTools1'", RelativeLayout.class);
    target.rlTools2 = Utils.findRequiredViewAsType(source, R.id.rl_tools_2, "field 'rlTools2'", RelativeLayout.class);
    target.rlTools3 = Utils.findRequiredViewAsType(source, R.id.rl_tools_3, "field 'rlTools3'", RelativeLayout.class);
    target.rlTools4 = Utils.findRequiredViewAsType(source, R.id.rl_tools_4, "field 'rlTools4'", RelativeLayout.class);
    target.rlTools5 = Utils.findRequiredViewAsType(source, R.id.rl_tools_5, "field 'rlTools5'", RelativeLayout.class);
    target.rlTools6 = Utils.findRequiredViewAsType(source, R.id.rl_tools_6, "field 'rlTools6'", RelativeLayout.class);
    target.rlTools7 = Utils.findRequiredViewAsType(source, R.id.rl_tools_7, "field 'rlTools7'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'topName'", RelativeLayout.class);
    target.ivOreTip = Utils.findRequiredViewAsType(source, R.id.iv_oreTip, "field 'ivOreTip'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    // ll_blue, ll_red, ll_energy, iv_gift and iv_cart are looked up only to attach listeners. The
    // fragment has no field for them, so it reaches them only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_blue, "method 'onViewClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red, "method 'onViewClicked'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onViewClicked'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view field on the fragment so that it holds no view references after its layout
   * goes away. Reading those fields afterwards yields null. The method then detaches the nine
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared through it after this.target has already been set to
    // null.
    HomeFragment target = this.target;
    // The target is null only after an earlier unbind, so a repeated call fails here instead of
    // touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlue = null;
    target.tvRed = null;
    target.tvEnergy = null;
    target.tvRankArrow = null;
    target.tvCuurTip = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.tvShare = null;
    target.ivOre = null;
    target.ivUAvatar = null;
    target.ivUAvatarBg = null;
    target.mEnergyView = null;
    target.ivRobot = null;
    target.btnLogin = null;
    target.tvUpdateTime = null;
    target.ivToolsUp = null;
    target.ivTools0 = null;
    target.tvTools0 = null;
    target.ivTools1 = null;
    target.tvTools1 = null;
    target.ivTools2 = null;
    target.tvTools2 = null;
    target.ivTools3 = null;
    target.tvTools3 = null;
    target.ivTools4 = null;
    target.tvTools4 = null;
    target.ivTools5 = null;
    target.tvTools5 = null;
    target.ivTools6 = null;
    target.tvTools6 = null;
    target.ivTools7 = null;
    target.tvTools7 = null;
    target.rlTools = null;
    target.rlTools0 = null;
    target.rlTools1 = null;
    target.rlTools2 = null;
    target.rlTools3 = null;
    target.rlTools4 = null;
    target.rlTools5 = null;
    target.rlTools6 = null;
    target.rlTools7 = null;
    target.rlHead = null;
    target.topName = null;
    target.ivOreTip = null;
    target.rlShare = null;

    // Removing each listener drops the view's hold on the captured fragment. Nulling the field
    // afterwards leaves this object holding no view either.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
