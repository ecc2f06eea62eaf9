/*
 * Hosts the password change flow inside one container. It starts on the code verification step
 * (StepTwoFragment). When that step posts the confirm bus event with a hash, the new password step
 * (StepOneFragment) replaces it.
 */
package com.weltazo.stars.module.password;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;

public class ChangePwdActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setWhiteBar runs before super.onCreate, so it is applied before the base activity's own
        // creation work.
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "", true);
        loadRootFragment(R.id.fl_container, StepTwoFragment.newInstance());
    }

    @Subscribe(code = RxBusCode.RX_BUS_CHANGE_PWD_CONFIRM)
    public void rxBusEvent(RegisterParams params) {
        Logger.d("获取验证码 = ");
        // The hash returned by code verification becomes the new fragment's argument, which the
        // reset request later sends.
        replaceFragment(StepOneFragment.newInstance(params.getHash()), true);
    }
}
