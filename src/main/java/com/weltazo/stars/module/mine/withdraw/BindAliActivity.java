/*
 * One click handler serves both buttons. On each click it reads the three text fields and runs the
 * same four checks; confirm also needs a code. The code button is disabled from the send until a
 * countdown of mTime ticks completes, and onDestroy disposes the subscription held in mDisposable.
 * After a successful bind the activity finishes, and ALiWithDrawFragment reloads when the event
 * arrives.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.helper.RxHelper;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.library.widgets.LastInputEditText;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Binds an Alipay account. It checks the inputs, requests an SMS code for the stored phone, then
 * submits the account, name and code. On success it sends event RX_BUS_CODE_ALI_BIND_SUCCESS.
 */
public class BindAliActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account_right_text)
    LastInputEditText etAccountRightText;
    @BindView(R.id.et_reaccount_right_text)
    LastInputEditText etReaccountRightText;
    @BindView(R.id.et_name_right_text)
    LastInputEditText etNameRightText;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_code_right_text)
    LastInputEditText etCodeRightText;
    /**
     * Countdown length in seconds, used both as the tick count and as the first value shown, so
     * the label runs from 60 s down to 1 s.
     */
    private int mTime = 60;
    /**
     * Subscription of the latest countdown, set in onSubscribe. It stays null until a countdown
     * starts.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWhiteBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "添加支付宝账号", true);
    }

    @OnClick({R.id.tv_getcode, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The fields are read on every click, for either button, so the checks always see the
        // current text.
        String account = etAccountRightText.getEditableText().toString();
        String reAccount = etReaccountRightText.getEditableText().toString();
        String name = etNameRightText.getEditableText().toString();


        switch (view.getId()) {
            case R.id.tv_getcode:
                // Checks run in order and stop at the first failure with one toast: account,
                // repeated account, equality, then name.
                if (StringUtils.isEmpty(account)) {
                    toastShort("支付宝账号不能为空");
                    break;
                }
                if (StringUtils.isEmpty(reAccount)) {
                    toastShort("确认账号不能为空");
                    break;
                }
                // equals compares exactly, so any difference in spacing or case counts as a
                // mismatch.
                if (!account.equals(reAccount)) {
                    toastShort("两次账号输入不一致");
                    break;
                }
                if (StringUtils.isEmpty(name)) {
                    toastShort("收款人姓名不能为空");
                    break;
                }
                // The code goes to the phone number stored in preferences, not to anything typed
                // on this screen.
                _getCode(SpUtils.getString(mContext, "phone", ""));
                break;
            case R.id.tv_confirm:
                // Confirm repeats the four checks, because the fields can change after the code
                // was requested, and then also requires the code.
                String code = etCodeRightText.getEditableText().toString();
                if (StringUtils.isEmpty(account)) {
                    toastShort("支付宝账号不能为空");
                    break;
                }
                if (StringUtils.isEmpty(reAccount)) {
                    toastShort("确认账号不能为空");
                    break;
                }
                if (!account.equals(reAccount)) {
                    toastShort("两次账号输入不一致");
                    break;
                }
                if (StringUtils.isEmpty(name)) {
                    toastShort("收款人姓名不能为空");
                    break;
                }

                if (StringUtils.isEmpty(code)) {
                    toastShort("验证码不能为空");
                    break;
                }

                // The repeated account is only compared; it is not sent.
                _bindALi(account,name,code);
                break;
            default:
                break;
        }
    }

    /**
     * Sends account, realName and code as parameters of a GET request.
     */
    private void _bindALi(String account,String realName,String code) {
        OkGo.<ApiResponse<Object>>get("https://api.example/user/bind-alipay")
                .tag(this)
                .params("account",account)
                .params("realName",realName)
                .params("code",code)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // The event is sent before finish so that the withdraw tab reloads and
                        // swaps its bind prompt for the account details.
                        RxBus.get().send(RxBusCode.RX_BUS_CODE_ALI_BIND_SUCCESS);
                        finish();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    private void _getCode(String phone) {
        // Disabled before the request, so another tap cannot send a second SMS while this one is
        // pending.
        tvGetcode.setClickable(false);
        OkGo.<ApiResponse<Object>>get("https://api.example/index/send-msg")
                .tag(this)
                .params("phone", phone)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // The button stays disabled from the send to the countdown's end; a failed
                        // send makes it usable again.
                        tvGetcode.setClickable(false);
                        initCountDown();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        // After a failed send the button is usable again at once, with no
                        // countdown.
                        tvGetcode.setClickable(true);
                        handleError(response.getException());
                    }
                });
    }

    private void initCountDown() {
        // interval emits 0, 1, 2 and so on once a second, take(mTime) stops after 60 items, and
        // map turns them into 60, 59 … 1. The label therefore counts down and completes after
        // about 60 seconds.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(mTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mTime - aLong;
                    }
                })
                .compose(RxHelper.<Long>rxSchedulerHelper())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        String time = value + " s";
                        // tvGetcode is nulled by the view binding's unbind, so each update checks
                        // it first.
                        if (tvGetcode != null) {
                            tvGetcode.setText(StringUtils.isEmpty(time) ? "" : time);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completion restores the label and makes the button clickable, ending the
                        // disabled period that began in _getCode.
                        if (tvGetcode != null) {
                            tvGetcode.setText("获取验证码");
                            tvGetcode.setClickable(true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen it writes to.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
