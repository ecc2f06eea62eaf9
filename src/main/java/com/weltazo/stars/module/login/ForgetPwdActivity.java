/*
 * Hosts the forgotten-password flow. initView places ForgetPwdPhoneFragment in fl_container. When
 * that fragment posts the RX_BUS_FORGET_PWD_NEXT event, rxBusEvent replaces it with
 * ForgetPwdSetFragment built from the phone, code and hash. Clicking the close view finishes the
 * activity.
 */
package com.weltazo.stars.module.login;

import android.os.Bundle;

import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;

public class ForgetPwdActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only the first step is loaded here. The second step arrives only through rxBusEvent once
        // the server has accepted the code.
        loadRootFragment(R.id.fl_container, ForgetPwdPhoneFragment.newInstance());
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        // Ends the whole flow, whichever step is currently showing.
        finish();
    }

    /**
     * RX_BUS_FORGET_PWD_NEXT must match the code ForgetPwdPhoneFragment sends after a successful check. The
     * params carry phone, code and the server hash onward.
     */
    @Subscribe(code = RxBusCode.RX_BUS_FORGET_PWD_NEXT)
    public void rxBusEvent(RegisterParams params) {
        Logger.d("忘记密码下一步 = ");
        replaceFragment(ForgetPwdSetFragment.newInstance(params.getPhone(), params.getCode(), params.getHash()), true);
    }
}
