/*
 * Screen of gift activity tabs. It fetches the tab list from the activity/types endpoint and, only
 * when the reply holds at least one tab, builds a one-row grid with a column per tab. It then
 * shows the first tab's description and time and loads a TaskItemFragment for that tab's id into
 * fl_container. Tapping a different tab moves the selection in GiftTaskTabAdapter, updates both
 * text views and swaps in a fragment for the new id. mData is the same list instance the adapter
 * holds, so it is filled in place.
 */
package com.weltazo.stars.module.task;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.GiftTabBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftTaskActivity extends BaseActivity {

    @BindView(R.id.rv_giftTab)
    RecyclerView rvGiftTab;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_timeDesc)
    TextView tvTimeDesc;


    /**
     * Backing list shared with the adapter; it must stay the same instance for
     * notifyDataSetChanged to show new tabs.
     */
    private List<GiftTabBean.ListBean> mData;
    private GiftTaskTabAdapter giftTaskTabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_gift;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is made here but attached to the RecyclerView only in _initAdapter, after
        // tabs have arrived.
        mData = new ArrayList<>();
        giftTaskTabAdapter = new GiftTaskTabAdapter(mData);
        _getTabs();
    }

    private void _initAdapter() {
        // Span count equals tab count, so all tabs fit one row; for example, 4 tabs give 4
        // columns. This runs only after a non-empty reply, so the count is at least 1.
        rvGiftTab.setLayoutManager(new GridLayoutManager(this, mData.size()));
        rvGiftTab.setAdapter(giftTaskTabAdapter);
        giftTaskTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected does nothing, so its fragment is not
                // rebuilt.
                if (giftTaskTabAdapter.getmSelectedPos() != position) {
                    // The old position is read before setmSelectedPos overwrites it, so that row
                    // can be redrawn unselected.
                    int oldPos = giftTaskTabAdapter.getmSelectedPos();
                    //设置选中
                    giftTaskTabAdapter.setmSelectedPos(position);
                    giftTaskTabAdapter.notifyItemChanged(position);

                    tvDesc.setText(mData.get(position).getDesc() + "");
                    tvTimeDesc.setText("活动时间：" + mData.get(position).getTimeDesc());

                    //取消已经选中的
                    giftTaskTabAdapter.notifyItemChanged(oldPos);

                    // Each switch builds a new fragment from the tapped tab's id.
                    replaceFragment(TaskItemFragment.newInstance(mData.get(position).getId()), false);


                }
            }
        });


    }

    private void _getTabs() {
        // The request is tagged with this activity so it can be cancelled by tag.
        GetRequest<ApiResponse<GiftTabBean>> request = OkGo.<ApiResponse<GiftTabBean>>get("https://api.example/activity/types")
                .tag(this);
        request.execute(new JsonCallback<ApiResponse<GiftTabBean>>() {
            @Override
            public void onSuccess(Response<ApiResponse<GiftTabBean>> response) {
                // Only a non-empty list is used; the steps below read mData.get(0).
                if (response.body() != null && response.body().data != null && response.body().data.getList() != null
                        && response.body().data.getList().size() > 0) {
                    // addAll appends; _getTabs runs once from initView, so the list starts empty
                    // here.
                    mData.addAll(response.body().data.getList());
                    _initAdapter();
                    giftTaskTabAdapter.notifyDataSetChanged();

                    tvDesc.setText(mData.get(0).getDesc() + "");
                    tvTimeDesc.setText("活动时间：" + mData.get(0).getTimeDesc());

                    // The first tab's fragment goes in through loadRootFragment; later tab
                    // switches use replaceFragment.
                    loadRootFragment(R.id.fl_container, TaskItemFragment.newInstance(mData.get(0).getId()));


                }
            }

            @Override
            public void onError(Response<ApiResponse<GiftTabBean>> response) {
                super.onError(response);
                // On failure mData stays empty and no adapter is attached, so the grid stays
                // blank.
                handleError(response.getException());
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
