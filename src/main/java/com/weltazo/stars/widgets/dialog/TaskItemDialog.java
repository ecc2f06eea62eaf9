/*
 * The reward is read only in onCreate, after the views are bound. With no reward set, the layout's
 * default picture and texts stay. A tap outside or on the close button dismisses it.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.TaskItemBean;

/**
 * Shows one task reward: its picture, name and count. Call setRewardsBean before show().
 */
public class TaskItemDialog extends Dialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Null until setRewardsBean is called. Setting it after the dialog has been created does not
     * change the shown views.
     */
    private TaskItemBean.RewardsBean rewardsBean;

    public TaskItemDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void setRewardsBean(TaskItemBean.RewardsBean rewardsBean) {
        this.rewardsBean = rewardsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_item);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        // Guards the three view updates together, so a missing reward leaves all of them as the
        // layout defines.
        if (rewardsBean != null) {
            Glide.with(getContext()).load(rewardsBean.getPic()).into(ivGift);
            tvGiftName.setText(rewardsBean.getName());
            // getCount is joined to the label as is, so a count of 3 shows as 数量：3.
            tvCount.setText("数量：" + rewardsBean.getCount());
        }
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
