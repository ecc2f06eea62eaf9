/*
 * Lists one category of prizes in pages, with pull-to-refresh, load-more and actions on each row.
 * The category comes from the "position" argument set by newInstance. _getList requests that
 * category with the current pageIndex: page 1 replaces mData, and later pages append to it. mData
 * is also the adapter's backing list, so each change is followed by notifyDataSetChanged. Tapping
 * a row's button may open a dialog that cancels the prize or shows card details.
 */
package com.weltazo.stars.module.prize;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.ClipboardUtils;
import com.weltazo.stars.model.bean.MyPrizeBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.BasicDialog;
import com.weltazo.stars.widgets.dialog.ConfirmListenerInterface;

import java.util.ArrayList;
import java.util.List;

public class MyPrizeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private MyPrizeAdapter mAdapter;
    private List<MyPrizeBean.ListsBean> mData;

    /**
     * One-based page number. It is shared by refresh, load-more, cancel and the error path of
     * _getList.
     */
    private int pageIndex = 1;
    /**
     * Category index sent as the "type" request parameter.
     */
    private int position;

    /**
     * Stores the category in the arguments bundle, which keeps it when the fragment is recreated.
     */
    public static MyPrizeItemFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MyPrizeItemFragment fragment = new MyPrizeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        position = getArguments().getInt("position", 0);
        mData = new ArrayList<>();
        mAdapter = new MyPrizeAdapter(mData);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the tapped row index, not the category field of the same name.
                int orderStatus = mData.get(position).getStatus();
                if (orderStatus == 1) {
                    new BasicDialog(getActivity()).setTitle("取消奖品").setContent("取消不补发，红钻返还原账号 \n 您确定取消奖品吗?").setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            // Cancels by order number. On success, _cancelReward reloads from page
                            // 1.
                            _cancelReward(mData.get(position).getNo());
                        }
                    }).show();
                } else if (orderStatus == 2) {
                    // This request's result is not used. The dialog shows the card number and
                    // password already held in the row data.
                    _getCard(mData.get(position).getNo());
                    // cardText is effectively final, which lets the listener below capture it.
                    String cardText = "卡号：" + mData.get(position).getCard_no() + "    \n密码：" + mData.get(position).getCard_pwd();
                    new BasicDialog(getActivity()).setTitle("提取话费卡").setContent(cardText).setCancel("确定").setConfirm("复制").setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            ClipboardUtils.copyText(cardText);
                            toastShort("复制成功");
                        }
                    }).show();

                } else if (orderStatus == 3) {
                    // Status 3 shows the same card dialog. Copying here shows no toast.
                    String cardText = "卡号：" + mData.get(position).getCard_no() + "\n密码：" + mData.get(position).getCard_pwd();
                    new BasicDialog(getActivity()).setTitle("提取话费卡").setContent(cardText).setCancel("确定").setConfirm("复制").setListener(new ConfirmListenerInterface() {
                        @Override
                        public void confirm() {
                            ClipboardUtils.copyText(cardText);
                        }
                    }).show();
                }
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex advances before the request; a failed load steps it back.
                pageIndex++;
                // pageIndex goes up before the call. For example, from page 2 it requests page 3;
                // if that fails, onError steps back to 2, so the next load-more asks for 3 again.
                _getList();
                // Ends the load-more indicator after 300 ms without waiting for the response.
                smartLayout.finishLoadMore(300);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                _getList();
                smartLayout.finishRefresh(300);
            }
        });
        // First load for this tab, with pageIndex still 1.
        _getList();

    }

    private void _getCard(String no) {
        // Tagging with the fragment lets OkGo cancel its requests by that tag.
        OkGo.<ApiResponse<Object>>get("https://api.example/user/get-card")
                .tag(this)
                .params("no", no)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ApiResponse<Object>> response) {

                    }
                });
    }

    private void _cancelReward(String no) {
        OkGo.<ApiResponse<Object>>get("https://api.example/user/cancell-award")
                .tag(this)
                .params("no", no)
                .execute(new JsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ApiResponse<Object>> response) {
                        toastShort("取消成功");
                        // Reloads from page 1 so the cancelled row shows its new status; pages
                        // beyond the first are dropped.
                        pageIndex = 1;
                        _getList();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }

    private void _getList() {
        // Saves the requested page so that onSuccess treats the response as the page it asked for,
        // even if pageIndex changes meanwhile.
        final int page = pageIndex;
        OkGo.<ApiResponse<MyPrizeBean>>get("https://api.example/user/reward-list")
                .tag(this)
                .params("type", position)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<MyPrizeBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ApiResponse<MyPrizeBean>> response) {
                        // Only the first page clears old rows. When it comes back with no list or
                        // an empty list, the empty view is set.
                        if (page == 1) {
                            mData.clear();
                            if (response.body().data == null || response.body().data.getLists() == null || response.body().data.getLists().size() == 0) {
                                mAdapter.setEmptyView(getEmptyView(R.drawable.ic_friend_empty, "暂无记录"));
                            }
                        }
                        // A null body data or list on a later page adds nothing, but the adapter
                        // is still notified.
                        if (response.body().data != null && response.body().data.getLists() != null) {
                            mData.addAll(response.body().data.getLists());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<ApiResponse<MyPrizeBean>> response) {
                        super.onError(response);
                        // Steps back only pages reached by load-more. A failed first page leaves
                        // pageIndex at 1.
                        if (pageIndex > 1) pageIndex--;
                        handleError(response.getException());
                    }
                });
    }


}
