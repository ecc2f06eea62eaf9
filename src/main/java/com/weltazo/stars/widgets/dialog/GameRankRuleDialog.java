/*
 * Shows a table of ranking reward rules in a dialog that the back key or a tap outside can close.
 * Each row is a condition text beside a reward text. The rows come from a list the dialog owns:
 * setInfo may fill it before the dialog is shown, and onCreate then appends eleven fixed rules
 * before handing the list to a CommonAdapter.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.GameRuleBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameRankRuleDialog extends Dialog {

    @BindView(R.id.rv_alms)
    RecyclerView rvAlms;
    @BindView(R.id.nsv_rule)
    NestedScrollView nsvRule;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The dialog owns this list and hands it to the adapter; it is never reassigned, only cleared
     * and refilled.
     */
    private List<GameRuleBean> info = new ArrayList<>();

    public GameRankRuleDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * A null argument is ignored. Otherwise the contents are replaced with the given references,
     * so later edits to the caller's list do not reach the dialog.
     */
    public void setInfo(List<GameRuleBean> info) {
        if (info != null) {
            this.info.clear();
            this.info.addAll(info);
        }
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
        setContentView(R.layout.dialog_game_rule);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        // These rows are appended after any rows from setInfo, in order from the largest threshold
        // down to the smallest.
        info.add(new GameRuleBean("日净盈利≥6000000", "688888红钻"));
        info.add(new GameRuleBean("日净盈利≥3000000", "288888红钻"));
        info.add(new GameRuleBean("日净盈利≥1500000", "128888红钻"));
        info.add(new GameRuleBean("日净盈利≥800000", "68888红钻"));
        info.add(new GameRuleBean("日净盈利≥400000", "38888红钻"));
        info.add(new GameRuleBean("日净盈利≥200000", "18888红钻"));
        info.add(new GameRuleBean("日净盈利≥100000", "8888红钻"));
        info.add(new GameRuleBean("日净盈利≥50000", "4888红钻"));
        info.add(new GameRuleBean("日净盈利≥25000", "3888红钻"));
        info.add(new GameRuleBean("日净盈利≥10000", "2888红钻"));
        info.add(new GameRuleBean("日净盈利≥5000", "1888红钻"));

        // Focusing the title while the list cannot take focus keeps the RecyclerView from taking
        // initial focus and scrolling the surrounding view down to it.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();

        rvAlms.setFocusable(false);
        rvAlms.setNestedScrollingEnabled(true);
        rvAlms.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlms.addItemDecoration(new DividerItemDecoration(getContext(), Color.parseColor("#D8D8D8")));

        CommonAdapter adapter = new CommonAdapter<GameRuleBean>(getContext(), R.layout.item_game_rule, info) {
            @Override
            protected void convert(ViewHolder holder, GameRuleBean rule, int position) {
                holder.setText(R.id.lvName, rule.getCondition());
                // Appending an empty string turns the count into text for setText.
                holder.setText(R.id.value, rule.getCount() + "");
            }
        };
        rvAlms.setAdapter(adapter);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
