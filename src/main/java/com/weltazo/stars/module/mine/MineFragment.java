/*
 * Runs the profile tab. When the user is logged in, it fills the avatar, the frame, the nickname,
 * the id, the level name and the star rating from values stored in SharedPreferences; otherwise it
 * loads the default avatar images. initLoginData is the refresh path: it is called at setup, on
 * every resume while logged in, and on the RxBus login-success and account-refresh events, while
 * the logout event restores the logged-out look. Most menu taps open their screen only when logged
 * in, and otherwise a dialog offers to open the login screen.
 */
package com.weltazo.stars.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseFragment2;
import com.weltazo.stars.module.friend.FriendActivity;
import com.weltazo.stars.module.game.GameActivity;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.mine.account.AccountActivity;
import com.weltazo.stars.module.mine.energy.EnergyRecordActivity;
import com.weltazo.stars.module.setting.SettingActivity;
import com.weltazo.stars.module.turntable.TurntableActivity;
import com.weltazo.stars.widgets.HexagonTransFormer2;
import com.weltazo.stars.widgets.dialog.BasicDialog;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;

/**
 * 我
 */

public class MineFragment extends BaseFragment2 {

    /**
     * Holds the logged-in details; initLoginData and rxBusEvent3 each set it to the opposite
     * visibility of btnLogin.
     */
    @BindView(R.id.view_login)
    LinearLayout viewLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rb_level)
    RatingBar rbLevel;
    @BindView(R.id.iv_uAvatarBg)
    ImageView ivUAvatarBg;
    @BindView(R.id.iv_uAvatar)
    ImageView ivUAvatar;

    /**
     * Public no-argument constructor, which the platform needs in order to recreate the fragment.
     */
    public MineFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The logged-out path only loads the default images; the visibility of viewLogin and
        // btnLogin is left as the layout defines it.
        if (isLogin()) {
            initLoginData();
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.icon_avatar_default)
                    .transform(new HexagonTransFormer2())
                    .into(ivUAvatar);
            Picasso.with(getContext())
                    .load(R.drawable.bg_avatar)
                    .into(ivUAvatarBg);
        }
    }

    /**
     * Reads every profile value from SharedPreferences on each call, so it shows whatever was last
     * stored under those keys.
     */
    private void initLoginData() {
        //设置头像相关.
        String pic = SpUtils.getString(getContext(), "pic", "");
        String avatorFrameUrl = SpUtils.getString(getContext(), "avatorFrameUrl", "");

        // An empty URL leaves the current avatar as it is rather than resetting it to the default
        // image; the same holds for the frame below.
        if (!StringUtils.isEmpty(pic)) {
            Picasso.with(getContext())
                    .load(pic)
                    .transform(new HexagonTransFormer2())
                    .into(ivUAvatar);
        }
        if (!StringUtils.isEmpty(avatorFrameUrl)) {
            Picasso.with(getContext())
                    .load(avatorFrameUrl)
                    .into(ivUAvatarBg);
        }

        viewLogin.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        String nickname = SpUtils.getString(getContext(), "nickname", "");
        tvNickName.setText(nickname);
        String userId = SpUtils.getString(getContext(), "userId", "");
        tvId.setText("ID：" + userId);
        String levelName = SpUtils.getString(getContext(), "levelName", "");
        tvLevel.setText(levelName);
        int lv = SpUtils.getInt(getContext(), "lv", 0);
        int star = SpUtils.getInt(getContext(), "star", 0);
        rbLevel.setVisibility(View.VISIBLE);
        // The stored star count becomes the rating directly: for example, star 3 fills three
        // stars, and an unset value gives 0.
        rbLevel.setRating(star);
    }

    @OnClick({R.id.iv_setting, R.id.rl_account, R.id.rl_energy, R.id.tv_luck, R.id.tv_game, R.id.tv_friend, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                //设置
                startActivityIfLogin(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_account:
                //账户资产
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                } else {
                    // When logged out, the dialog's confirm action opens LoginActivity; nothing
                    // else is started from this branch.
                    BasicDialog dialog = new BasicDialog(getActivity());
                    dialog.setTitle("")
                            .setContent("当前账号未登录，\n登录后即可查看您的资产。")
                            .setCancel("取消")
                            .setConfirm("立即登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .show();
                }
                break;
            case R.id.rl_energy:
                //能量记录
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), EnergyRecordActivity.class));
                } else {
                    BasicDialog dialog = new BasicDialog(getActivity());
                    dialog.setTitle("")
                            .setContent("当前账号未登录，登录后即可查看")
                            .setCancel("取消")
                            .setConfirm("立即登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .show();
                }

                break;
            // The lucky wheel, game centre and friends entries use the same login check and dialog
            // text as energy records.
            case R.id.tv_luck:
                //幸运转盘
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), TurntableActivity.class));
                } else {
                    BasicDialog dialog = new BasicDialog(getActivity());
                    dialog.setTitle("")
                            .setContent("当前账号未登录，登录后即可查看")
                            .setCancel("取消")
                            .setConfirm("立即登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_game:
                //游戏中心
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), GameActivity.class));
                } else {
                    BasicDialog dialog = new BasicDialog(getActivity());
                    dialog.setTitle("")
                            .setContent("当前账号未登录，登录后即可查看")
                            .setCancel("取消")
                            .setConfirm("立即登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_friend:
                //我的好友
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), FriendActivity.class));
                } else {
                    BasicDialog dialog = new BasicDialog(getActivity());
                    dialog.setTitle("")
                            .setContent("当前账号未登录，登录后即可查看")
                            .setCancel("取消")
                            .setConfirm("立即登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            })
                            .show();
                }
                break;
            case R.id.btn_login:
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    // 登录成功
    @Subscribe(code = RxBusCode.RX_BUS_LOGIN_SUCCESS)
    public void rxBusEvent() {
        Logger.d("登录成功通知 = ");
        initLoginData();
    }

    // 账户更新
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
    public void rxBusEvent2() {
        Logger.d("账户更新 = ");
        initLoginData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            initLoginData();
        }
    }

    // 退出登录
    @Subscribe(code = RxBusCode.RX_BUS_LOGOUT_NEXT)
    public void rxBusEvent3() {
        Logger.d("退出登录 = ");

        Picasso.with(getContext())
                .load(R.drawable.icon_avatar_default)
                .transform(new HexagonTransFormer2())
                .into(ivUAvatar);
        Picasso.with(getContext())
                .load(R.drawable.bg_avatar)
                .into(ivUAvatarBg);

        viewLogin.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        rbLevel.setVisibility(View.GONE);
    }
}
