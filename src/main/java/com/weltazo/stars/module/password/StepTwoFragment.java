/*
 * Verifies the account's phone number by SMS code as the first step of the password change. On
 * view creation it reads the stored phone, shows it through phoneNoHide, and requests a code at
 * once. A successful send starts a countdown on the get-code label. When the code input reports
 * completion, the code is checked, and the returned hash is posted on the bus for
 * ChangePwdActivity to move to the next step. mDisposable links the countdown to onDestroyView,
 * which stops it. The get-code label stays unclickable from each request until its error reply or
 * the end of its countdown.
 */
package com.weltazo.stars.module.password;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.weltazo.stars.library.utils.RegexFormatUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.CodeCheckBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.event.RegisterParams;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.InputCodeLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class StepTwoFragment extends BaseFragment {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.inputCode)
    InputCodeLayout inputCode;

    /**
     * Read once in initUI and reused when the user taps to resend.
     */
    private String phone;
    /**
     * Number of one-second ticks in a countdown, and also the first value shown.
     */
    private int mTime = 60;
    /**
     * Set when a countdown subscribes; only the latest countdown is kept.
     */
    private Disposable mDisposable;

    public static StepTwoFragment newInstance() {
        Bundle args = new Bundle();
        StepTwoFragment fragment = new StepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_step_two;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        // Defaults to an empty string when no phone is stored.
        phone = SpUtils.getString(mContext, "phone","");
        String formatPhone = RegexFormatUtils.phoneNoHide(phone);
        tvTip.setText(getString(R.string.change_pwd_tip2, formatPhone));

        // Runs each time the view is created, so returning to this view sends another code.
        _getCode(phone);

        inputCode.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String code) {
                // 取固定手机号码
                if (getArguments() != null) {
                    String phone = SpUtils.getString(mContext, "phone","");
                    _check(phone,code);
                }
            }
        });
    }

    private void _check(String phone,String code) {
        OkGo.<ApiResponse<CodeCheckBean>>get("https://planet.example/index/check")
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<ApiResponse<CodeCheckBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<CodeCheckBean>> response) {
                        // ChangePwdActivity subscribes to this code and opens the password step
                        // with the hash from the reply's data.
                        RxBus.get().send(RxBusCode.RX_BUS_CHANGE_PWD_CONFIRM, new RegisterParams(
                                response.body().data.getHash()));
                    }

                    @Override
                    public void onError(Response<ApiResponse<CodeCheckBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    private void initCountDown() {
        // interval emits 0, 1, 2 and so on, one per second, with the first after one second.
        // take(60) stops after 60 values, and map turns them into 60, 59 down to 1. The label
        // therefore reads "60 s" through "1 s", then onComplete restores it.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(mTime)
                .map(aLong -> mTime - aLong)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                        String s = aLong + " s";
                        // The label can be null once the view binding is cleared, so ticks after
                        // that change nothing.
                        if (tvGetCode != null) {
                            tvGetCode.setText(StringUtils.isEmpty(s) ? "" : s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                        // Restores the label text and makes it clickable again so the user can
                        // request a new code.
                        if (tvGetCode != null) {
                            tvGetCode.setText("获取验证码");
                            tvGetCode.setClickable(true);
                        }
                    }
                });

    }

    @OnClick(R.id.tv_getCode)
    public void onViewClicked() {
        // Reachable only while the label is clickable, which excludes a pending request and a
        // running countdown.
        _getCode(phone);
    }

    private void _getCode(String phone) {
        // Disabled before the request so repeated taps cannot send several codes while one is
        // pending.
        tvGetCode.setClickable(false);
        OkGo.<String>get("https://planet.example/index/send-msg")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        tvGetCode.setClickable(false);
                        // The countdown starts only after the server accepts the send.
                        initCountDown();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Re-enabled on failure so the user can retry at once, without waiting out
                        // a countdown.
                        tvGetCode.setClickable(true);
                        handleError(response.getException());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // mDisposable is null when no send has succeeded yet, so no countdown exists to stop.
        super.onDestroyView();
        // The countdown stops with the view it writes to.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
