/*
 * Main screen: a two-page pager (home, then mine) that cannot be swiped and is driven by a tab
 * indicator, plus a version check on start. If the server reports an update, a dialog shows its
 * description. On confirm, the APK is downloaded to a file and handed to the installer through the
 * app's file provider. A logout code on RxBus moves the indicator back to the first tab. The back
 * key must be pressed twice within two seconds to exit.
 */
package com.weltazo.stars.module.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.adapter.FragmentAdapter;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.ToastUtils;
import com.weltazo.stars.library.widgets.UnScrollViewPager;
import com.weltazo.stars.library.widgets.alphatabs.AlphaTabsIndicator;
import com.weltazo.stars.model.bean.UpdateBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseActivity2;
import com.weltazo.stars.module.home.HomeFragment;
import com.weltazo.stars.module.mine.MineFragment;
import com.weltazo.stars.utils.utilcode.util.AppUtils;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.UpdateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity2 {
    @BindView(R.id.mViewPager)
    UnScrollViewPager mViewPager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;

    private List<Fragment> fragments;
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press always shows the toast.
     */
    private long lastPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initVP();
        // The pager is set up before the version request, so the tabs work while the check is in
        // progress.
        _checkVersion();
    }

    private void _checkVersion() {
        OkGo.<ApiResponse<UpdateBean>>get("https://api.example/index/check-version").tag(this)
                .execute(new JsonCallback<ApiResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<UpdateBean>> response) {
                        // Both body and data are checked, so an empty response shows nothing.
                        if (response.body() != null && response.body().data != null) {
                            final UpdateBean bean = response.body().data;
                            // Only update == 1 opens the dialog; any other value is ignored. The
                            // force flag is passed to the dialog unchanged.
                            if (bean.getUpdate() == 1) {
                                new UpdateDialog(MainActivity.this)
                                        .setContent(bean.getDesc())
                                        .setForce(bean.getForce())
                                        .setListener(new ConfirmListenerInterface() {
                                            @Override
                                            public void confirm() {
                                                downloadApkFile(bean.getUrl());
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                });
    }

    /**
     * A FileCallback built without arguments chooses the target folder and file name itself.
     * Progress and errors go only to the base callback, with nothing shown on screen.
     */
    private void downloadApkFile(String url) {
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The authority string must match the file provider declared in the app's
                        // manifest, or the installer cannot open the file.
                        AppUtils.installApp(response.body(), "com.weltazo.stars.fileprovider");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }
                });
    }


    private void initVP() {
        initFragments();
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count (2), so both fragments stay alive when tabs
        // change.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // With swiping off, pages change only through the indicator.
        mViewPager.setScrollable(false);
        alphaIndicator.setViewPager(mViewPager);
    }

    /**
     * Fills the fragments field and also returns it. initVP reads the field, so this must run
     * before the adapter is built.
     */
    private List<Fragment> initFragments() {
        fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(mineFragment);
        return fragments;
    }

    @Subscribe(code = RxBusCode.RX_BUS_LOGOUT_NEXT)
    public void rxBusEvent() {
        Logger.d("退出登录 = ");
        // Index 0 is the home fragment, the first one added in initFragments.
        alphaIndicator.setTabCurrenItem(0);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second press exits. A
        // second press at 12500 ms is 2500 apart, so it shows the toast again and restarts the
        // window. Presses exactly 2000 apart also exit, because the test is strictly greater than.
        if ((currentTime - lastPressTime) > 2000) {
            ToastUtils.showToast("再按一次退出宝石星球");
            lastPressTime = currentTime;
        } else {
            finish();
            // After finish(), System.exit(0) ends the whole process as well.
            System.exit(0);
        }
    }
}
