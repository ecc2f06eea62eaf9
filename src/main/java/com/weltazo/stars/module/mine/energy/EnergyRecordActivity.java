/*
 * Shows the saved energy total and a paged list of energy log entries from the user/log endpoint,
 * requested with type 3. initView builds the list over the shared mData list and loads page 1.
 * Each load-more raises pageIndex before fetching, and onError lowers it again. A page-1 response
 * replaces the list, and an empty page adds an end-of-list footer and stops load-more. A separate
 * listener swaps the toolbar style when the app bar is fully collapsed, and tapping tv_getEnergy
 * opens the share screen.
 */
package com.weltazo.stars.module.mine.energy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.AccountRecordBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.module.share.ShareActivity;
import com.weltazo.stars.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EnergyRecordActivity extends BaseActivity {

    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.rv_energy)
    RecyclerView rvEnergy;
    @BindView(R.id.layout_appbar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tvTitle;
    /**
     * This is the page number sent to the server. It starts at 1 and is changed only by the
     * load-more listener and by onError.
     */
    private int pageIndex = 1;
    private AccountRecordAdapter accountRecordAdapter;
    private TabLayoutOffsetChangeListener mOffsetChangerListener;
    /**
     * The adapter was built over this list, so clearing it or adding to it and then notifying the
     * adapter updates the rows.
     */
    private List<AccountRecordBean.ListBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_energy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initMidTitleToolBar(toolbar, "能量记录", true);
        // The listener is kept in a field so its cached scroll range lives as long as the
        // activity.
        mOffsetChangerListener = new TabLayoutOffsetChangeListener();
        mLayoutAppBar.addOnOffsetChangedListener(mOffsetChangerListener);

        Utils.setCustomFont_YQ(this, tvEnergy);
        // The total shown comes from the saved preference "energy", with "0" as the default, and
        // not from the log request.
        String energy = SpUtils.getString(this, "energy", "0");
        tvEnergy.setText(energy);
        mData = new ArrayList<>();
        accountRecordAdapter = new AccountRecordAdapter(mData);
        rvEnergy.setNestedScrollingEnabled(true);
        rvEnergy.setLayoutManager(new LinearLayoutManager(this));
        rvEnergy.addItemDecoration(new DividerItemDecoration(this));
        rvEnergy.setAdapter(accountRecordAdapter);

        accountRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the request, so _getList sends the next page. For
                // example, after page 1 the first load-more asks for page 2.
                pageIndex++;
                _getList();
            }
        });
        _getList();
    }

    private void _getList() {
        OkGo.<ApiResponse<AccountRecordBean>>get("https://api.example/user/log")
                .tag(this)
                .params("type", 3)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<AccountRecordBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<AccountRecordBean>> response) {
                        // Only a first-page response replaces the list, and later pages are
                        // appended.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        // The load-more state is closed before the body is checked, so a response
                        // with a null body still ends loading.
                        accountRecordAdapter.loadMoreComplete();
                        if (response.body() != null
                                && response.body().data != null
                                && response.body().data.getList() != null) {
                            // pageIndex never drops below 1, so this test reduces to an empty
                            // page. The new footer replaces any earlier one, and load-more is
                            // turned off so no further page is requested.
                            if (pageIndex > 0 && response.body().data.getList().size() == 0) {
                                View view = LayoutInflater
                                        .from(EnergyRecordActivity.this)
                                        .inflate(R.layout.footer_layout, null);
                                accountRecordAdapter.removeAllFooterView();
                                accountRecordAdapter.addFooterView(view);
                                accountRecordAdapter.setEnableLoadMore(false);
                            }

                            // An empty page also reaches this line and adds nothing.
                            mData.addAll(response.body().data.getList());
                            accountRecordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<AccountRecordBean>> response) {
                        super.onError(response);
                        // The failed page is asked for again on the next load-more.
                        accountRecordAdapter.loadMoreFail();
                        // The guard keeps the value at 1 or more. For example, a failure on page 3
                        // sets it to 2, and the next load-more raises it back to 3.
                        if (pageIndex > 1) pageIndex--;
                        handleError(response.getException());
                    }
                });
    }

    @OnClick(R.id.tv_getEnergy)
    public void onViewClicked() {
        startActivity(ShareActivity.class);
    }

    /**
     * 类描述：监听AppBarLayout折叠状态的类
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * The value -1 means the range has not been read yet.
         */
        int mScrollRange = -1;
        /**
         * This is true while the collapsed style is applied, so the restore branch runs once when
         * the bar leaves the collapsed state rather than on every offset.
         */
        boolean isShow = false;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The total range is read on the first callback only and then reused.
            if (mScrollRange == -1) {
                mScrollRange = appBarLayout.getTotalScrollRange();
            }

            // verticalOffset runs from 0 when expanded down to minus the range, so a sum of zero
            // means fully collapsed. For example, with a range of 300 an offset of -300 selects
            // the white background, grey back icon and dark title.
            if ((mScrollRange + verticalOffset) == 0) {
                rlToolbar.setBackgroundResource(R.drawable.bg_white);
                toolbar.setNavigationIcon(R.drawable.icon_back_grey);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                isShow = true;
            } else if (isShow) {
                rlToolbar.setBackgroundResource(R.color.transparent);
                toolbar.setNavigationIcon(R.drawable.icon_back_white);
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                isShow = false;
            }
        }

        /**
         * Puts back the -1 marker so the next offset callback reads the range again.
         */
        public void resetRange() {
            mScrollRange = -1;
        }
    }
}
