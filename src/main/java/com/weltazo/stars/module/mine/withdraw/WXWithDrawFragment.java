/*
 * Holds a withdrawal tab whose clicks switch between two panels. tv_bind shows llRoot and hides
 * llNotBind, and tv_confirm does the opposite. tv_money_right_text opens a WithDrawDialog with no
 * options or listener set. initUI does nothing, so the panels start in whatever state the layout
 * gives them.
 */
package com.weltazo.stars.module.mine.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.WithdrawBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.module.base.BaseFragment;
import com.weltazo.stars.widgets.dialog.WithDrawDialog;

public class WXWithDrawFragment extends BaseFragment {


    @BindView(R.id.tv_WXTip)
    TextView tvWXTip;
    @BindView(R.id.ll_notBind)
    LinearLayout llNotBind;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_name_right_text)
    TextView tvNameRightText;
    @BindView(R.id.tv_no_right_text)
    TextView tvNoRightText;

    /**
     * The arguments bundle is empty; the fragment takes no inputs.
     */
    public static WXWithDrawFragment newInstance() {
        Bundle args = new Bundle();
        WXWithDrawFragment fragment = new WXWithDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_wx;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }


    /**
     * Requests options of type 1, where the Alipay tab uses type 2. Errors go to handleError.
     */
    private void _getData() {
        OkGo.<ApiResponse<WithdrawBean>>get("https://api.example/user/withdraw-list")
                .tag(this)
                .params("type", 1)
                .execute(new JsonCallback<ApiResponse<WithdrawBean>>() {

                    @Override
                    public void onSuccess(Response<ApiResponse<WithdrawBean>> response) {
                    }

                    @Override
                    public void onError(Response<ApiResponse<WithdrawBean>> response) {
                        super.onError(response);
                        handleError(response.getException());
                    }
                });
    }


    @OnClick({R.id.tv_bind, R.id.tv_money_right_text, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // tv_bind shows the details panel and hides the bind prompt. tv_confirm below
                // reverses this, so the two clicks toggle the same pair of views.
                llRoot.setVisibility(View.VISIBLE);
                llNotBind.setVisibility(View.GONE);
                break;
            case R.id.tv_money_right_text:
                // A new dialog is shown on each tap without setLists or setListener, so this
                // fragment keeps no choice from it.
                WithDrawDialog dialog=new WithDrawDialog(getActivity());
                dialog.show();
                break;
            case R.id.tv_confirm:
                llNotBind.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
