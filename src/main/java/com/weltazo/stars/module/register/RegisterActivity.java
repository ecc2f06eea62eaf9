/*
 * Hosts the two-step sign-up flow. It starts with the phone-and-code step in fl_container and
 * swaps in the password step when that step reports a verified code over RxBus. The close icon
 * finishes the activity.
 */
package com.weltazo.stars.module.register;

import android.os.Bundle;

import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.base.activity.BaseCompatActivity;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;

public class RegisterActivity extends BaseCompatActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    setWhiteBar();
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    loadRootFragment(R.id.fl_container,RegisterPhoneFragment.newInstance());
  }

  /**
   * Receives what RegisterPhoneFragment sends on RX_BUS_REGISTER_NEXT after its code check
   * succeeds, and shows the password step built from those params.
   */
  @Subscribe(code = RxBusCode.RX_BUS_REGISTER_NEXT)
  public void rxBusEvent(RegisterParams params) {
    Logger.d("注册下一步 = ");
    replaceFragment(RegisterPwdFragment.newInstance(params),true);

  }


  @OnClick(R.id.iv_close) public void onViewClicked() {
    finish();
  }
}
