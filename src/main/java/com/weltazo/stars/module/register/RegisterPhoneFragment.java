/*
 * First sign-up step: collects phone, SMS code and invite code, asks the server to send the code,
 * then verifies it. getCode sends the SMS request. On success it starts a countdown that shows the
 * remaining seconds on the getCode view and re-enables the view at the end. mDisposable holds that
 * countdown so onDestroyView can stop it. A successful check sends RegisterParams on
 * RX_BUS_REGISTER_NEXT so the hosting activity moves on.
 */
package com.weltazo.stars.module.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.weltazo.stars.R;
import com.weltazo.stars.library.helper.RxHelper;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.RegexUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.CodeCheckBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;
import com.weltazo.stars.module.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RegisterPhoneFragment extends BaseFragment {
    @BindView(R.id.et_phone) AppCompatEditText etPhone;
    @BindView(R.id.et_code) AppCompatEditText etCode;
    @BindView(R.id.getCode) TextView getCode;
    @BindView(R.id.et_inviteCode) AppCompatEditText etInviteCode;
    /**
     * Length of the countdown in seconds, which is also the number of ticks taken.
     */
    private int mTime = 60;
    private Disposable mDisposable;

    public static RegisterPhoneFragment newInstance() {
        Bundle args = new Bundle();
        RegisterPhoneFragment fragment = new RegisterPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_register_phone;
    }

    @Override public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Both buttons read the phone and invite code first. Each branch then checks its fields in
     * order and shows a toast for the first one that fails, sending a request only when all pass.
     */
    @OnClick({ R.id.btn_next, R.id.getCode }) public void onViewClicked(View view) {
        String phone = etPhone.getEditableText().toString();
        String inviteCode = etInviteCode.getEditableText().toString();
        switch (view.getId()) {
            case R.id.btn_next:
                String code = etCode.getEditableText().toString();
                if (StringUtils.isEmpty(phone)){
                    toastShort("手机号不能为空");
                }else if (StringUtils.isEmpty(code)){
                    toastShort("验证码不能为空");
                }else if (StringUtils.isEmpty(inviteCode)){
                    toastShort("邀请码不能为空");
                }else {
                   _check(phone,code,inviteCode);
                }

                break;
            case R.id.getCode:
                // An empty phone is reported before the format check, so the format toast appears
                // only for non-empty input.
                if (StringUtils.isEmpty(phone)){
                    toastShort("手机号不能为空");
                }else if (!RegexUtils.isMobileSimple(phone)){
                    toastShort("手机号不合法");
                }else if (StringUtils.isEmpty(inviteCode)){
                    toastShort("邀请码不能为空");
                }else {
                    // 获取验证码
                    getCode(phone,inviteCode);
                }
                break;
            default:
                break;
        }
    }
    //验证码校验
    private void _check(final String phone, final String code, final String inviteCode) {
        // The request is tagged with this fragment so OkGo can cancel it by tag. Phone, code and
        // invite code are sent as query parameters of the GET.
        GetRequest<ApiResponse<CodeCheckBean>> request = OkGo.<ApiResponse<CodeCheckBean>>get(
            "https://api.example/index/check").tag(this).params("phone",phone).params("code",code).params(
            "invite_code",inviteCode);
        request.execute(new JsonCallback<ApiResponse<CodeCheckBean>>() {
            @Override public void onSuccess(Response<ApiResponse<CodeCheckBean>> response) {
                // The hash from the check result travels with the three inputs in RegisterParams
                // to the next step.
                RxBus.get().send(RxBusCode.RX_BUS_REGISTER_NEXT,new RegisterParams(phone,code,inviteCode,response.body().data.getHash()));
            }

            @Override
            public void onError(Response<ApiResponse<CodeCheckBean>> response) {
                super.onError(response);
                handleError(response.getException());
            }
        });

    }
//获取验证码
    private void getCode(String phone, String inviteCode) {
        // The view is made unclickable before the request so repeat taps can't send a second SMS
        // request while one is pending. onError turns it back on, and onSuccess keeps it off until
        // the countdown completes.
        getCode.setClickable(false);
        GetRequest<ApiResponse<Object>> request = OkGo.<ApiResponse<Object>>get("https://api.example/index/send-msg").tag(this).params("phone",phone).params("type",1).params("invite_code",inviteCode);
        request.execute(new JsonCallback<ApiResponse<Object>>() {
            @Override public void onSuccess(Response<ApiResponse<Object>> response) {
                getCode.setClickable(false);
                initCountDown();

            }

            @Override
            public void onError(Response<ApiResponse<Object>> response) {
                super.onError(response);
                getCode.setClickable(true);
                handleError(response.getException());
            }
        });

    }
    private void initCountDown() {
        // interval emits 0, 1, 2 and so on once a second, and take(mTime) stops after 60 values.
        // The map turns tick n into mTime - n, so the label runs from 60 s down to 1 s, and then
        // onComplete restores it.
        Observable.interval(1, TimeUnit.SECONDS).take(mTime).map(new Function<Long, Long>() {
            @Override public Long apply(Long aLong) throws Exception {
                return mTime - aLong;
            }
        }).compose(RxHelper.<Long>rxSchedulerHelper()).subscribe(new Observer<Long>() {
            @Override public void onSubscribe(Disposable d) {
                // Stored so onDestroyView can stop the countdown. Each new countdown overwrites
                // it.
                mDisposable = d;
            }

            @Override public void onNext(Long value) {
                String time = value + " s";
                // getCode is null when the view is not bound, and such ticks are skipped.
                if (null != getCode) {
                    getCode.setText(StringUtils.isEmpty(time) ? "" : time);
                }
            }

            @Override public void onError(Throwable e) {

            }

            // After the last tick the view shows its original label again and accepts clicks.
            @Override public void onComplete() {
                if (null != getCode) {
                    getCode.setText("获取验证码");
                    getCode.setClickable(true);
                }
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The countdown stops with the view it writes to.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
