/*
 * Settings screen with three rows, each routed through one click handler. The change-password row
 * opens ChangePwdActivity, the contact row shows a dialog, and logout first clears the session,
 * then posts a logout code on RxBus and closes this screen. The click handler is wired by
 * SettingActivity_ViewBinding.
 */
package com.weltazo.stars.module.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.password.ChangePwdActivity;
import com.weltazo.stars.widgets.dialog.ContactUsDialog;

/**
 * 设置：修改密码、联系我们、退出登录
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the centred title, and true is passed as the third argument.
        initMidTitleToolBar(toolbar, "设置", true);
    }

    /**
     * One handler serves all three ids and switches on the clicked view's id. A new row needs both
     * its id added here and a matching case.
     */
    @OnClick({R.id.tv_change_pwd, R.id.tv_contact_us, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_contact_us:
                new ContactUsDialog(this).show();
                break;
            case R.id.tv_logout:
                // Clears the session and opens login, as a rejected token does.
                _jumpLogin();
                // The logout code goes onto RxBus after the jump to login, so any screen
                // subscribed to it can react.
                RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                // Closes this screen so that going back does not return to settings after logging
                // out.
                finish();
                break;
            default:
                break;
        }
    }
}
