/*
 * Final step of a password reset. The fragment carries phone, code and hash from an earlier step
 * in its arguments, checks the two password fields on confirm, and posts all four values to the
 * forget endpoint. On success it shows a toast and finishes the host activity; on failure it
 * passes the exception to handleError. Arguments must be set through newInstance, because the
 * click handler does nothing when getArguments() is null.
 */
package com.weltazo.stars.module.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;

public class ForgetPwdSetFragment extends BaseFragment {
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.et_rePwd)
    AppCompatEditText etRePwd;

    public ForgetPwdSetFragment() {
    }

    /**
     * Stores the three values under the keys "phone", "code" and "hash", which onViewClicked reads
     * back by the same names.
     */
    public static ForgetPwdSetFragment newInstance(String phone, String code, String hash) {
        Bundle args = new Bundle();
        args.putString("phone",phone);
        args.putString("code",code);
        args.putString("hash",hash);
        ForgetPwdSetFragment fragment = new ForgetPwdSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_set_pwd;
    }

    @Override
    public void initUI(View contentView, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Without arguments the click is silently ignored, so a fragment made with the empty
        // constructor never submits.
        if (getArguments()!=null){
            String phone = getArguments().getString("phone");
            String code = getArguments().getString("code");
            String hash = getArguments().getString("hash");

            String pwd = etPwd.getEditableText().toString();
            String rePwd = etRePwd.getEditableText().toString();
            // The checks run in order and stop at the first failure: empty password, then empty
            // confirmation, then mismatch. For example, "abc" and "abd" pass the first two checks
            // and show the mismatch toast. equals is case- and whitespace-sensitive.
            if (StringUtils.isEmpty(pwd)){
                toastShort("密码不能为空");
            }else if (StringUtils.isEmpty(rePwd)){
                toastShort("请确认密码");
            }else if (!pwd.equals(rePwd)){
                toastShort("两次密码输入不一致");
            }else {
                _forget(phone,code,pwd,hash);
            }
        }
    }

    private void _forget(String phone, String code, String pwd, String hash) {
        // tag(this) ties the request to this fragment, so it can be cancelled by that tag.
        OkGo.<ApiResponse<Object>>post("https://api.example/index/forget")
                .tag(this)
                .params("phone",phone)
                .params("code",code)
                .params("pwd",pwd)
                .params("hash",hash)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        toastShort("密码修改成功");
                        // mActivity can be null if the fragment is no longer attached when the
                        // response arrives.
                        if (mActivity!=null)
                            mActivity.finish();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        // super.onError runs first, so JsonCallback's own error handling happens
                        // before handleError.
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }
}
