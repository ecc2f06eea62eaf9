/*
 * Shows one tab's diamond records page by page. newInstance stores the tab index under "position",
 * and initUI sets up the list, the adapter and the refresh and load-more listeners, then issues
 * the first request. _getList asks for pageIndex with a type derived from the index. A first-page
 * response replaces the list, later pages append, and a failure steps the page back. onResume
 * resets to page 1 and reloads.
 */
package com.weltazo.stars.module.mine.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weltazo.stars.R;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.AccountRecordBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.module.mine.energy.AccountRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石记录列表
 */

public class DiamondRecordFragment extends BaseFragment {

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * The adapter holds this same list, which is changed in place and then notified, so it must
     * not be replaced by a new list.
     */
    private List<AccountRecordBean.ListBean> mData;
    /**
     * Pages are counted from 1; 1 means the list is reloaded from the start.
     */
    private int pageIndex = 1;
    private AccountRecordAdapter accountRecordAdapter;

    public static DiamondRecordFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("position", tabIndex);
        DiamondRecordFragment fragment = new DiamondRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_white;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        mData = new ArrayList<>();
        accountRecordAdapter = new AccountRecordAdapter(mData);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        rvList.addItemDecoration(new DividerItemDecoration(mContext));
        rvList.setAdapter(accountRecordAdapter);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request so the request carries the next
                // page; a failed load steps it back.
                pageIndex++;
                _getList();
                // Closes the footer 500 ms later, whether or not the response has arrived.
                smartLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                _getList();
                smartLayout.finishRefresh(500);

            }
        });

        MaterialHeader header = new MaterialHeader(getContext());

        header.setShowBezierWave(false);

        smartLayout.setRefreshHeader(header);
        _getList();

    }

    private void _getList() {

        // Without arguments no request is sent and the list stays as it is.
        if (getArguments() != null) {
            int tabIndex = getArguments().getInt("position", 0);
            int type;
            // Tab 0 maps to type 1; any other index maps to type 2, so tabs 1 and 2 would both ask
            // for type 2.
            if (tabIndex == 0) {
                type = 1;
            } else {
                type = 2;
            }

            // Captured so the callback acts on the page it asked for: if a refresh resets
            // pageIndex while a load-more is in flight, that page-3 response still appends instead
            // of clearing.
            final int page = pageIndex;
            // The tag ties the request to this fragment, so OkGo can cancel it by tag.
            OkGo.<ApiResponse<AccountRecordBean>>get("https://service.example/user/log")
                    .tag(this)
                    .params("type", type)
                    .params("page", pageIndex)
                    .execute(new JsonCallback<ApiResponse<AccountRecordBean>>() {
                        @Override
                        public void onSuccess(Response<ApiResponse<AccountRecordBean>> response) {
                            // The page is the one this request was sent for.
                            if (page == 1) {
                                mData.clear();
                            }
                            // The empty view is set only when the first page returns an empty
                            // list; a null body, data or list leaves it unset.
                            if (page == 1 &&
                                    response.body() != null &&
                                    response.body().data != null &&
                                    response.body().data.getList() != null &&
                                    response.body().data.getList().size() == 0) {
                                accountRecordAdapter.setEmptyView(getEmptyView(R.drawable.ic_account_empty, "暂无记录"));
                            }

                            if (response.body() != null && response.body().data != null) {
                                if (response.body().data.getList() != null) {
                                    mData.addAll(response.body().data.getList());
                                }
                            }
                            // Runs even when nothing was added, so a first-page response still
                            // clears stale rows from the screen.
                            accountRecordAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onError(Response<ApiResponse<AccountRecordBean>> response) {
                            super.onError(response);
                            // If a load-more that raised pageIndex from 2 to 3 fails, pageIndex
                            // goes back to 2 and the next load-more asks for page 3 again. It
                            // never drops below 1.
                            if (pageIndex > 1) pageIndex--;
                            handleError(response.getException());
                        }
                    });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, replacing whatever pages were loaded
        // before.
        pageIndex = 1;
        _getList();
    }
}
