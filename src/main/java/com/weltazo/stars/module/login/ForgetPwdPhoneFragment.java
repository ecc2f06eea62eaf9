/*
 * First step of password recovery. The getCode button validates the phone and asks the server to
 * send a code, then runs a 60-second countdown on that button. btn_next sends the phone and code
 * to the check endpoint; on success it posts them, with the returned hash, over RxBus so that
 * ForgetPwdActivity moves on. Both buttons route through onViewClicked, which switches on the
 * clicked view's id, and onDestroyView stops the countdown through the stored Disposable.
 */
package com.weltazo.stars.module.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

/**
 * @Function : 忘记密码
 */
public class ForgetPwdPhoneFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.getCode)
    TextView getCode;

    /**
     * Countdown length in seconds. It is also the first number shown, because the map subtracts
     * the tick index from it.
     */
    private int mTime = 60;
    /**
     * Holds only the most recent countdown's subscription, which onDestroyView disposes.
     */
    private Disposable mDisposable;

    public static ForgetPwdPhoneFragment newInstance() {
        // The fragment takes no parameters, so the arguments bundle stays empty.
        Bundle args = new Bundle();

        ForgetPwdPhoneFragment fragment = new ForgetPwdPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_phone;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_next, R.id.getCode})
    public void onViewClicked(View view) {
        // Read once, before the switch, because both buttons need the phone.
        String phone = etPhone.getEditableText().toString();
        switch (view.getId()) {
            case R.id.btn_next:
                // This branch checks the phone only for emptiness, not the mobile pattern the
                // getCode branch applies; the server check is left to decide the rest.
                String code = etCode.getEditableText().toString();

                if (StringUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                } else if (StringUtils.isEmpty(code)) {
                    toastShort("验证码不能为空");
                } else {
                    // The request runs asynchronously. Moving to the next step happens only in its
                    // success callback, through RxBus.
                    _check(phone, code);
                }
                break;
            case R.id.getCode:
                if (StringUtils.isEmpty(phone)) {
                    toastShort("手机号不能为空");
                } else if (!RegexUtils.isMobileSimple(phone)) {
                    toastShort("手机号不合法");
                } else {
                    getCode(phone);
                }
                break;
        }

    }

    /**
     * The request is tagged with this fragment so it can be cancelled by tag. On success, phone,
     * code and the returned hash go over RxBus code RX_BUS_FORGET_PWD_NEXT, which ForgetPwdActivity listens for.
     */
    private void _check(String phone, String code) {
        OkGo.<ApiResponse<CodeCheckBean>>get("https://api.example/index/check")
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<ApiResponse<CodeCheckBean>>() {

                    @Override
                    public void onSuccess(Response<ApiResponse<CodeCheckBean>> response) {
                        // The hash comes from the response body's data and travels with phone and
                        // code into the next step's fragment.
                        RxBus.get().send(RxBusCode.RX_BUS_FORGET_PWD_NEXT, new RegisterParams(phone, code, response.body().data.getHash()));
                    }

                    @Override
                    public void onError(Response<ApiResponse<CodeCheckBean>> response) {
                        // super.onError runs before handleError, so the callback's own error
                        // handling comes first.
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }


    private void getCode(String phone) {
        // Disabled before the request goes out, so taps while it is in flight don't send a second
        // code.
        getCode.setClickable(false);
        OkGo.<String>get("https://api.example/index/send-msg")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The button stays disabled from the send to the countdown's end. A
                        // failed send makes it clickable again for a retry.
                        initCountDown();
                        getCode.setClickable(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        getCode.setClickable(true);
                        handleError(response.getException());
                    }
                });
    }

    private void initCountDown() {
        // interval emits 0, 1, 2 and so on, one value per second, with the first after one second;
        // take(mTime) stops it after 60 ticks. The map turns tick 0 into 60 and tick 59 into 1,
        // and then onComplete fires.
        Observable.interval(1, TimeUnit.SECONDS).take(mTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mTime - aLong;
                    }
                })
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that onDestroyView can cancel a countdown that is still
                        // running.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        String time = value + " s";
                        // getCode is null once the view bindings are cleared, and the check skips
                        // the write in that case.
                        if (getCode != null) getCode.setText(StringUtils.isEmpty(time) ? "" : time);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When the count ends, the label returns to its prompt and the button can
                        // request a new code.
                        if (getCode != null) {
                            getCode.setText("获取验证码");
                            getCode.setClickable(true);
                        }
                    }


                });
    }

    @Override
    public void onDestroyView() {
        // The view is torn down first, then the countdown is stopped.
        super.onDestroyView();
        // The countdown stops with the view it writes to.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
