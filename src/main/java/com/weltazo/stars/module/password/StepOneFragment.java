/*
 * Takes a new password typed twice and submits it to the reset endpoint. The request carries the
 * hash passed in through the fragment arguments. Validation runs on the confirm tap. On a
 * successful reply it broadcasts the logout bus code, opens login, and finishes the hosting
 * activity. Failures go to the base fragment's error handling.
 */
package com.weltazo.stars.module.password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseFragment;

public class StepOneFragment extends BaseFragment {

    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.et_rePwd)
    AppCompatEditText etRePwd;

    /**
     * The hash is stored under "hash" and read back in onViewClicked; a null hash is stored and
     * sent as null.
     */
    public static StepOneFragment newInstance(String hash) {
        Bundle args = new Bundle();
        args.putString("hash", hash);
        StepOneFragment fragment = new StepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_step_one;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Checks run in order: an empty password, then an empty confirmation, then a mismatch. The
        // first failure shows a toast and nothing is sent; for example "abc" and "abd" reach only
        // the mismatch toast.
        String pwd = etPwd.getEditableText().toString();
        String rePwd = etRePwd.getEditableText().toString();
        if (StringUtils.isEmpty(pwd)) {
            toastShort("密码不能为空");
        } else if (StringUtils.isEmpty(rePwd)) {
            toastShort("请确认密码");
        } else if (!pwd.equals(rePwd)) {
            toastShort("两次密码输入不一致");
        } else {
            // getArguments is non-null when the fragment came from newInstance, which always sets
            // a Bundle.
            _resetPwd(pwd, getArguments().getString("hash"));
        }
    }

    private void _resetPwd(String pwd, String hash) {
        // Tagging with this fragment lets pending requests be found and cancelled by that tag.
        OkGo.<ApiResponse<Object>>post("https://planet.example/user/reset-pwd")
                .tag(this)
                .params("pwd", pwd)
                .params("hash", hash)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // The logout event goes out before login opens and the activity is
                        // finished. The null check covers a reply arriving after the fragment has
                        // left its activity.
                        RxBus.get().send(RxBusCode.RX_BUS_LOGOUT_NEXT);
                        _jumpLogin();
                        if (mActivity != null) {
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        // super.onError runs before handleError, so the callback's own error work
                        // comes first.
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

}
