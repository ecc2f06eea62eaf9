/*
 * Base fragment that mirrors BaseActivity's toasts, 502 re-login dialog and session clearing, and
 * adds an inflated empty-state view, a login check and a login-gated startActivity. Login state is
 * read from the stored token, which _jumpLogin removes. After a logout, isLogin returns false and
 * startActivityIfLogin redirects to LoginActivity. MobclickAgent gets resume and pause from the
 * host context, and tagged OkGo requests are cancelled when the view is destroyed.
 */
package com.weltazo.stars.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.weltazo.stars.R;
import com.weltazo.stars.library.base.fragment.BaseCompatFragment;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.library.utils.ToastUtils;
import com.weltazo.stars.model.callback.bean.ServerException;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.login.LoginActivity;
import com.weltazo.stars.module.main.MainActivity;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.SingleBtnDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends BaseCompatFragment {

    private boolean isLoginShow = false;

    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container and rebuilt on each onCreateView, so
        // getEmptyView returns null until the view has first been created.
        emptyView = inflater.inflate(R.layout.view_empty, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fills the image and text of the shared empty view and returns it; every call returns the
     * same view instance.
     */
    public View getEmptyView(int imgRes, String info) {
        if (emptyView != null) {
            ((AppCompatImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(imgRes);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(info + "");
        }

        return emptyView;
    }


    /**
     * Logged in means a non-empty token is stored; _jumpLogin removes it, which turns this false.
     */
    public boolean isLogin() {
        return !StringUtils.isEmpty(SpUtils.getString(mContext, "token", ""));
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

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
                    SingleBtnDialog singleBtnDialog = new SingleBtnDialog(getActivity());
                    singleBtnDialog.setContent("账号异常\n请重新登录").setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            // Unlike BaseActivity, the logout event is sent before the stored
                            // session values are cleared.
                            RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                            _jumpLogin();
                            // The host activity is finished unless it is MainActivity, and only
                            // when mActivity is set.
                            if (!getContext().getClass().getName().equals(MainActivity.class.getName()) && mActivity != null) {
                                mActivity.finish();
                            }
                            isLoginShow = false;
                        }
                    }).show();
                }
            } else {
                toastShort(msg);
            }
        } else {
            toastShort(e.getMessage());
        }
    }

    public void startActivityIfLogin(Intent intent) {
        // Login screens always pass, so they can open when the user is logged out. The intent must
        // be explicit, because its component class name is read.
        if (isLogin() || intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            super.startActivity(intent);
        } else {
            // Logged-out users are sent to LoginActivity instead, and the requested intent is
            // dropped.
            super.startActivity(new Intent(getContext(), LoginActivity.class));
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
        // Clearing token from the common parameters keeps later OkGo requests from carrying the
        // old session.
        OkGo.getInstance().getCommonParams().remove("token");
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled in onDestroyView rather than onDestroy, so requests tagged with this fragment
        // stop when its view goes, even if the fragment itself is kept.
        OkGo.getInstance().cancelTag(this);
    }
}
