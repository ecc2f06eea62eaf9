/*
 * Partner screen with the title "我的伙伴", a TabLayout and a ViewPager whose tabs come from
 * R.array.friend_tab_title. Position 0 gets a LevelRankFragment and position 1 an
 * EnergyRankFragment; the level tab's callback writes its total and sum into tvTotal and tvSum,
 * which use a custom font. After the pager is linked to the tabs, each tab gets a custom view with
 * its title and icon, and setIndicator runs later through tab.post.
 */
package com.weltazo.stars.module.friend;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.adapter.FragmentAdapter;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in title order by showTabList; only indexes 0 and 1 receive a fragment.
     */
    private List<Fragment> fragments;

    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "我的伙伴", true);
        Utils.setCustomFont_YQ(this, tvTotal, tvSum);


        fragments = new ArrayList<>();
        // The order of this array sets the tab order and the index used in tabIcons.
        tabTitles = getResources().getStringArray(R.array.friend_tab_title);
        showTabList(tabTitles);


    }

    /**
     * 初始化标签页
     */
    private void showTabList(String[] titles) {
        Logger.w(Arrays.toString(titles));
        for (int i = 0; i < titles.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
            switch (i) {
                case 0:
                    // The callback receives the total and sum strings from the level tab and
                    // writes them into the two text views.
                    fragments.add(LevelRankFragment.newInstance(new LevelRankFragment.callBack() {
                        @Override
                        public void call(String total, String sum) {
                            tvTotal.setText("" + total);
                            tvSum.setText("" + sum);
                        }
                    }));
                    break;
                case 1:
                    fragments.add(EnergyRankFragment.newInstance());
                    break;
                default:
                    break;
            }
        }

        // FragmentAdapter serves the list built above, and setupWithViewPager links tab selection
        // to page changes.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        tab.setupWithViewPager(viewPager);
        tab.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        for (int i = 0; i < titles.length; i++) {
        }
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the pager's pages.
        setupTabIcons();
        // Posted so setIndicator runs on a later pass of the main thread's queue, after the tabs
        // above have been added to the layout.
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab, 40, 40);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupTabIcons() {
        // Reads tabs 0 and 1 directly, so the title array must have at least two entries.
        tab.getTabAt(0).setCustomView(getTabView(0));
        tab.getTabAt(1).setCustomView(getTabView(1));

    }

    public View getTabView(int position) {
        // Inflated without a parent. tabTitles and tabIcons use the same index, so position 0
        // pairs the first title with tab_level and position 1 pairs the second with tab_energy.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab_friend, null);
        TextView txt_title = v.findViewById(R.id.txt_title);
        txt_title.setText(tabTitles[position]);
        ImageView img_title = v.findViewById(R.id.img_title);
        img_title.setImageResource(tabIcons[position]);
        return v;
    }

    /**
     * Icons by tab position; it holds two entries, matching the two tabs read in setupTabIcons.
     */
    private int[] tabIcons = {
            R.drawable.tab_level, R.drawable.tab_energy
    };

}
