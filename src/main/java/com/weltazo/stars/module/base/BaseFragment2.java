/*
 * Base fragment that builds its view from a layout id or from a view a subclass supplies, binds
 * views with ButterKnife, registers with RxBus and then calls initUI. onDestroyView undoes this
 * setup: it unregisters from RxBus, cancels OkGo requests tagged with the fragment, then unbinds
 * ButterKnife. Request failures go through handleError. For code 502 it shows one dialog at a
 * time, which clears the stored session through _jumpLogin and opens LoginActivity; any other
 * failure is shown as a toast. Login state is read from the "token" preference, and Umeng page
 * statistics follow onResume and onPause.
 */
package com.weltazo.stars.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.weltazo.stars.R;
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

public abstract class BaseFragment2 extends Fragment {
    /**
     * Set while the re-login dialog is open, so several requests that fail with 502 at once open
     * only one dialog; confirm() clears it.
     */
    private boolean isLoginShow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container for its layout params but not attached; getEmptyView
        // later fills and returns this same instance.
        emptyView = inflater.inflate(R.layout.view_empty, container, false);
        // A non-null getLayoutView() takes precedence; otherwise the layout from getLayoutId() is
        // inflated.
        return getLayoutView() != null ? getLayoutView() : inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Returns null by default so the getLayoutId() path is used; a subclass may override it to
     * supply a view built in code.
     */
    public View getLayoutView() {
        return null;
    }

    private Unbinder binder;
    private View emptyView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册,页面去接收Rxbus
        RxBus.get().register(this);
        // Bound before initUI so @BindView fields are already set when subclasses use them; the
        // Unbinder is kept for onDestroyView.
        binder = ButterKnife.bind(this, view);
        initUI(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑Rxbus
        RxBus.get().unRegister(this);

        //关闭所有请求
        OkGo.getInstance().cancelTag(this);

        //解绑Butterknife.Unbinder
        if (binder != null) {
            binder.unbind();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化UI
     */
    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    /**
     * Reuses the one view inflated in onCreateView: each call overwrites its icon and text, so two
     * callers get the same object; before onCreateView it returns null.
     */
    public View getEmptyView(int iconRes, String txt) {

        if (emptyView != null) {
            AppCompatImageView img = emptyView.findViewById(R.id.empty_img);
            img.setImageResource(iconRes);
            TextView tv = emptyView.findViewById(R.id.tv_empty);
            tv.setText("" + txt);
        }
        return emptyView;
    }


    /**
     * Logged in means a non-empty "token" preference; once _jumpLogin removes that key, this
     * returns false.
     */
    public boolean isLogin() {
        String token = SpUtils.getString(getContext(), "token", "");
        return !StringUtils.isEmpty(token);
    }


    /**
     * 改变控件的 margin
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        // Only layout params that carry margins are changed, in pixels; other views are left as
        // they are, and requestLayout makes the new margins take effect.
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

    /**
     * 统一异常处理
     */
    public void handleError(Throwable error) {

        // Three outcomes: a ServerException with code 502 opens the re-login dialog, any other
        // ServerException shows its message, and any other throwable shows its getMessage() as a
        // short toast.
        if (error instanceof ServerException) {
            ServerException serverException = (ServerException) error;
            int code = serverException.getmErrorCode();
            String errorMsg = serverException.getMessage();
            if (code == 502) {
                //账号异常，需重新登录
                if (!isLoginShow) {
                    isLoginShow = true;
                    SingleBtnDialog dialog = new SingleBtnDialog(getActivity());
                    dialog.setContent("账号异常\n请重新登录")
                            .setListener(new ConfirmListenerInterface() {
                                @Override
                                public void confirm() {
                                    // RX_BUS_LOGOUT_NEXT is sent before login data is cleared.
                                    // BaseMVPActivity does these two steps in the opposite order.
                                    RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                                    _jumpLogin();
                                    // The host is compared by class name: a MainActivity host
                                    // stays open, while any other host activity is finished after
                                    // LoginActivity starts.
                                    if (!getContext().getClass().getName().equals(MainActivity.class.getName())
                                            && getActivity() != null)
                                        getActivity().finish();
                                    // Cleared only here, so a later 502 can open the dialog again
                                    // once this one is confirmed.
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

    /**
     * 判断有没有登录
     *
     * @param intent
     */
    public void startActivityIfLogin(Intent intent) {
        // Without a token, any target other than LoginActivity is replaced by LoginActivity; the
        // target's class name comes from intent.getComponent(), so the intent must name its
        // component explicitly.
        if (!isLogin() && !intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            super.startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            super.startActivity(intent);
        }
    }

    public void _jumpLogin() {
        // Removes the cached account fields from preferences one key at a time; removing "token"
        // is what makes isLogin() return false.
        SpUtils.remove(getContext(), "token");
        SpUtils.remove(getContext(), "nickname");
        SpUtils.remove(getContext(), "redDiamond");
        SpUtils.remove(getContext(), "blueDiamond");
        SpUtils.remove(getContext(), "energy");
        SpUtils.remove(getContext(), "userId");
        SpUtils.remove(getContext(), "phone");
        SpUtils.remove(getContext(), "photoFrame");
        SpUtils.remove(getContext(), "lv");
        SpUtils.remove(getContext(), "star");
        SpUtils.remove(getContext(), "is_not_tip");

        //清除token头
        OkGo.getInstance().getCommonParams().remove("token");

        startActivity(new Intent(getContext(), LoginActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng measures page time between these paired onResume and onPause calls, using the
        // fragment's context.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
