/*
 * Shows the type 2 ranking as a paged list: the first page's top three go to a podium header, and
 * every other entry goes to a RecyclerView drawn by RankAdapter. initUI sets up mData and the
 * adapter that shares it, registers load-more, and requests page 1. _getList sends each request,
 * and its success callback clears or extends mData before notifying the adapter. pageIndex is read
 * and changed by load-more, by the error callback and by the login subscriber, while each response
 * is judged by the page value captured when the request was made. On page 1, the user's rank and
 * the date are posted on the RxBus under the energy tab index.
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

public class RedRankFragment extends BaseFragment2 {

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
     * Page number for the next request; it starts at 1, goes up on load-more, goes down on a
     * failed request but never below 1, and returns to 1 on login success.
     */
    private int pageIndex = 1;
    private RankAdapter rankAdapter;
    /**
     * The adapter displays this exact list object, so it is only cleared or appended to, never
     * replaced, followed each time by notifyDataSetChanged.
     */
    private List<HomeRankBean.ListBean> mData;
    @BindView(R.id.rl_rank_top)
    RelativeLayout rlRankTop;

    public static RedRankFragment newInstance() {
        Bundle args = new Bundle();
        RedRankFragment fragment = new RedRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above; here it is the same layout file the blue
        // ranking uses.
        return R.layout.fragment_rank_blue;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Created before the adapter, because the adapter is built around this list.
        mData = new ArrayList<>();
        rankAdapter = new RankAdapter(getContext(), mData);
        rvRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRankList.setAdapter(rankAdapter);
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before _getList so the request carries the new page number; a failed
                // load lowers it again.
                pageIndex++;
                _getList();
                // The indicator stops after 800 ms on a timer, independent of when the response
                // arrives.
                smartLayout.finishLoadMore(800);
            }
        });

        // The initial request goes out with pageIndex at 1, so its response fills the podium.
        _getList();
    }

    private void _getList() {
        // The callback branches on this copy rather than on pageIndex; if login resets pageIndex
        // to 1 while a page-3 request is pending, that response still appends instead of clearing.
        final int page = pageIndex;
        // Type 2 selects this ranking, and tag(this) lets the request library cancel requests by
        // this fragment.
        OkGo.<ApiResponse<HomeRankBean>>get("https://rank.example/diggle/rank")
                .tag(this)
                .params("type", 2)
                .params("page", pageIndex)
                .execute(new JsonCallback<ApiResponse<HomeRankBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<HomeRankBean>> response) {
                        // When the list is null nothing is changed, and the adapter is not
                        // notified either.
                        List<HomeRankBean.ListBean> list = response.body().data.getList();
                        if (list != null) {
                            if (page == 1) {
                                // Only page 1 clears the rows, so a reload replaces them while
                                // further pages add to the end.
                                mData.clear();
                                // publishes the user's own rank and the ranking date
                                RxBus.get().send(RxBusCode.RX_BUS_HOME_TAB_CHANGE, new HomeRankParams(TabFragmentIndex.TAB_ENERGY_INDEX, response.body().data.getRank(), response.body().data.getDate()));
                            }
                            // The empty-state path applies only to page 1; an empty later page
                            // keeps the podium visible and adds no rows.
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


                                        // Removing index 0 three times strips the podium entries
                                        // from the response list; with 5 entries, positions 3 and
                                        // 4 remain and become 2 list rows.
                                        list.remove(0);
                                        list.remove(0);
                                        list.remove(0);
                                    }

                                }
                                // A first page of fewer than three entries goes entirely into the
                                // list and leaves the podium views unchanged.
                                mData.addAll(list);
                            }

                            // Also runs after the empty first page, so the empty view set just
                            // above is shown.
                            rankAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<HomeRankBean>> response) {
                        super.onError(response);
                        // Reverses the increment made by load-more, so the next scroll asks for
                        // the failed page again; for example, a failed page 2 sets pageIndex back
                        // to 1, and the next load-more requests 2 once more.
                        if (pageIndex > 1) pageIndex--;
                        // The exception from the response is reported through BaseFragment2's
                        // handleError.
                        handleError(response.getException());
                    }
                });
    }

    /**
     * RX_BUS_LOGIN_SUCCESS reloads from page 1; current rows stay until that response replaces them.
     */
    @Subscribe(code = RxBusCode.RX_BUS_LOGIN_SUCCESS)
    public void rxBusEvent() {
        Logger.d("登录成功通知 = ");
        // The page-1 response that follows refills the podium and posts the rank event again.
        pageIndex = 1;
        _getList();
    }

}
