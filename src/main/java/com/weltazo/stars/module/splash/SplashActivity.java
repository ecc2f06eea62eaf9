/*
 * Startup screen. On a device that is not an emulator, it adds the app version code and any saved
 * token as common parameters on the OkGo singleton. It then asks for four runtime permissions
 * through HiPermission and, when that dialog finishes, runs a three-second countdown that opens
 * MainActivity and finishes this activity. On an emulator it only shows a toast and stops there.
 * The countdown's Disposable is kept in a field so onDestroy can cancel it.
 */
package com.weltazo.stars.module.splash;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.weltazo.stars.R;
import com.weltazo.stars.library.helper.RxHelper;
import com.weltazo.stars.library.utils.AppUtils;
import com.weltazo.stars.library.utils.EmulatorDetector;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.library.utils.ToastUtils;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class SplashActivity extends BaseActivity {


    /**
     * Countdown length in seconds. It is used both as the number of ticks to take and as the base
     * each tick is subtracted from.
     */
    private int mTime = 3;
    /**
     * Stays null until initCountDown subscribes, which is why onDestroy checks it first.
     */
    private Disposable mDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EmulatorDetector.isEmulator();
        // On an emulator only the toast runs, so no common params are set, no permissions are
        // requested and no countdown starts; the screen stays as it is.
        if (EmulatorDetector.isEmulator()){
            ToastUtils.showToast("该程序不支持模拟器",1);
        }else {
            HttpParams params = new HttpParams();

            // The int is turned into text by concatenation, so this value is never empty; the
            // isEmpty guard only has an effect for the token below.
            String versionCode = AppUtils.getAppVersionCode(getApplicationContext()) + "";
            if (!StringUtils.isEmpty(versionCode)) {
                params.put("versionCode", versionCode);
            }
            // The default is an empty string, so when no token has been saved under "token" no
            // token parameter is added.
            String token = SpUtils.getString(getApplicationContext(), "token", "");
            if (!StringUtils.isEmpty(token)) {
                params.put("token", token);
            }

            // Common params live on the OkGo singleton, so every request the app makes after this
            // line carries versionCode and, if present, token.
            OkGo.getInstance().addCommonParams(params);
            List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
            permissionItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "联系我们", R.drawable.permission_ic_contacts));
            permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机状态", R.drawable.permission_ic_phone));
            permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
            permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取", R.drawable.permission_ic_storage));
            // Only onFinish moves on to the countdown; onClose just shows a toast and leaves the
            // user on this screen.
            HiPermission.create(this)
                    .permissions(permissionItems)
                    .filterColor(Color.parseColor("#75D175")) //图标的颜色
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                            toastShort("用户关闭权限申请");
                        }

                        @Override
                        public void onFinish() {
                            initCountDown();
                        }

                        @Override
                        public void onDeny(String permission, int position) {

                        }

                        @Override
                        public void onGuarantee(String permission, int position) {

                        }
                    });
        }

    }

    private void initCountDown() {
        // interval emits 0, 1, 2 a second apart; take(mTime) stops after three values, and map
        // turns them into 3, 2, 1 remaining seconds, so onComplete fires about three seconds after
        // subscribing.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(mTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mTime - aLong;
                    }
                })
                .compose(RxHelper.<Long>rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //当倒计时结束的时候，跳转到主页面（跳转之前最好将当前的activity给关闭掉，否则按返回键会回到这个页面）
                        startActivity(MainActivity.class);
                        finish();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends opens no main screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
