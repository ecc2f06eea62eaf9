/*
 * Base for MVP activities built on BaseMVPCompatActivity that adds toasts, Umeng page statistics
 * and shared error handling. A ServerException with code 502 opens a single re-login dialog, and
 * other errors become short toasts. On confirm the dialog clears the stored session through
 * _jumpLogin, sends RX_BUS_LOGOUT_NEXT and closes the activity unless it is the MainActivity.
 * getResources applies a default configuration on every call, and onDestroy cancels requests
 * tagged with this activity.
 */
package com.weltazo.stars.module.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.weltazo.stars.library.base.BasePresenter;
import com.weltazo.stars.library.base.IBaseActivity;
import com.weltazo.stars.library.base.activity.BaseMVPCompatActivity;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.ToastUtils;
import com.weltazo.stars.model.callback.bean.ServerException;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.SingleBtnDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseMVPCompatActivity implements IBaseActivity {
    /**
     * Stops a burst of 502 errors from stacking dialogs; confirm() resets it.
     */
    private boolean isLoginShow = false;

    public void toastLong(String msg) {
        ToastUtils.showToast(msg, Toast.LENGTH_LONG);
    }

    public void toastShort(String msg) {
        ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 统一异常处理
     */
    public void handleError(Throwable error) {

        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            int code = serverException.getmErrorCode();
            String errorMsg = serverException.getMessage();
            if (code == 502) {
                //账号异常，需重新登录
                if (!isLoginShow) {
                    isLoginShow = true;
                    SingleBtnDialog dialog = new SingleBtnDialog(this);
                    dialog.setContent("账号异常\n请重新登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    // Login data is cleared before event RX_BUS_LOGOUT_NEXT is sent.
                                    _jumpLogin();
                                    RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                                    // mContext is compared by class name, so a MainActivity stays
                                    // open while any other activity finishes after starting
                                    // LoginActivity.
                                    if (!mContext.getClass().getName().equals(MainActivity.class.getName()))
                                        finish();
                                    isLoginShow = false;
                                }
                            })
                            .show();
                }
            } else {
                toastShort(errorMsg);
            }
        } else {
            toastShort(error.getMessage());
        }
    }

    public void _jumpLogin() {
        // Removes the same eleven preference keys as the fragment base, then drops the token from
        // OkGo's common params so later requests carry no token.
        SpUtils.remove(mContext, "token");
        SpUtils.remove(mContext, "nickname");
        SpUtils.remove(mContext, "redDiamond");
        SpUtils.remove(mContext, "blueDiamond");
        SpUtils.remove(mContext, "energy");
        SpUtils.remove(mContext, "userId");
        SpUtils.remove(mContext, "phone");
        SpUtils.remove(mContext, "photoFrame");
        SpUtils.remove(mContext, "lv");
        SpUtils.remove(mContext, "star");
        SpUtils.remove(mContext, "is_not_tip");

        //清除token头
        OkGo.getInstance().getCommonParams().remove("token");

        startActivity(new Intent(mContext, LoginActivity.class));
    }


    @Override
    public Resources getResources() {
        // Each call applies a default Configuration to the resources, which includes a font scale
        // of 1, so text sizes do not follow the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭所有请求
        OkGo.getInstance().cancelTag(this);
    }
}
