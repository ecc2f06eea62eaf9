/*
 * Shows the type 1 ranking as a paged list, with the top three of the first page placed on a
 * podium header and the rest in a RecyclerView rendered by RankAdapter. initUI creates mData,
 * hands it to the adapter, wires load-more and fetches page 1. Every fetch goes through _getList,
 * whose success callback edits mData in place and then notifies the adapter. pageIndex is shared
 * by the load-more listener, the error callback and the login subscriber, while each response is
 * handled by the page number captured when its request was built. A first-page response also posts
 * the user's rank and date on the RxBus under the blue tab index.
 */
package com.weltazo.stars.module.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.rxbus.Subscribe;
import com.weltazo.stars.model.bean.HomeRankBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;
import com.weltazo.stars.model.constant.TabFragmentIndex;
import com.weltazo.stars.model.event.HomeRankParams;
import com.weltazo.stars.module.base.BaseFragment2;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.HexagonTransFormer2;

import java.util.ArrayList;
import java.util.List;

public class BlueRankFragment extends BaseFragment2 {

    @BindView(R.id.rv_rankList)
    RecyclerView rvRankList;

    @BindView(R.id.iv_avatar2)
    ImageView ivAvatar2;
    @BindView(R.id.iv_avatar1)
    ImageView ivAvatar1;
    @BindView(R.id.iv_avatar3)
    ImageView ivAvatar3;
    @BindView(R.id.tv_nickName2)
    TextView tvNickName2;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_nickName1)
    TextView tvNickName1;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_nickName3)
    TextView tvNickName3;
    @BindView(R.id.tv_lv3)
    TextView tvLv3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Next page to request, starting at 1; load-more raises it, a failed request lowers it but not
     * below 1, and login success resets it to 1.
     */
    private int pageIndex = 1;
    private RankAdapter rankAdapter;
    /**
     * The adapter is given this same list instance, so rows change only by clearing or appending
     * to it and then calling notifyDataSetChanged; the field is assigned only in initUI.
     */
    private List<HomeRankBean.ListBean> mData;
    @BindView(R.id.rl_rank_top)
    RelativeLayout rlRankTop;

    public static BlueRankFragment newInstance() {
        Bundle args = new Bundle();
        BlueRankFragment fragment = new BlueRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // This layout holds every view bound above: the podium header, the list and the refresh
        // layout.
        return R.layout.fragment_rank_blue;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // mData has to exist before the adapter is built, because the adapter is constructed
        // around this list.
        mData = new ArrayList<>();
        rankAdapter = new RankAdapter(getContext(), mData);
        rvRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRankList.setAdapter(rankAdapter);
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out, so the request asks for the
                // next page; a failed load steps it back.
                pageIndex++;
                _getList();
                // finishLoadMore(800) ends the load-more indicator after 800 ms whether or not the
                // request has returned yet.
                smartLayout.finishLoadMore(800);
            }
        });

        // The first fetch runs with pageIndex at its starting value of 1, so it takes the page-1
        // branch that fills the podium.
        _getList();
    }

    private void _getList() {
        // Captured so the callback acts on the page this request asked for, even if pageIndex
        // moves first; for example, if a page-2 request is in flight when login resets pageIndex
        // to 1, its response still appends instead of clearing.
        final int page = pageIndex;
        // tag(this) files the request under this fragment, so the request library can cancel it by
        // that tag.
        OkGo.<ApiResponse<HomeRankBean>>get("https://rank.example/diggle/rank")
                .tag(this)
                .params("type", 1)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<HomeRankBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<HomeRankBean>> response) {
                        // A null list skips the whole block: rows, podium and adapter are left
                        // untouched.
                        List<HomeRankBean.ListBean> list = response.body().data.getList();
                        if (list != null) {
                            if (page == 1) {
                                // Clearing only on page 1 makes a first-page response replace all
                                // rows, while later pages append to them.
                                mData.clear();
                                // publishes the user's own rank and the ranking date
                                RxBus.get().send(RxBusCode.RX_BUS_HOME_TAB_CHANGE, new HomeRankParams(TabFragmentIndex.TAB_BLUE_INDEX, response.body().data.getRank(), response.body().data.getDate()));
                            }
                            // Only an empty first page hides the podium and sets the empty view;
                            // an empty later page takes the else branch, appends nothing and keeps
                            // the podium visible.
                            if (page == 1 && list.size() == 0) {
                                rlRankTop.setVisibility(View.GONE);
                                rankAdapter.setEmptyView(getEmptyView(R.drawable.ic_friend_empty, "暂无数据"));
                            } else {
                                rlRankTop.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    // the first three entries go to the podium header, the rest to the list
                                    if (list.size() >= 3) {
                                        Picasso.with(getContext()).load(list.get(0).getPic()).transform(new HexagonTransFormer2()).into(ivAvatar1);
                                        tvNickName1.setText(list.get(0).getNickname() + "");
                                        tvLv1.setText(Utils.formatLv(list.get(0).getLv_name(), list.get(0).getStar()) + "");
                                        tvValue1.setText(list.get(0).getValue() + "");

                                        Picasso.with(getContext()).load(list.get(1).getPic()).transform(new HexagonTransFormer2()).into(ivAvatar2);
                                        tvNickName2.setText(list.get(1).getNickname() + "");
                                        tvLv2.setText(Utils.formatLv(list.get(1).getLv_name(), list.get(1).getStar()) + "");
                                        tvValue2.setText(list.get(1).getValue() + "");

                                        Picasso.with(getContext()).load(list.get(2).getPic()).transform(new HexagonTransFormer2()).into(ivAvatar3);
                                        tvNickName3.setText(list.get(2).getNickname() + "");
                                        tvLv3.setText(Utils.formatLv(list.get(2).getLv_name(), list.get(2).getStar()) + "");
                                        tvValue3.setText(list.get(2).getValue() + "");


                                        // Three removals at index 0 drop the podium entries from
                                        // the response list itself; a page of 10 entries leaves
                                        // positions 3 to 9, so 7 rows reach mData.
                                        list.remove(0);
                                        list.remove(0);
                                        list.remove(0);
                                    }

                                }
                                // On page 1 with fewer than three entries, all of them land in the
                                // list and the podium is not filled.
                                mData.addAll(list);
                            }

                            // Runs for every non-null list, including the empty first page, so the
                            // adapter shows the empty view in that case.
                            rankAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<HomeRankBean>> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the next scroll retries the same page;
                        // if page 3 fails, pageIndex returns to 2 and the next load-more asks for
                        // 3 again.
                        if (pageIndex > 1) pageIndex--;
                        // The exception carried by the response is passed to handleError from
                        // BaseFragment2.
                        handleError(response.getException());
                    }
                });
    }

    /**
     * RX_BUS_LOGIN_SUCCESS restarts from page 1; the rows are replaced once that response arrives.
     */
    @Subscribe(code = RxBusCode.RX_BUS_LOGIN_SUCCESS)
    public void rxBusEvent() {
        Logger.d("登录成功通知 = ");
        // Because the next response is a page-1 response, the podium is refilled and the rank
        // event is posted again.
        pageIndex = 1;
        _getList();
    }
}
