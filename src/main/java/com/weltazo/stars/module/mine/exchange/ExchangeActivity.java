/*
 * Lets the user pick one blue-to-red diamond exchange option and confirm it. initView shows the
 * saved balances, builds the option list over the shared mData list, and fetches the options.
 * Checkbox taps move the checked mark, and ExchangeAdapter records the checked row's position
 * while binding it. The confirm button reads that position, asks in a dialog, then calls the
 * exchange endpoint with the option id. On success it shows the result and sends
 * RX_BUS_CODE_ACCOUNT_CALL.
 */
package com.weltazo.stars.module.mine.exchange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.library.utils.NumberUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.ExchangeListBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.dialog.BasicDialog;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;
import com.weltazo.stars.widgets.dialog.SingleBtnDialog;

import java.util.ArrayList;
import java.util.List;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.tv_diamond_blue)
    TextView tvDiamondBlue;
    @BindView(R.id.tv_diamond_blue2)
    TextView tvDiamondBlue2;
    @BindView(R.id.tv_diamond_red)
    TextView tvDiamondRed;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ExchangeAdapter mAdapter;
    /**
     * The adapter reads this same list, so changes here followed by a notify redraw the rows.
     */
    private List<ExchangeListBean.ListsBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "兑换红钻", true);
        Utils.setCustomFont_YQ(this, tvDiamondBlue, tvDiamondBlue2, tvDiamondRed);
        String blue = SpUtils.getString(this, "blueDiamond", "0");
        Utils.formatBlue(blue, tvDiamondBlue, tvDiamondBlue2);
        String red = SpUtils.getString(this, "redDiamond", "0");
        // The saved string is parsed with Double.parseDouble, so a stored value that is not
        // numeric throws here.
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(red)));
        mData = new ArrayList<>();
        mAdapter = new ExchangeAdapter(mData);
        rvExchange.setLayoutManager(new LinearLayoutManager(this));
        rvExchange.addItemDecoration(new DividerItemDecoration(this));
        rvExchange.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_default:
                        // getmSelectedPos reflects the last checked row that was bound. Picking a
                        // new row unchecks the old one and redraws both. For example, moving from
                        // row 0 to row 2 redraws rows 0 and 2, and rebinding row 2 sets the
                        // selected position to 2.
                        if (mAdapter.getmSelectedPos() != position) {
                            int oldPos = mAdapter.getmSelectedPos();
                            mData.get(oldPos).setChecked(false);
                            mAdapter.notifyItemChanged(oldPos);

                            mData.get(position).setChecked(true);
                            mAdapter.notifyItemChanged(position);
                        } else { //重复点击
                            // Tapping the already checked box toggles the CheckBox off on screen.
                            // The item is therefore forced back to checked and redrawn, so one
                            // option always stays selected.
                            mData.get(position).setChecked(true);
                            mAdapter.notifyItemChanged(position);
                        }
                        break;

                }
            }
        });
        _getList();
    }

    private void _getList() {
        OkGo.<ApiResponse<ExchangeListBean>>get("https://api.example/user/exchange-list")
                .tag(this).execute(new JsonCallback<ApiResponse<ExchangeListBean>>() {
            @Override
            public void onSuccess(Response<ApiResponse<ExchangeListBean>> response) {
                if (response.body() != null
                        && response.body().data != null
                        && response.body().data.getLists() != null
                        && response.body().data.getLists().size() > 0) {
                    // Options are appended, and this fetch runs once from initView. Checking the
                    // first option matches the adapter's starting selected position of 0.
                    mData.addAll(response.body().data.getLists());
                    mData.get(0).setChecked(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<ApiResponse<ExchangeListBean>> response) {
                super.onError(response);
                handleError(response.getException());
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        final int selectedPos = mAdapter.getmSelectedPos();
        // The size check skips the dialog while no options have loaded. With a selected position
        // of 0 and an empty list, 0 > 0 is false.
        if (mData != null && mData.size() > selectedPos) {
            final String redDiamond = mData.get(selectedPos).getRedDiamond();
            final String blueDiamond = mData.get(selectedPos).getBlueDiamond();
            new BasicDialog(this)
                    .setContent(getString(R.string.exchange_dialog_content, "" + blueDiamond, "" + redDiamond))
                    .setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            // selectedPos was captured when the button was tapped, so the exchange
                            // uses that option even if the checkbox selection changes while the
                            // dialog is open.
                            _exchange(selectedPos);
                        }
                    }).show();
        }
    }

    private void _exchange(final int selectedPos) {
        // Only the option id is sent, and the amounts are not part of the request.
        OkGo.<ApiResponse<Object>>get("https://api.example/user/exchange")
                .tag(this)
                .params("id", mData.get(selectedPos).getId())
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<Object>> response) {
                        new SingleBtnDialog(ExchangeActivity.this)
                                .setContent(getString(R.string.exchange_dialog_success, "" + mData.get(selectedPos).getRedDiamond()))
                                .show();
                        // The balances shown here are not updated directly. They refresh only when
                        // event RX_BUS_CODE_ACCOUNT_REFRESH arrives.
                        RxBus.get().send(RxBusCode.RX_BUS_CODE_ACCOUNT_CALL);
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Runs on bus code RX_BUS_CODE_ACCOUNT_REFRESH. It re-reads both balances from preferences, so the sender must have
     * saved them first.
     */
    @Subscribe(code = RxBusCode.RX_BUS_CODE_ACCOUNT_REFRESH)
    public void rxBusEvent() {
        Logger.d("账户更新 = ");
        // Both balances fall back to "0" when no value is saved.
        String red = SpUtils.getString(ExchangeActivity.this, "redDiamond", "0");
        tvDiamondRed.setText(NumberUtils.formatNumber(Double.parseDouble(red)));
        String blue = SpUtils.getString(ExchangeActivity.this, "blueDiamond", "0");
        Utils.formatBlue(blue, tvDiamondBlue, tvDiamondBlue2);
    }
}
