/*
 * Runs the Alipay withdrawal tab. On setup it loads the type 2 withdraw options and shows one of
 * two panels: the bind prompt if the response has no Alipay account, or the account details with
 * an amount picker. Picking an option in WithDrawDialog stores it in checkBean, and confirm asks
 * again in BasicDialog before _withdraw sends that option's id and amount. A successful withdrawal
 * clears the choice, shows a result dialog, broadcasts RX_BUS_CODE_ACCOUNT_CALL and reloads. The
 * bind-success event from BindAliActivity also reloads. Each load clears and refills the same
 * lists instance in place; it never replaces it.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;
import com.weltazo.stars.model.bean.WithdrawBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.BasicDialog;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.WithDrawDialog;
import com.weltazo.stars.widgets.dialog.WithDrawSuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class ALiWithDrawFragment extends BaseFragment {


    @BindView(R.id.tv_aliTip)
    TextView tvAliTip;
    @BindView(R.id.ll_notBind)
    LinearLayout llNotBind;
    @BindView(R.id.tv_name_right_text)
    TextView tvNameRightText;
    @BindView(R.id.tv_no_right_text)
    TextView tvNoRightText;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_money_right_text)
    TextView tvMoneyRightText;
    /**
     * Options from the last successful load. It is created once in initUI and afterwards only
     * cleared and refilled, so the reference handed to WithDrawDialog is always the one loads
     * update.
     */
    private List<WithdrawBean.ListsBean> lists;
    /**
     * Option picked in WithDrawDialog. It is null before the first pick and again after a
     * successful withdrawal, and the confirm click stops while it is null.
     */
    private WithdrawBean.ListsBean checkBean;

    /**
     * The arguments bundle is empty; the fragment takes no inputs.
     */
    public static ALiWithDrawFragment newInstance() {
        Bundle args = new Bundle();
        ALiWithDrawFragment fragment = new ALiWithDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_alipay;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        int blueDiamond = Double.valueOf(SpUtils.getString(getContext(), "blueDiamond", "0").trim()).intValue();
        // Starts in the placeholder state with grey hint text, which the success handler in
        // _withdraw restores.
        tvMoneyRightText.setText("请选择提现金额");
        tvMoneyRightText.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
        // Must exist before _getData, because its callback clears and fills this list.
        lists = new ArrayList<>();
        _getData();
    }

    /**
     * Loads options of type 2, the same type _withdraw sends. The request is tagged with this
     * fragment.
     */
    private void _getData() {
        OkGo.<ApiResponse<WithdrawBean>>get("https://api.example/user/withdraw-list")
                .tag(this)
                .params("type", 2)
                .execute(new JsonCallback<ApiResponse<WithdrawBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<WithdrawBean>> response) {
                        // A response with null data leaves both the list and the visible panel as
                        // they were.
                        if (response.body().data != null) {
                            lists.clear();
                            // Because clear runs first, a null option list leaves the list empty
                            // rather than keeping old entries.
                            if (response.body().data.getLists() != null) {
                                lists.addAll(response.body().data.getLists());
                            }
                            WithdrawBean withdrawBean = response.body().data;
                            //是否绑定账号
                            if (StringUtils.isEmpty(withdrawBean.getAlipay_account())) {
                                svRoot.setVisibility(View.GONE);
                                llNotBind.setVisibility(View.VISIBLE);
                            } else {
                                svRoot.setVisibility(View.VISIBLE);
                                llNotBind.setVisibility(View.GONE);
                                tvNameRightText.setText(withdrawBean.getRealName());
                                tvNoRightText.setText(withdrawBean.getAlipay_account());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<WithdrawBean>> response) {
                        super.onError(response);
                        // Errors go to the base class handler; the panels keep whatever state they
                        // had.
                        handleError(response.getException());
                    }
                });
    }

    @OnClick({R.id.tv_bind, R.id.tv_money_right_text, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Opens the bind screen. This fragment learns of the result only through the RxBus
                // event handled in rxBusEvent.
                startActivity(new Intent(getContext(), BindAliActivity.class));
                break;
            case R.id.tv_money_right_text:
                // A fresh dialog is built on each tap from the current lists, which is empty if no
                // load has succeeded.
                WithDrawDialog dialog = new WithDrawDialog(getActivity());
                dialog.setLists(lists).setListener(new WithDrawDialog.ConfirmListener() {
                    @Override
                    public void confirm(WithdrawBean.ListsBean bean) {
                        checkBean = bean;
                        // Shows the chosen BlueDiamond value followed by 元, e.g. 50 becomes 50元,
                        // in dark text to mark that a real choice replaced the hint.
                        tvMoneyRightText.setText(checkBean.getBlueDiamond() + "元");
                        tvMoneyRightText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    }
                }).show();
                break;
            case R.id.tv_confirm:
                // With no option chosen, only a toast is shown and no dialog or request follows.
                if (checkBean == null) {
                    toastShort("请输入提现金额");
                    break;
                }
                // The request is sent only from this dialog's confirm callback, so dismissing it
                // keeps checkBean as chosen.
                BasicDialog basicDialog = new BasicDialog(getActivity());
                basicDialog.setContent("蓝钻存量越低等级越低\n是否确认提现？")
                        .setListener(new ConfirmListenerInterface() {
                            @Override
                            public void confirm() {
                                _withdraw();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends type 2, the chosen option's id, and its BlueDiamond value as money. This relies on
     * checkBean being non-null, which the confirm click checks before showing the dialog.
     */
    private void _withdraw() {
        OkGo.<ApiResponse<Object>>get("https://api.example/user/withdraw")
                .tag(this)
                .params("type", 2)
                .params("id", checkBean.getId())
                .params("money", checkBean.getBlueDiamond())
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        // Returns the amount field to its placeholder state and drops the choice,
                        // so the next withdrawal needs a fresh pick.
                        tvMoneyRightText.setText("请选择提现金额");
                        tvMoneyRightText.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                        checkBean = null;
                        WithDrawSuccessDialog dialog = new WithDrawSuccessDialog(getActivity());
                        // true selects the success form of the dialog, and the server's msg
                        // becomes its text.
                        dialog.setContent(true, response.body().msg).show();
                        // Broadcasts RX_BUS_CODE_ACCOUNT_CALL to other subscribers before this
                        // screen reloads its own options.
                        RxBus.get().send(RxBusCode.RX_BUS_CODE_ACCOUNT_CALL);

                        //刷新数据
                        _getData();
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        // On failure checkBean stays set, so the user can confirm again with the
                        // same choice. The dialog shows the exception message in its failure form.
                        WithDrawSuccessDialog dialog = new WithDrawSuccessDialog(getActivity());
                        dialog.setContent(false, response.getException().getMessage()).show();
                    }
                });
    }

    /**
     * BindAliActivity sends RX_BUS_CODE_ALI_BIND_SUCCESS after a successful bind. Reloading here switches the view from
     * the bind prompt to the account details.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ALI_BIND_SUCCESS)
    public void rxBusEvent() {
        Logger.d("支付宝账号添加成功 = ");
        _getData();

    }
}
