/*
 * Builds the account screen from the bound views, which must be in place before initView runs. The
 * stored balances are read under "blueDiamond" and "redDiamond" and formatted into the three
 * balance texts. One DiamondRecordFragment is created per title in the diamond_tab_title array and
 * paged by a ViewPager linked to the TabLayout. A nested AppBarLayout listener restyles the
 * toolbar when the header collapses or expands. Three buttons open the turntable, withdraw and
 * exchange screens.
 */
package com.weltazo.stars.module.mine.account;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.adapter.FragmentAdapter;
import com.weltazo.stars.library.base.BasePresenter;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.NumberUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseMVPActivity;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.module.mine.withdraw.WithdrawActivity;
import com.weltazo.stars.module.turntable.TurntableActivity;
import com.weltazo.stars.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the stored blue and red diamond balances and one record tab per title. The balances are
 * read again from SharedPreferences when the bus event with code RX_BUS_CODE_ACCOUNT_REFRESH arrives.
 */
public class AccountActivity extends BaseMVPActivity<AccountContract.AccountPresenter> implements AccountContract.IAccountView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.layout_appbar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tab_detail)
    TabLayout tabDetail;
    @BindView(R.id.vp_detail)
    ViewPager vpDetail;


    @BindView(R.id.tv_diamond_blue)
    TextView tvDiamondBlue;
    @BindView(R.id.tv_diamond_blue2)
    TextView tvDiamondBlue2;
    @BindView(R.id.tv_diamond_red)
    TextView tvDiamondRed;

    /**
     * Filled in tab order by showTabList, so page i of the ViewPager is the fragment built with
     * index i.
     */
    private List<Fragment> fragments;
    private TabLayoutOffsetChangeListener mOffsetChangerListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "我的账户", true);
        // The listener is also kept in a field, which is the only handle through which its
        // resetRange can be reached.
        mLayoutAppBar.addOnOffsetChangedListener(mOffsetChangerListener = new TabLayoutOffsetChangeListener());
        Utils.setCustomFont_YQ(this,tvDiamondBlue, tvDiamondBlue2, tvDiamondRed);
        // A missing key yields "0", which parses to 0.0; a stored value that is not a number makes
        // parseDouble below throw NumberFormatException.
        String blue=  SpUtils.getString(this,"blueDiamond","0");
        Utils.formatBlue(blue,tvDiamondBlue, tvDiamondBlue2);
        String red= SpUtils.getString(this,"redDiamond","0");
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(red)));


        // Must exist before showTabList, which appends to it.
        fragments = new ArrayList<>();
        showTabList(getResources().getStringArray(R.array.diamond_tab_title));
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {

        return null;
    }


    /**
     * Each title adds a tab and a fragment created with that title's index. For three titles the
     * fragments get indexes 0, 1 and 2.
     */
    private void showTabList(String[] listTitle) {
        Logger.w(Arrays.toString(listTitle));
        for (int tabIndex = 0; tabIndex < listTitle.length; tabIndex++) {
            tabDetail.addTab(tabDetail.newTab().setText(listTitle[tabIndex]));

            // Every branch builds the same fragment type; only the index differs, and the fragment
            // maps it to a record type.
            switch (tabIndex) {
                case 0:
                    fragments.add(DiamondRecordFragment.newInstance(tabIndex));
                    break;
                case 1:
                    fragments.add(DiamondRecordFragment.newInstance(tabIndex));
                    break;

                default:
                    fragments.add(DiamondRecordFragment.newInstance(tabIndex));
                    break;
            }

        }
        vpDetail.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vpDetail.setCurrentItem(0);
        // setupWithViewPager clears the tabs and rebuilds them from the adapter's page titles, so
        // the loop below writes the titles again. getTabAt(i) finds a tab for each index because
        // the adapter has one page per title.
        tabDetail.setupWithViewPager(vpDetail);
        tabDetail.setVerticalScrollbarPosition(0);
        for (int i = 0; i < listTitle.length; i++) {
            tabDetail.getTabAt(i).setText(listTitle[i]);
        }
    }

    /**
     * Reached through the debounced listeners that the binding class attaches to the three
     * buttons; the view id picks the screen to start.
     */
    @OnClick({R.id.btn_luck, R.id.btn_out, R.id.btn_exchange,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_luck:
                startActivity(TurntableActivity.class);
                break;
            case R.id.btn_out:
                startActivity(WithdrawActivity.class);
                break;
            case R.id.btn_exchange:
                startActivity(ExchangeActivity.class);
                break;

        }
    }


    /**
     * Switches the toolbar between a white background with a grey back icon and dark title when
     * fully collapsed, and a transparent background with a white icon and title otherwise.
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

        //AppBarLayout 是否已经折叠
        boolean isShow = false;
        /**
         * -1 marks the range as not yet read; it is read lazily because the layout must be
         * measured first.
         */
        int mScrollRange = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (mScrollRange == -1) {
                mScrollRange = appBarLayout.getTotalScrollRange();
            }

            // verticalOffset runs from 0 when expanded to minus the range when collapsed. With
            // range 300, an offset of -300 gives 0 and the collapsed style; -299 takes the else
            // branch.
            if (mScrollRange + verticalOffset == 0) {
                rlToolbar.setBackgroundResource(R.drawable.bg_white);
                toolbar.setNavigationIcon(R.drawable.icon_back_grey);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                isShow = true;
            } else if (isShow) {
                rlToolbar.setBackgroundResource(R.color.transparent);
                toolbar.setNavigationIcon(R.drawable.icon_back_white);
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                isShow = false;
            }
        }

        /**
         * Makes the next callback read the total scroll range again, for example after the
         * header's height changes.
         */
        public void resetRange() {
            mScrollRange = -1;
        }
    }


    /**
     * Runs on the bus event with code RX_BUS_CODE_ACCOUNT_REFRESH. Whoever posts it must have saved both balances to
     * SharedPreferences first, since they are read from there.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
    public void rxBusEvent() {
        Logger.d("账户更新 = ");
        // Same reads and formatting as initView, so a change to the keys or the format must be
        // made in both places.
        String red= SpUtils.getString(this,"redDiamond","0");
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(red)));

        String blue=  SpUtils.getString(this,"blueDiamond","0");
        Utils.formatBlue(blue,tvDiamondBlue, tvDiamondBlue2);

    }
}
