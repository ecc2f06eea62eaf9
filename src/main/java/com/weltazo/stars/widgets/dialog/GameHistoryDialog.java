/*
 * Lists game history entries in a dialog. onCreate builds an empty list, attaches it to a
 * CommonAdapter on the RecyclerView and then starts an OkGo GET whose JSON result is appended to
 * that list. The request is tagged with the dialog, and onStop cancels everything under that tag.
 * Each row shows a date, a win value and a reward value, with fixed text in place of zero.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.GameHistoryBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameHistoryDialog extends Dialog {
    @BindView(R.id.rv_alms)
    RecyclerView rvAlms;
    private CommonAdapter adapter;
    /**
     * Created in onCreate and shared with the adapter; the network callback adds to this same
     * list, so notifyDataSetChanged shows the new rows.
     */
    private List<GameHistoryBean.ListBean> info;

    public GameHistoryDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_history);
        setCancelable(true);
        // Both the back key and a tap outside close the dialog.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // The list must exist before the adapter is built, because the adapter holds this list.
        info = new ArrayList<>();
        rvAlms.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlms.addItemDecoration(new DividerItemDecoration(getContext(), Color.parseColor("#D8D8D8")));

        adapter = new CommonAdapter<GameHistoryBean.ListBean>(getContext(), R.layout.item_alms_info, info) {
            @Override
            protected void convert(ViewHolder holder, GameHistoryBean.ListBean bean, int position) {
                holder.setText(R.id.lvName, bean.getDate());
                // A zero win shows fixed text; any other value prints as a number, so a win of 3
                // becomes "3".
                holder.setText(R.id.value, bean.getWin() == 0 ? "未上榜" : bean.getWin() + "");
                holder.setText(R.id.count, bean.getReward() == 0 ? "无奖励" : bean.getReward() + "");
            }
        };
        rvAlms.setAdapter(adapter);

        // This runs last so the adapter and the list are ready when the response arrives.
        _getHistory();
    }

    private void _getHistory() {
        OkGo.<ApiResponse<GameHistoryBean>>get("https://api.example/game/history")
                .tag(this)
                .execute(new JsonCallback<ApiResponse<GameHistoryBean>>() {

                    @Override
                    public void onSuccess(Response<ApiResponse<GameHistoryBean>> response) {
                        // If the data object or its list is missing, the list is left as it is and
                        // no error is shown.
                        if (response.body().data != null && response.body().data.getList() != null) {
                            // New rows are added to any already present rather than replacing
                            // them.
                            info.addAll(response.body().data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches tag(this) in _getHistory, so a pending history request is dropped once the
        // dialog stops.
        OkGo.getInstance().cancelTag(this);
    }
}
