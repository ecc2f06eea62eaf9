/*
 * Second sign-up step: takes phone, code and invite code from its arguments, checks the two
 * password fields, and posts the registration. On success it stores the returned token and user
 * values through SpUtils. It then adds the token as an OkGo common parameter, sends
 * RX_BUS_LOGIN_SUCCESS and finishes the hosting activity.
 */
package com.weltazo.stars.module.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.LoginUserBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;
import com.weltazo.stars.module.base.BaseFragment;

public class RegisterPwdFragment extends BaseFragment {
    @BindView(R.id.et_pwd) AppCompatEditText etPwd;
    @BindView(R.id.et_rePwd) AppCompatEditText etRePwd;

    /**
     * Phone, code and invite code are copied into the arguments as strings, under the keys
     * onViewClicked reads back.
     */
    public static RegisterPwdFragment newInstance(RegisterParams params) {
        Bundle args = new Bundle();
        args.putString("phone",params.getPhone());
        args.putString("code",params.getCode());
        args.putString("inviteCode",params.getInviteCode());
        RegisterPwdFragment fragment = new RegisterPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_register_pwd;
    }

    @Override public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_confirm) public void onViewClicked() {
        // Without arguments the click does nothing. Otherwise the checks run in order (empty
        // password, empty confirmation, then mismatch), and the first one that fails shows a toast
        // and sends no request.
        if (null!=getArguments()){
            String phone = getArguments().getString("phone");
            String code = getArguments().getString("code");
            String inviteCode = getArguments().getString("inviteCode");
            String pwd = etPwd.getEditableText().toString();
            String rePwd = etRePwd.getEditableText().toString();
            if (StringUtils.isEmpty(pwd)){
                toastShort("密码不能为空");
            }else if (StringUtils.isEmpty(rePwd)){
                toastShort("请确认密码");
            }else if (!pwd.equals(rePwd)){
                toastShort("两次密码输入不一致");
            }else {
                _register(phone,code,inviteCode,pwd);
            }
        }
    }
   // 接口对接
    private void _register(String phone, String code, String inviteCode, String pwd) {
        // pwd is sent as both pwd and rePwd, since onViewClicked has already found the two fields
        // equal.
        PostRequest<ApiResponse<LoginUserBean>> request =  OkGo.<ApiResponse<LoginUserBean>>post("https://api.example/index/register")
            .tag(this).params("phone",phone).params("code", code)
            .params("invite_code", inviteCode)
            .params("pwd", pwd)
            .params("rePwd", pwd);

        request.execute(new JsonCallback<ApiResponse<LoginUserBean>>() {
            @Override
            public void onSuccess(Response<ApiResponse<LoginUserBean>> response) {
                LoginUserBean data = response.body().data;
                //  token 和用户信息存储
                SpUtils.putString(getContext(), "token", data.getToken());
                SpUtils.putString(getContext(), "nickname", data.getInfo().getNickname());
                SpUtils.putString(getContext(), "redDiamond", data.getInfo().getRedDiamond());
                SpUtils.putString(getContext(), "blueDiamond", data.getInfo().getBlueDiamond());
                SpUtils.putString(getContext(), "energy", data.getInfo().getEnergy());

              // 配置登录token
                HttpParams params = new HttpParams();
                params.put("token",data.getToken());
                // addCommonParams attaches the token to every later OkGo request in this process,
                // not only to this flow.
                OkGo.getInstance().addCommonParams(params);
                // 广播通知
                RxBus.get().send(RxBusCode.RX_BUS_LOGIN_SUCCESS);
                // The host is RegisterActivity, so finishing it closes both sign-up steps
                // together.
                if (null!=mActivity){
                    mActivity.finish();
                }

            }

            @Override
            public void onError(Response<ApiResponse<LoginUserBean>> response) {
                // The callback's own error handling runs first, then the exception is passed to
                // handleError.
                super.onError(response);
                handleError(response.getException());
            }
        });
    }
}
