/*
 * Login screen. It checks the phone and password and posts them to the login endpoint. On success
 * it stores the returned token and profile values in shared preferences and adds the token as a
 * common parameter for later OkGo requests. It then sends a login-success code on RxBus and
 * closes. The same click handler also closes the screen or opens registration or password reset.
 * rxBusEvent is marked to handle the login-success code and also closes the screen.
 */
package com.weltazo.stars.module.login;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.RegexUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.LoginUserBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.register.RegisterActivity;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.close, R.id.btn_login, R.id.register, R.id.forget})
    public void onViewClicked(View view) {
        // One handler serves four buttons and tells them apart by view id. The default branch
        // covers any other id.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_login:
                String phone = etPhone.getEditableText().toString();
                String pwd = etPwd.getEditableText().toString();
                // Checking stops at the first failure: empty phone, then a phone rejected by
                // RegexUtils.isMobileSimple, then an empty password. The request is sent only when
                // all three pass. The password's length is not checked here.
                if (StringUtils.isEmpty(phone)){
                    toastShort("手机号不能为空");
                }else if (!RegexUtils.isMobileSimple(phone)){
                    toastShort("手机号不合法");
                }else if (StringUtils.isEmpty(pwd)){
                    toastShort("密码不能为空");
                }else {
                    _login(phone,pwd);
                }
                break;
            case R.id.register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.forget:
                startActivity(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    private void _login(String phone,String pwd) {
        OkGo.<ApiResponse<LoginUserBean>>post("https://api.example/index/login").tag(this)
                .params("phone",phone)
                .params("pwd",pwd)
                .execute(new JsonCallback<ApiResponse<LoginUserBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<LoginUserBean>> response) {
                        // Stores the token and four profile values under fixed keys in shared
                        // preferences, where they outlast this activity.
                        LoginUserBean data = response.body().data;
                        SpUtils.putString(LoginActivity.this,"token",data.getToken());
                        SpUtils.putString(LoginActivity.this,"nickname",data.getInfo().getNickname());
                        SpUtils.putString(LoginActivity.this,"redDiamond",data.getInfo().getRedDiamond());
                        SpUtils.putString(LoginActivity.this,"blueDiamond",data.getInfo().getBlueDiamond());
                        SpUtils.putString(LoginActivity.this,"energy",data.getInfo().getEnergy());

                        // Adding the token to OkGo's common params makes each request made after
                        // this point carry a "token" parameter without each caller adding it.
                        HttpParams params = new HttpParams();
                        params.put("token",data.getToken());
                        OkGo.getInstance().addCommonParams(params);

                        // Other subscribers to this code learn of the login through this
                        // broadcast, which is sent before the activity finishes.
                        RxBus.get().send(RxBusCode.RX_BUS_LOGIN_SUCCESS);

                        finish();
                    }

                    @Override
                    public void onError(Response<ApiResponse<LoginUserBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Closes this screen when the login-success code arrives on RxBus, from whichever sender posts
     * it.
     */
    @Subscribe(code = RxBusCode.RX_BUS_LOGIN_SUCCESS)
    public void rxBusEvent(){
        Logger.d("登录成功通知 = ");
        finish();
    }
}
