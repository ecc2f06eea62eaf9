/*
 * Drives the home screen: a header and rank labels that depend on login state, a floating ore
 * image, an energy view of collectable items, up to eight tool slots with countdowns, and two rank
 * boards swapped in a child container. Data moves along one chain: the item list fills the energy
 * view, and each clicked item is claimed through a second request. A successful claim refreshes
 * user info, which writes preferences, broadcasts an account refresh, fills labels and images, and
 * rebuilds the tool timers and the robot animation. The isGetUserInfo and getUserInfoAgain flags
 * merge overlapping user-info refreshes. RxBus events drive login, logout, account refresh and the
 * rank labels, and initUI must set the child fragment manager before any tab switch.
 */
package com.weltazo.stars.module.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.DateUtils;
import com.weltazo.stars.library.utils.NumberUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.EnergyItemBean;
import com.weltazo.stars.model.bean.UserInfoBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.constant.TabFragmentIndex;
import com.weltazo.stars.model.event.HomeRankParams;
import com.weltazo.stars.module.base.BaseFragment2;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.mall.MallActivity;
import com.weltazo.stars.module.mine.withdraw.WithdrawActivity;
import com.weltazo.stars.module.rank.BlueRankFragment;
import com.weltazo.stars.module.rank.RedRankFragment;
import com.weltazo.stars.module.share.ShareActivity;
import com.weltazo.stars.module.task.GiftTaskActivity;
import com.weltazo.stars.module.turntable.TurntableActivity;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.EnergyView;
import com.weltazo.stars.widgets.FrameAnimation;
import com.weltazo.stars.widgets.HexagonTransFormer2;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.SetNickNameDialog;
import com.weltazo.stars.widgets.share.OneShareAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment2 {
    @BindView(R.id.iv_ore)
    ImageView ivOre;
    @BindView(R.id.ev_energy)
    EnergyView mEnergyView;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_cuurTip)
    TextView tvCuurTip;
    @BindView(R.id.tv_rank_arrow)
    TextView tvRankArrow;
    @BindView(R.id.tv_updateTime)
    TextView tvUpdateTime;
    @BindView(R.id.top_name)
    RelativeLayout topName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.iv_oreTip)
    ImageView ivOreTip;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.iv_uAvatarBg)
    ImageView ivUAvatarBg;
    @BindView(R.id.iv_uAvatar)
    ImageView ivUAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Toggle for expanding the tool grid; _initTools enables it only for five or more tools, and
     * initUI disables and greys it when logged out.
     */
    @BindView(R.id.iv_tools_up)
    ImageView ivToolsUp;
    /**
     * The eight icon, text and container triples are matched by index, so tool i of the server
     * list always lands in slot i, and tools past index 7 are never shown.
     */
    @BindView(R.id.iv_tools_0)
    ImageView ivTools0;
    @BindView(R.id.iv_tools_1)
    ImageView ivTools1;
    @BindView(R.id.iv_tools_2)
    ImageView ivTools2;
    @BindView(R.id.iv_tools_3)
    ImageView ivTools3;
    @BindView(R.id.iv_tools_4)
    ImageView ivTools4;
    @BindView(R.id.iv_tools_5)
    ImageView ivTools5;
    @BindView(R.id.iv_tools_6)
    ImageView ivTools6;
    @BindView(R.id.iv_tools_7)
    ImageView ivTools7;
    @BindView(R.id.tv_tools_0)
    TextView tvTools0;
    @BindView(R.id.tv_tools_1)
    TextView tvTools1;
    @BindView(R.id.tv_tools_2)
    TextView tvTools2;
    @BindView(R.id.tv_tools_3)
    TextView tvTools3;
    @BindView(R.id.tv_tools_4)
    TextView tvTools4;
    @BindView(R.id.tv_tools_5)
    TextView tvTools5;
    @BindView(R.id.tv_tools_6)
    TextView tvTools6;
    @BindView(R.id.tv_tools_7)
    TextView tvTools7;
    /**
     * A container becomes VISIBLE when a tool is assigned to it and INVISIBLE when that tool's
     * countdown finishes or is replaced.
     */
    @BindView(R.id.rl_tools_0)
    RelativeLayout rlTools0;
    @BindView(R.id.rl_tools_1)
    RelativeLayout rlTools1;
    @BindView(R.id.rl_tools_2)
    RelativeLayout rlTools2;
    @BindView(R.id.rl_tools_3)
    RelativeLayout rlTools3;
    @BindView(R.id.rl_tools_4)
    RelativeLayout rlTools4;
    @BindView(R.id.rl_tools_5)
    RelativeLayout rlTools5;
    @BindView(R.id.rl_tools_6)
    RelativeLayout rlTools6;
    @BindView(R.id.rl_tools_7)
    RelativeLayout rlTools7;

    /**
     * Holds a TabFragmentIndex constant for the board on screen; the rank-arrow click reads it to
     * decide the toggle, and onSaveInstanceState stores it.
     */
    private int mIndex = 0;
    /**
     * Both boards are created on their first selection only, then hidden and shown inside the same
     * container instead of being rebuilt.
     */
    private Fragment redFragment;
    private Fragment blueFragment;
    /**
     * Child manager set in initUI; onTabSelected dereferences it, so no tab switch may happen
     * before initUI.
     */
    private FragmentManager fragmentManager;


    /**
     * Only the most recent floating animator is kept, which is the one onDestroyView cancels.
     */
    private ObjectAnimator translationYAnim;
    /**
     * Local copy of the items given to the energy view; clicks remove claimed items from it, and
     * an empty list triggers a delayed reload.
     */
    private List<EnergyItemBean.ListsBean> mWaters = new ArrayList<>();
    /**
     * True while a user-info request is between onStart and onFinish.
     */
    private boolean isGetUserInfo = false;
    /**
     * Set when a refresh is asked for during a running request, so one follow-up request is sent
     * when that request finishes.
     */
    private boolean getUserInfoAgain = false;
    /**
     * Every timer started by initCountDown, kept so the next tool refresh can cancel all of them.
     */
    private List<CountDownTimer> toolsTime = new ArrayList<>();
    private FrameAnimation frameAnimation;//机器人动画
    private FrameAnimation oreAnimation;
    /**
     * True while the tool grid is expanded with its extra bottom margin.
     */
    private boolean isToolsUp = false;
    /**
     * Last rank event received for each board, used to restore the labels when the user switches
     * back to that board.
     */
    private HomeRankParams blueRankParams;
    private HomeRankParams energyRankParams;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the screen once the view exists: blue board first, ore frames and floating motion,
     * then login-only data or a greyed tool toggle.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
        onTabSelected(TabFragmentIndex.TAB_BLUE_INDEX);

        // On a recreated view the old ore animation is paused before a new one is built, so two
        // animations never drive ivOre together.
        if (oreAnimation != null) {
            oreAnimation.pauseAnimation();
        }
        oreAnimation = new FrameAnimation(ivOre, getOreRes(1), 50, true);

        // The ore starts floating with a 3000 ms start delay passed to the animator set.
        floatAnim(ivOre, 3000);
        if (isLogin()) {
            initLoginData();
        } else {
            // Logged out, the toggle is only greyed and disabled; the header views keep whatever
            // visibility the layout or the logout handler gave them.
            ivToolsUp.setClickable(false);
            ivToolsUp.setImageResource(R.drawable.icon_tools_grey);
        }
    }

    /**
     * 初始化登录数据
     */
    private void initLoginData() {
        // Also run on RX_BUS_LOGIN_SUCCESS, so it always resets the grid to its collapsed state
        // with zero margins before showing the login-only views.
        setMargins(rlTools, 0, 0, 0, 0);
        ivToolsUp.setImageResource(R.drawable.icon_tools_up);
        isToolsUp = false;
        rlTools.setVisibility(View.VISIBLE);
        topName.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.GONE);
        tvShare.setVisibility(View.VISIBLE);

        // Only the energy list is fetched here. User info follows from onResume, bus code RX_BUS_CODE_ACCOUNT_CALL or
        // a successful claim.
        _getDiggleList();
    }

    /**
     * Loads the account and applies it everywhere: preferences, the account-refresh broadcast,
     * labels, avatar images, tool slots and the robot animation.
     */
    private void _getUserInfo() {
        // isGetUserInfo is set in onStart and cleared in onFinish. Calls made while a request is
        // in flight, from onResume, bus code RX_BUS_CODE_ACCOUNT_CALL or each claimed item, collapse into one more
        // request sent when it finishes.
        if (!isGetUserInfo) {
            // Every request in this class is tagged with the fragment, so OkGo can cancel them as
            // a group by that tag.
            OkGo.<ApiResponse<UserInfoBean>>get("https://api.example/user/info")
                    .tag(this)//
                    .execute(new JsonCallback<ApiResponse<UserInfoBean>>() {
                        @Override
                        public void onStart(Request<ApiResponse<UserInfoBean>, ? extends Request> request) {
                            super.onStart(request);
                            isGetUserInfo = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            isGetUserInfo = false;
                            // isGetUserInfo is cleared first, so the recursive call passes the
                            // guard; three calls during one request still produce a single
                            // follow-up.
                            if (getUserInfoAgain) {
                                getUserInfoAgain = false;
                                _getUserInfo();
                            }
                        }

                        @Override
                        public void onSuccess(Response<ApiResponse<UserInfoBean>> response) {
                            final UserInfoBean data = response.body().data;
                            // Tools are rebuilt on every refresh, so all countdowns restart from
                            // the server's remaining seconds rather than from local time.
                            _initTools(data.getInfo().getTools());
                            SpUtils.putString(getContext(), "userId", data.getInfo().getUserid());
                            SpUtils.putString(getContext(), "phone", data.getInfo().getPhone());
                            SpUtils.putString(getContext(), "levelName", data.getInfo().getLv_name().trim());
                            SpUtils.putString(getContext(), "pic", data.getInfo().getPic());
                            SpUtils.putString(getContext(), "avatorFrameUrl", data.getInfo().getAvatorFrameUrl());
                            SpUtils.putInt(getContext(), "photoFrame", data.getInfo().getPhotoFrame());
                            SpUtils.putInt(getContext(), "lv", data.getInfo().getLv());
                            SpUtils.putInt(getContext(), "star", data.getInfo().getStar());
                            // Diamond and energy counts are stored as strings through string
                            // concatenation, unlike level and star, which are stored as ints.
                            SpUtils.putString(getContext(), "redDiamond", data.getInfo().getRedDiamond() + "");
                            SpUtils.putString(getContext(), "blueDiamond", data.getInfo().getBlueDiamond() + "");
                            SpUtils.putString(getContext(), "energy", data.getInfo().getEnergy() + "");

                            // RX_BUS_CODE_ACCOUNT_REFRESH is sent only after every preference above is written, so
                            // subscribers reading SpUtils see the new values.
                            RxBus.get().send(RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH);
                            tvNickName.setText(String.valueOf(data.getInfo().getNickname()));
                            tvLevel.setText(Utils.formatLv(data.getInfo().getLv_name(), data.getInfo().getStar()));

                            Utils.setCustomFont_YJ(getContext(), tvBlue, tvRed, tvEnergy);

                            // The blue count is parsed from its string to a double before
                            // NumberUtils formats it, while the red count goes to formatNumber
                            // directly.
                            tvBlue.setText(String.valueOf(NumberUtils.formatBlueDiamond(Double.parseDouble(data.getInfo().getBlueDiamond()))));
                            tvRed.setText(String.valueOf(NumberUtils.formatNumber(data.getInfo().getRedDiamond())));
                            tvEnergy.setText(String.valueOf(data.getInfo().getEnergy()));

                            // The avatar is cropped by HexagonTransFormer2, and the frame image is
                            // loaded without a transform into the view behind it.
                            Picasso.with(getContext())
                                    .load(data.getInfo().getPic())
                                    .transform(new HexagonTransFormer2())
                                    .into(ivUAvatar);

                            Picasso.with(getContext())
                                    .load(data.getInfo().getAvatorFrameUrl())
                                    .into(ivUAvatarBg);

                            // toolsLevel picks the robot frames in getRes: 0 or below uses
                            // robot_basic, any value above 0 uses robot_high.
                            int toolsLevel = data.getInfo().getToolsLevel();

                            // The previous robot animation is paused before replacement, so
                            // repeated refreshes never leave two animations updating ivRobot.
                            if (frameAnimation != null) {
                                frameAnimation.pauseAnimation();
                            }
                            frameAnimation = new FrameAnimation(ivRobot, getRes(toolsLevel), 50, true);
                            frameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
                                @Override
                                public void onAnimationStart() {

                                }

                                @Override
                                public void onAnimationEnd() {

                                }

                                @Override
                                public void onAnimationRepeat() {

                                }
                            });

                        }

                        @Override
                        public void onError(Response<ApiResponse<UserInfoBean>> response) {
                            super.onError(response);
                            handleError(response.getException());
                        }
                    });
        } else {
            // A request is already running, so this call only marks that one more request is
            // needed when it ends.
            getUserInfoAgain = true;
        }

    }


    /**
     * Rebuilds the tool slots from the server list; a null list leaves every slot, timer and the
     * toggle as they are.
     */
    private void _initTools(List<UserInfoBean.InfoBean.ToolsBean> list) {

        if (list != null) {
            // Old timers are cancelled first so a stale countdown cannot finish later and hide a
            // slot that a new tool now occupies; each one's slot is hidden as its end would, and
            // the loop below shows the slots of the new list.
            if (toolsTime.size() > 0) {
                // onFinish is called by hand after cancel because cancel alone never runs it, and
                // each slot must be hidden before the new list is laid out.
                for (CountDownTimer c : toolsTime) {
                    c.cancel();
                    c.onFinish();
                }
                toolsTime.clear();
            }

            // 工具不超过一行时不可展开
            if (list.size() <= 4) {
                ivToolsUp.setClickable(false);
                ivToolsUp.setImageResource(R.drawable.icon_tools_grey);
            } else {
                ivToolsUp.setClickable(true);
                ivToolsUp.setImageResource(R.drawable.icon_tools_up);
            }

            // A tool whose remaining time is 0 or less still makes its slot visible, but
            // initCountDown starts no timer and leaves the slot's text unchanged.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    rlTools0.setVisibility(View.VISIBLE);
                    // The running GIF is loaded by Glide with DiskCacheStrategy.ALL, so later
                    // refreshes can reuse the cached data.
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools0);
                    initCountDown(rlTools0, tvTools0, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 1) {
                    rlTools1.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools1);
                    initCountDown(rlTools1, tvTools1, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 2) {
                    rlTools2.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools2);
                    initCountDown(rlTools2, tvTools2, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 3) {
                    rlTools3.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools3);
                    initCountDown(rlTools3, tvTools3, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 4) {
                    rlTools4.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools4);
                    initCountDown(rlTools4, tvTools4, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 5) {
                    rlTools5.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools5);
                    initCountDown(rlTools5, tvTools5, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 6) {
                    rlTools6.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools6);
                    initCountDown(rlTools6, tvTools6, Integer.parseInt(list.get(i).getLeftTime()));
                }
                if (i == 7) {
                    rlTools7.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(R.drawable.icon_home_tools_run).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTools7);
                    initCountDown(rlTools7, tvTools7, Integer.parseInt(list.get(i).getLeftTime()));
                }
            }
        }
    }

    /**
     * 倒计时
     */
    private void initCountDown(View rlView, TextView view, int time) {
        // time is in seconds; for 90 the text starts at secondToTime(90), and a timer of 90000 ms
        // ticks each second until it hides the slot; 0 or less starts nothing.
        if (time > 0) {
            view.setText(DateUtils.secondToTime(time));
            CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (view != null) {
                        // Remaining milliseconds are truncated to whole seconds, so 89500 ms shows
                        // as 89.
                        view.setText(DateUtils.secondToTime(millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (rlView != null) {
                        rlView.setVisibility(View.INVISIBLE);
                    }
                }
            };
            timer.start();
            // Kept so the next _initTools can cancel this timer before the slot is reused.
            toolsTime.add(timer);
        }
    }

    /**
     * Fetches the collectable items; a non-empty list replaces the energy view's items, and an
     * empty or null one shows the ore tip instead.
     */
    private void _getDiggleList() {
        OkGo.<ApiResponse<EnergyItemBean>>get("https://api.example/diggle/diggle-lists")
                .tag(this)//
                .execute(new JsonCallback<ApiResponse<EnergyItemBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<EnergyItemBean>> response) {
                        if (response.body().data.getLists() != null && response.body().data.getLists().size() > 0) {
                            ivOreTip.setVisibility(View.INVISIBLE);
                            // The list is replaced rather than appended, so items left from an
                            // earlier load are dropped.
                            mWaters.clear();
                            mWaters.addAll(response.body().data.getLists());
                            mEnergyView.setWaters(mWaters);
                            mEnergyView.setListener(new EnergyView.EnergyClickListenerInterface() {
                                @Override
                                public void itemClick(EnergyItemBean.ListsBean bean) {
                                    // The claim request goes out before the item leaves the local
                                    // list; List.remove matches the bean by equals.
                                    _getDiggle(bean.getId());
                                    mWaters.remove(bean);
                                    // Once the last shown item is claimed, a Handler on the
                                    // calling thread reloads the list after 1000 ms.
                                    if (mWaters.size() == 0) {
                                        //  全部领取后延时刷新
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                _getDiggleList();
                                            }
                                        }, 1000);
                                    }
                                }
                            });
                        } else {
                            ivOreTip.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<EnergyItemBean>> response) {
                        // A failed load only calls the parent callback, so the items shown and the
                        // tip keep their previous state.
                        super.onError(response);
                    }
                });
    }

    /**
     * Claims one item by its id, sent as the request parameter "id"; success refreshes the account
     * and failure goes to handleError.
     */
    private void _getDiggle(int id) {
        OkGo.<ApiResponse<Object>>get("https://api.example/diggle/get-diggle")
                .tag(this)//
                .params("id", id)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // Each successful claim refreshes user info. Claims made in quick
                        // succession collapse into one more request because of the isGetUserInfo
                        // guard.
                        _getUserInfo();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }


    /**
     * Copies each resource id of the typed array into an int array, with -1 for an entry that
     * holds no resource.
     */
    private
    @DrawableRes
    int[] getOreRes(int level) {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ore_basic);
        if (level > 1) {
            typedArray = getResources().obtainTypedArray(R.array.ore_basic);
        }
        int length = typedArray.length();
        int[] resId = new int[length];
        for (int i = 0; i < length; i++) {
            resId[i] = typedArray.getResourceId(i, -1);
        }
        // Recycled after copying; the returned ids do not depend on the TypedArray.
        typedArray.recycle();
        return resId;
    }

    /**
     * Chooses the robot frame list by level (0 or below basic, above 0 high) and copies its ids
     * the same way as getOreRes.
     */
    private
    @DrawableRes
    int[] getRes(int level) {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.robot_basic);
        if (level > 0) {
            typedArray = getResources().obtainTypedArray(R.array.robot_high);
        }
        int length = typedArray.length();
        int[] resId = new int[length];
        for (int i = 0; i < length; i++) {
            resId[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return resId;
    }

    /**
     * 悬浮动画
     */
    private void floatAnim(View animTarget, int startDelay) {

        // Builds a translationY animator from -5 to 5 and back over 1000 ms with endless repeats,
        // starts it, and also starts it through an AnimatorSet given startDelay.
        List<Animator> animList = new ArrayList<>();
        translationYAnim = ObjectAnimator.ofFloat(animTarget, "translationY", -5, 5, -5);
        translationYAnim.setDuration(1000);
        translationYAnim.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnim.setRepeatMode(ValueAnimator.INFINITE);
        translationYAnim.start();
        animList.add(translationYAnim);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animList);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }

    /**
     * Most targets open an activity through startActivityIfLogin; the rank arrow toggles between
     * the two boards, and the tools toggle switches the grid margin and icon.
     */
    @OnClick({R.id.ll_energy, R.id.tv_rank_arrow, R.id.ll_red, R.id.ll_blue, R.id.iv_cart, R.id.iv_gift, R.id.tv_share, R.id.btn_login, R.id.iv_tools_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_energy:
                startActivityIfLogin(new Intent(getContext(), ShareActivity.class));
                break;
            case R.id.tv_rank_arrow:
                // Any index other than the blue board goes back to the blue board, so the arrow
                // always flips between the two.
                if (mIndex == TabFragmentIndex.TAB_BLUE_INDEX) {
                    onTabSelected(TabFragmentIndex.TAB_ENERGY_INDEX);
                } else {
                    onTabSelected(TabFragmentIndex.TAB_BLUE_INDEX);
                }
                break;
            case R.id.ll_red: //红钻
                startActivityIfLogin(new Intent(getContext(), TurntableActivity.class));
                break;
            case R.id.ll_blue: //蓝钻
                startActivityIfLogin(new Intent(getContext(), WithdrawActivity.class));
                break;
            case R.id.iv_cart:
                startActivityIfLogin(new Intent(getContext(), MallActivity.class));
                break;
            case R.id.iv_gift:
                startActivityIfLogin(new Intent(getContext(), GiftTaskActivity.class));
                break;
            case R.id.tv_share:
                // The share card is written to a file synchronously, so the image exists before
                // the share sheet is opened.
                viewSaveToImage(rlShare);
                OneShareAgent.share(getActivity(), "分享到", "", "");
                break;
            case R.id.btn_login:
                startActivityIfLogin(new Intent(getContext(), LoginActivity.class));
                break;

            case R.id.iv_tools_up:
                if (isToolsUp) {
                    setMargins(rlTools, 0, 0, 0, 0);
                    ivToolsUp.setImageResource(R.drawable.icon_tools_up);
                    isToolsUp = false;
                } else {
                    // Expanding sets a bottom margin of 86 through setMargins; collapsing restores
                    // all four margins to 0.
                    setMargins(rlTools, 0, 0, 0, 86);
                    ivToolsUp.setImageResource(R.drawable.icon_tools_down);
                    isToolsUp = true;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Draws the view into a bitmap and writes it as PNG named stars_share.png at the root of
     * external storage, replacing any earlier file; every failure is printed and ignored.
     */
    public void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 获取控件的截图
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = loadBitmapFromView(view);
        try {
            // When storage is not mounted, the thrown exception lands in the catch below, so no
            // file is created and the cache is still cleared.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }
            File file = Environment.getExternalStorageDirectory();

            // 创建文件
            File fileIcon = new File(file, "stars_share.png");


            // 将图片数据写入到文件中去
            FileOutputStream outStream = new FileOutputStream(fileIcon);

            // 将位图数据压缩
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);

            // 刷新数据输出流
            outStream.flush();

            // 关闭数据输出流
            outStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 清空绘图缓存
        view.destroyDrawingCache();
    }

    /**
     * Renders the view at its current size onto a white canvas; a view of zero width or height
     * makes Bitmap.createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        // The view is laid out at the origin with its own size first, so the drawing fills the
        // bitmap from the top-left corner.
        v.draw(c);

        return bmp;
    }

    /**
     * 中间tab切换
     */
    private void onTabSelected(int position) {
        // Hides whichever boards exist, then shows or creates the chosen one; for an unknown
        // position both stay hidden while mIndex still takes the value.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case TabFragmentIndex.TAB_BLUE_INDEX: //蓝钻榜
                tvCuurTip.setText("蓝钻财富榜");
                // The rank and date come from the last code RX_BUS_HOME_TAB_CHANGE event for this board. Before
                // that event arrives, the labels keep their previous text.
                if (blueRankParams != null) {
                    tvShare.setText("我的排名:" + blueRankParams.getRank());
                    tvUpdateTime.setText("更新于" + blueRankParams.getDate());
                }
                tvRankArrow.setText("能量排行榜");
                if (blueFragment == null) {
                    blueFragment = BlueRankFragment.newInstance();
                    transaction.add(R.id.fl_container, blueFragment);
                } else {
                    transaction.show(blueFragment);
                }
                break;
            case TabFragmentIndex.TAB_ENERGY_INDEX: //能量榜
                tvCuurTip.setText("能量排行榜");
                if (energyRankParams != null) {
                    tvShare.setText("我的排名:" + energyRankParams.getRank());
                    tvUpdateTime.setText("更新于" + energyRankParams.getDate());
                }
                tvRankArrow.setText("蓝钻财富榜");
                if (redFragment == null) {
                    redFragment = RedRankFragment.newInstance();
                    transaction.add(R.id.fl_container, redFragment);
                } else {
                    transaction.show(redFragment);
                }
                break;
            default:
                break;
        }
        mIndex = position;
        // commitAllowingStateLoss lets a switch commit without throwing even after the host has
        // saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only boards already created, because a transaction cannot hide a fragment that does
     * not exist.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (blueFragment != null) {
            transaction.hide(blueFragment);
        }
        if (redFragment != null) {
            transaction.hide(redFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current board under "index" in the saved state.
        outState.putInt("index", mIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endless float animator, which initUI always creates, so it no longer animates
        // the destroyed view.
        translationYAnim.cancel();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null through
            // reflection, dropping the old child manager; a missing or inaccessible field becomes
            // a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * After login the grid, header and share label are shown and the item list is loaded; user
     * info follows through other paths.
     */
    @Subscribe(code = RxBusCode.RX_BUS_LOGIN_SUCCESS)
    public void rxBusEvent() {
        Logger.d("登录成功通知 = ");
        initLoginData();
    }

    /**
     * Any part of the app can post this code to request an account refresh, which goes through the
     * same merging guard.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_CALL)
    public void rxBusEvent2() {
        Logger.d("全局通知账户更新 = ");
        _getUserInfo();
    }

    /**
     * Stores the event for its board by pos, with every non-blue pos counted as energy, then
     * writes the labels at once, even if the other board is on screen.
     */
    @Subscribe(code = RxBusCode.RX_BUS_HOME_TAB_CHANGE)
    public void rxBusEvent(HomeRankParams params) {
        Logger.d("首页排行榜切换 = ");
        if (params.getPos() == TabFragmentIndex.TAB_BLUE_INDEX) {
            blueRankParams = params;
        } else {
            energyRankParams = params;
        }
        tvShare.setText("我的排名:" + params.getRank());
        tvUpdateTime.setText("更新于" + params.getDate());
    }

    /**
     * Puts the screen back in its logged-out state: energy items cleared, robot stopped and
     * blanked, login-only views hidden and the login button shown.
     */
    @Subscribe(code = RxBusCode.RX_BUS_LOGOUT_NEXT)
    public void rxBusEvent3() {
        Logger.d("退出登录 = ");
        mEnergyView.removeAllViews();
        // frameAnimation exists only once a user-info response has come.
        if (frameAnimation != null) {
            frameAnimation.pauseAnimation();
        }
        ivRobot.setBackgroundResource(0);
        ivOreTip.setVisibility(View.INVISIBLE);
        rlTools.setVisibility(View.INVISIBLE);
        topName.setVisibility(View.INVISIBLE);
        rlHead.setVisibility(View.INVISIBLE);
        btnLogin.setVisibility(View.VISIBLE);
        tvShare.setVisibility(View.INVISIBLE);
    }

    /**
     * With a blank stored nickname, the name dialog comes first and its confirm loads account and
     * items; otherwise each resume refreshes the account.
     */
    @Override
    public void onResume() {
        super.onResume();
        //  登录了
        if (isLogin()) {
            if (StringUtils.isEmpty(SpUtils.getString(getContext(), "nickname", "").trim())) {
                final SetNickNameDialog dialog = new SetNickNameDialog(getActivity());
                dialog.setListener(new ConfirmListenerInterface() {
                    @Override
                    public void confirm() {
                        _getUserInfo();
                        _getDiggleList();
                    }
                });
                dialog.show();
            } else {
                _getUserInfo();
                // The tip is visible only after an empty item list, so a new fetch happens only
                // then and items already on screen are left untouched.
                if (ivOreTip.getVisibility() == View.VISIBLE) {
                    _getDiggleList();
                }
            }
        }
    }
}
