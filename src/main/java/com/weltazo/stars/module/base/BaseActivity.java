/*
 * Base screen that gives activities shared toast helpers, server-error handling and logout.
 * handleError shows a one-time re-login dialog for code 502 and toasts every other error.
 * Confirming the dialog runs _jumpLogin, which clears stored session values and the OkGo token
 * parameter and then opens LoginActivity. The class also pins resources to the default
 * configuration, reports resume and pause to MobclickAgent, and cancels this activity's tagged
 * requests when it is destroyed.
 */
package com.weltazo.stars.module.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;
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

public abstract class BaseActivity extends BaseCompatActivity {

    /**
     * Set while the re-login dialog is showing, so several 502 failures in a row open only one
     * dialog; it is cleared when the user confirms.
     */
    private boolean isLoginShow = false;

    private String FRAGMENTATION_STATE_SAVE_ANIMATOR = "FRAGMENTATION_STATE_SAVE_ANIMATOR";

    public void toastLong(String msg) {
        ToastUtils.showToast(msg, Toast.LENGTH_LONG);
    }

    public void toastShort(String msg) {
        ToastUtils.showToast(msg, Toast.LENGTH_SHORT);
    }

    public void handleError(Throwable e) {
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            int code = se.getmErrorCode();
            String msg = se.getMessage();
            if (code == 502) {
                if (!isLoginShow) {
                    isLoginShow = true;
                    SingleBtnDialog singleBtnDialog = new SingleBtnDialog(this);
                    singleBtnDialog.setContent("账号异常\n请重新登录").setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            _jumpLogin();
                            RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                            // MainActivity is left running under the login screen; any other
                            // activity finishes itself.
                            if (!mContext.getClass().getName().equals(MainActivity.class.getName())) {
                                finish();
                            }
                            isLoginShow = false;
                        }
                    }).show();
                }
            } else {
                toastShort(msg);
            }

        } else {
            // Errors that are not ServerException, including the IllegalStateException JsonConvert
            // throws for code 105, are shown as their bare message.
            toastShort(e.getMessage());
        }
    }

    public void _jumpLogin() {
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
        // Removing token from OkGo's common parameters stops later requests from sending the old
        // token.
        OkGo.getInstance().getCommonParams().remove("token");
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Every call resets the configuration to defaults, which includes a font scale of 1, so text
     * ignores the system font size setting.
     */
    @Override
    public Resources getResources() {
        //禁止调整字体大小
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their callbacks do not run after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
