/*
 * Tab page that lists the friend energy ranking, paged from the friends endpoint with type 2.
 * SmartRefreshLayout drives loading: autoRefresh in initUI fires onRefresh, which resets to page
 * 1, and load-more requests the next page. Each response clears or extends mData, the list the
 * adapter was built on, and then notifies the adapter. Tapping a row or its avatar fetches that
 * friend's tools level and opens a FriendDialog that combines the row's data with that level.
 * Errors go to the inherited handleError.
 */
package com.weltazo.stars.module.friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.EnergyRankBean;
import com.weltazo.stars.model.bean.FriendItemBean;
import com.weltazo.stars.model.bean.FriendToolsBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.FriendDialog;

import java.util.ArrayList;
import java.util.List;

public class EnergyRankFragment extends BaseFragment {
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_energyTitle)
    LinearLayout rlEnergyTitle;

    private EnergyRankAdapter mAdapter;
    private List<EnergyRankBean.ListsBean> mData;

    /**
     * The 1-based page that the next _getList call requests; onRefresh resets it to 1 and
     * onLoadMore advances it.
     */
    private int pageIndex = 1;

    public static EnergyRankFragment newInstance() {
        Bundle args = new Bundle();
        EnergyRankFragment fragment = new EnergyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_energy;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is built on mData itself, so the clear and addAll in _getList followed by
        // notifyDataSetChanged are what change the rows.
        mData = new ArrayList<>();
        mAdapter = new EnergyRankAdapter(mData);
        rvLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLevel.setAdapter(mAdapter);
        // Both the avatar child click and a whole-row click use position as an index into mData
        // and open the same dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EnergyRankBean.ListsBean item = mData.get(position);
                _getToolsLv(item);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnergyRankBean.ListsBean item = mData.get(position);
                _getToolsLv(item);
            }
        });
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; a failed load steps it back.
                pageIndex++;
                _getList();
                // The loading spinner is closed after a fixed 300 ms whether or not the response
                // has arrived; onRefresh does the same after 500 ms.
                smartLayout.finishLoadMore(300);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                _getList();
                smartLayout.finishRefresh(500);
            }
        });
        // Shows the refresh header and fires onRefresh, which loads page 1 for the first display.
        smartLayout.autoRefresh();
    }

    /**
     * 获取道具等级
     *
     * @param item
     */
    private void _getToolsLv(EnergyRankBean.ListsBean item) {
        // Only the tools level comes from this request, looked up by the friend's id; the dialog's
        // name, level and star are copied from the tapped row.
        OkGo.<ApiResponse<FriendToolsBean>>get("https://api.app-server.example/user/friend-tools")
                .tag(this)
                .params("id", item.getId())
                .execute(new JsonCallback<ApiResponse<FriendToolsBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<FriendToolsBean>> response) {
                        FriendItemBean bean = new FriendItemBean();
                        bean.setName(item.getName());
                        bean.setLv_name(item.getLv_name());
                        bean.setStar(item.getStar());
                        bean.setLv(item.getLv());
                        bean.setToolsLv(response.body().data.getLv());

                        FriendDialog dialog = new FriendDialog(getActivity());
                        dialog.setItem(bean);
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<ApiResponse<FriendToolsBean>> response) {
                        super.onError(response);
                        // On failure no dialog opens; the exception goes to handleError.
                        handleError(response.getException());
                    }
                });
    }

    /**
     * 获取列表数据
     */
    private void _getList() {
        // Sends type 2 and the current pageIndex; the response is read against that page.
        final int page = pageIndex;
        OkGo.<ApiResponse<EnergyRankBean>>get("https://api.app-server.example/user/friends")
                .tag(this)
                .params("type", 2)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<EnergyRankBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<EnergyRankBean>> response) {
                        //如果是第一页，那么需要清除集合
                        if (page == 1) {
                            // Page 1 replaces the list. If that page is empty or missing, the
                            // energy title row is hidden and the empty view shows ic_friend_empty
                            // with "暂无内容".
                            mData.clear();
                            if (response.body() == null || response.body().data == null || response.body().data.getLists() == null || response.body().data.getLists().size() == 0) {
                                rlEnergyTitle.setVisibility(View.GONE);
                                mAdapter.setEmptyView(getEmptyView(R.drawable.ic_friend_empty, "暂无内容"));
                            } else {
                                rlEnergyTitle.setVisibility(View.VISIBLE);
                            }
                        }
                        // Later pages only append: 20 entries on page 2 after 20 on page 1 leave
                        // 40 rows, and an empty later page adds nothing.
                        if (response.body() != null && response.body().data != null && response.body().data.getLists() != null) {
                            mData.addAll(response.body().data.getLists());
                        }
                        // Runs even when nothing was added, so a cleared page 1 is still reflected
                        // on screen.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<ApiResponse<EnergyRankBean>> response) {
                        super.onError(response);
                        if (pageIndex > 1) pageIndex--;
                        handleError(response.getException());
                    }
                });
    }

}
