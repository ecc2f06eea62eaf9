/*
 * Shows the user's blue diamond balance and a tabbed pager of withdrawal methods. The balance is
 * read as a string from SharedPreferences under "blueDiamond", defaulting to "0". initView formats
 * it into two text views and shows a whole-yuan estimate beside it. showTabList then builds one
 * tab and one fragment per title from a string array. The RxBus account-refresh subscriber repeats
 * the same read and formatting whenever the account changes.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.adapter.FragmentAdapter;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提现 父类
 */
public class WithdrawActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_blue2)
    TextView tvBlue2;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in showTabList in tab order, so index i is both tab i and ViewPager page i.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "蓝钻提现", true);
        Utils.setCustomFont_YQ(this, tvBlue,tvBlue2);
        String blue = SpUtils.getString(this, "blueDiamond", "0");
        Utils.formatBlue(blue, tvBlue,tvBlue2);
        // Double.valueOf then intValue truncates toward zero, so "12.9" shows as 12. A string that
        // is not a number throws NumberFormatException here.
        int moneyI = Double.valueOf(blue.trim()).intValue();

        tvRmb.setText( "(约" + String.valueOf(moneyI) + "元人民币)");
        // Must exist before showTabList, which appends to it.
        fragments = new ArrayList<>();
        showTabList(getResources().getStringArray(R.array.withdraw_tab_title));
    }

    /**
     * 显示 tablayout
     *
     * @param tabTitle tab 标题
     */
    private void showTabList(String[] tabTitle) {
        Logger.w(Arrays.toString(tabTitle));
        // Index 0 gets a WX fragment and index 1 an ALi fragment. Any index from 2 up gets another
        // WX fragment, so the list always has as many pages as there are titles.
        for (int i = 0; i < tabTitle.length; i++) {
            tab.addTab(tab.newTab().setText(tabTitle[i]));
            // fragment初始化
            switch (i) {
                case 0:
                    // 微信
                    fragments.add(WXWithDrawFragment.newInstance());
                    break;
                case 1:
                    // 支付宝
                    fragments.add(ALiWithDrawFragment.newInstance());
                    break;
                default:
                    fragments.add(WXWithDrawFragment.newInstance());
                    break;
            }
        }
        // viewpage 初始化
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Opens on page 1, the ALi fragment when the array has at least two titles.
        // setupWithViewPager below replaces the tabs added in the loop with ones built from the
        // adapter, which is why the titles are written again afterwards.
        viewPager.setCurrentItem(1);
        // 绑定
        tab.setupWithViewPager(viewPager);
        tab.setVerticalScrollbarPosition(1);
        // 重新设置 tab 标题
        for (int i = 0; i < tabTitle.length; i++) {
            //noinspection ConstantConditions
            tab.getTabAt(i).setText(tabTitle[i]);
        }
        // 改变tab 指示器 长度
        tab.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the tab strip has been laid out, when tab widths are
                // known.
                setIndicator(tab, 50, 50);
            }
        });
    }

    /**
     * Triggered by the account-refresh bus code; it re-reads the stored balance rather than taking
     * a value from the event.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
    public void rxBusEvent() {
        Logger.d("账户更新 = ");

        String blue = SpUtils.getString(this, "blueDiamond", "0");
        Utils.formatBlue(blue, tvBlue,tvBlue2);
        // Same truncation as in initView: "7.5" yields 7, and a non-numeric stored value throws.
        int moneyI = Double.valueOf(blue.trim()).intValue();

        tvRmb.setText( "(约" + String.valueOf(moneyI) + "元人民币)");
    }
}
