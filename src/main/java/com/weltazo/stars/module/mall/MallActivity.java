/*
 * Shows the shop: a header with the red-diamond balance read from SharedPreferences, and a list of
 * goods fetched from the shop list endpoint. initView builds the adapter over mData, wires the
 * item child clicks and starts the first load. _getGoods refills that same list in place whenever
 * a request succeeds. Tapping an item's image opens a detail dialog, and tapping its buy button
 * opens a purchase dialog whose dismissal reloads the list.
 */
package com.weltazo.stars.module.mall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.NumberUtils;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.bean.MallBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.mine.exchange.ExchangeActivity;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.dialog.BuyDialog;
import com.weltazo.stars.widgets.dialog.GoodsDetailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */

public class MallActivity extends BaseActivity {


    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.rv_mall)
    RecyclerView rvMall;

    /**
     * Backing list shared with mAdapter; it is only cleared and refilled, never replaced, so the
     * adapter keeps rendering the same instance.
     */
    private List<MallBean.ListBean> mData;
    private MallAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The stored balance has to parse as a double because it goes through Double.parseDouble;
        // a missing key falls back to "0", so the header shows "红钻 " followed by zero as
        // NumberUtils formats it.
        String redDiamond = SpUtils.getString(this, "redDiamond", "0");
        tvRed.setText("红钻 " + NumberUtils.formatNumber(Double.parseDouble(redDiamond)));

        Utils.setCustomFont_YJ(this, tvRed);

        mData = new ArrayList<>();
        mAdapter = new MallAdapter(mData);
        rvMall.setLayoutManager(new LinearLayoutManager(this));
        rvMall.setAdapter(mAdapter);

        // Child clicks arrive here only for the views that MallAdapter.convert registers with
        // addOnClickListener, and position indexes straight into mData.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_gift) {
                    //进入详情
                    GoodsDetailDialog dialog = new GoodsDetailDialog(MallActivity.this);
                    dialog.setId(mData.get(position).getPacket(), mData.get(position).getId())
                            .show();
                } else if (view.getId() == R.id.btn_buy) {
                    //购买
                    BuyDialog buyDialog = new BuyDialog(MallActivity.this);
                    buyDialog.setBuyItem(mData.get(position));
                    buyDialog.show();
                    // Any dismissal, whether a purchase happened or the dialog was cancelled,
                    // triggers a reload of the list.
                    buyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //刷新列表
                            _getGoods();
                        }
                    });
                }
            }
        });

        // First load; the list stays empty until this request succeeds.
        _getGoods();
    }

    private void _getGoods() {
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<ApiResponse<MallBean>>get("https://shop.example/shop/list")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<MallBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<MallBean>> response) {
                        MallBean bean = response.body().data;
                        // A null data object or a null list keeps the previous items on screen
                        // instead of clearing them.
                        if (bean != null && bean.getList() != null) {
                            mData.clear();
                            mData.addAll(bean.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<MallBean>> response) {
                        // The base callback's error handling runs first, then the activity-level
                        // handleError receives the exception.
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get:
                startActivity(ExchangeActivity.class);
                break;
        }
    }
}
