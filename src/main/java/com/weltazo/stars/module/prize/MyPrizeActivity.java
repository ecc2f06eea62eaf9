/*
 * Shows the user's prizes as a row of tabs over a ViewPager. initView sets the toolbar title and
 * reads the prize_tab_title string array. For each title it adds a tab and a MyPrizeItemFragment,
 * in the same order. FragmentAdapter then serves those fragments to the pager, and the tabs are
 * linked to it.
 */
package com.weltazo.stars.module.prize;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.adapter.FragmentAdapter;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPrizeActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One fragment per tab title, held in tab order, so a pager page index matches its tab index.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "我的奖品", true);
        fragments = new ArrayList<>();
        showTabList(getResources().getStringArray(R.array.prize_tab_title));
    }

    /**
     * 初始化页签
     */
    private void showTabList(String[] tabList) {
        Logger.w(Arrays.toString(tabList));
        for (int i = 0; i < tabList.length; i++) {
            tab.addTab(tab.newTab().setText(tabList[i]));
            // Tab i gets a fragment of type i for indexes 0 to 3. Any later tab falls back to type
            // 0, so a fifth title would show the same list as the first.
            switch (i) {
                case 0:

                    fragments.add(MyPrizeItemFragment.newInstance(0));
                    break;
                case 1:

                    fragments.add(MyPrizeItemFragment.newInstance(1));
                    break;
                case 2:

                    fragments.add(MyPrizeItemFragment.newInstance(2));
                    break;
                case 3:

                    fragments.add(MyPrizeItemFragment.newInstance(3));
                    break;
                default:
                    fragments.add(MyPrizeItemFragment.newInstance(0));
                    break;
            }
        }
        // The pager needs the fragment list to be complete before this line, which is why it is
        // built inside the loop above.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);//第一个Fragment
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter.
        tab.setupWithViewPager(viewPager);
        tab.setVerticalScrollbarPosition(0);
        // Puts the array titles back on the rebuilt tabs. getTabAt assumes the adapter produced at
        // least as many tabs as there are titles.
        for (int i = 0; i < tabList.length; i++) {
            tab.getTabAt(i).setText(tabList[i]);
        }
    }


}
