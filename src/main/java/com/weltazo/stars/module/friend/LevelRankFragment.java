/*
 * Shows a paged, pull-to-refresh list of friends ranked by level, and opens a detail dialog when a
 * friend is tapped. A refresh or load-more gesture changes pageIndex and then calls _getList(). On
 * a first-page reply, _getList() clears mData, reports the total and sum to the callback, and
 * shows either the header or an empty view. Every reply then appends its rows. The same mData list
 * is handed to the adapter, so click positions index into it directly. A tap calls _getToolsLv(),
 * which fetches a tools level and combines it with the row's own fields to fill FriendDialog.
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
import com.weltazo.stars.model.bean.FriendItemBean;
import com.weltazo.stars.model.bean.FriendToolsBean;
import com.weltazo.stars.model.bean.LevelRankBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.FriendDialog;

import java.util.ArrayList;
import java.util.List;

public class LevelRankFragment extends BaseFragment {
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_levelTitle)
    LinearLayout llLevelTitle;

    private LevelRankAdapter mAdapter;
    /**
     * This is the next page to request, and it starts at 1. Refresh resets it, load-more raises
     * it, and a failed load lowers it again.
     */
    private int pageIndex = 1;
    /**
     * The callback is held only in memory, not in the arguments bundle, which is why it is
     * null-checked before use.
     */
    private callBack callBack;
    private List<LevelRankBean.ListsBean> mData;

    public static LevelRankFragment newInstance(callBack callBack) {
        Bundle args = new Bundle();
        LevelRankFragment levelRankFragment = new LevelRankFragment();
        levelRankFragment.callBack = callBack;
        levelRankFragment.setArguments(args);
        return levelRankFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_level;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // mData must remain the list the adapter was built with, because the click handlers look
        // up rows with mData.get(position).
        mData = new ArrayList<>();
        mAdapter = new LevelRankAdapter(mData);
        rvLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLevel.setAdapter(mAdapter);
        // A tap on the avatar area and a tap anywhere else in the row both open the same dialog
        // for that friend.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LevelRankBean.ListsBean item = mData.get(position);
                _getToolsLv(item);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LevelRankBean.ListsBean item = mData.get(position);
                _getToolsLv(item);
            }
        });

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number advances before the request is sent; a failed load steps it back.
                // The finish delay is fixed and does not wait for the response.
                pageIndex++;
                _getList();
                smartLayout.finishLoadMore(300);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting the page to 1 makes _getList() treat the reply as a fresh first page and
                // clear the old rows.
                pageIndex = 1;
                _getList();
                smartLayout.finishRefresh(500);
            }
        });
        // The first data load runs through this call, which fires onRefresh.
        smartLayout.autoRefresh();
    }

    /**
     * The request is keyed by the friend's id. Name, level name, star and level are copied from
     * the tapped row, and only the tools level comes from the reply.
     */
    private void _getToolsLv(LevelRankBean.ListsBean item) {
        OkGo.<ApiResponse<FriendToolsBean>>get("https://api.example/user/friend-tools")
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
                        handleError(response.getException());
                    }
                });
    }

    /**
     * The response is read against the page its request was made for.
     */
    private void _getList() {
        final int page = pageIndex;
        OkGo.<ApiResponse<LevelRankBean>>get("https://api.example/user/friends")
                .tag(this)
                .params("type", 1)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<LevelRankBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<LevelRankBean>> response) {
                        // For example, a refresh sends page 1: the old rows are cleared, the total
                        // and sum are reported, and the header is shown or hidden before
                        // appending. A reply for page 3 only appends.
                        if (page == 1) {
                            mData.clear();
                            if (callBack != null && response.body() != null && response.body().data != null) {
                                callBack.call(response.body().data.getTotal(), response.body().data.getSum());
                            }

                            // A missing body, missing data, null list or empty list all count as
                            // an empty first page. In that case the column header is hidden and
                            // the empty view is set.
                            if (response.body() == null || response.body().data == null || response.body().data.getLists() == null || response.body().data.getLists().size() == 0) {
                                llLevelTitle.setVisibility(View.GONE);
                                mAdapter.setEmptyView(getEmptyView(R.drawable.ic_friend_empty, "暂无内容"));
                            } else {
                                llLevelTitle.setVisibility(View.VISIBLE);
                            }
                        }

                        if (response.body() != null && response.body().data != null) {
                            if (response.body().data.getLists() != null) {
                                mData.addAll(response.body().data.getLists());
                            }
                        }

                        // The whole list is redrawn even when rows were only appended.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<ApiResponse<LevelRankBean>> response) {
                        super.onError(response);
                        // The guard keeps the page from going below 1, so a failed first page
                        // leaves it at 1.
                        if (pageIndex > 1) pageIndex--;
                        handleError(response.getException());
                    }
                });
    }

    /**
     * Receives the total and sum values, passed through as strings, from each successful
     * first-page reply.
     */
    public interface callBack {
        void call(String total, String sum);
    }
}
