/*
 * onCreate binds the row container, then for each reward inflates one item layout, loads its
 * picture, sets a count badge and appends the item to the row. A null list adds nothing and leaves
 * the row empty. Outside taps do not close the dialog.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.TaskItemBean;

import java.util.List;

/**
 * Shows the rewards a claimed task gave, one picture with its count badge each, in a row. Call
 * setRewards before show().
 */
public class TaskSuccessDialog extends Dialog {

    @BindView(R.id.ll_rewards)
    LinearLayout llRewards;

    /**
     * Read once in onCreate. The list is kept by reference, and changes made after the dialog has
     * been created are not shown.
     */
    private List<TaskItemBean.RewardsBean> rewards;

    public TaskSuccessDialog(@NonNull Context context) {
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

    public void setRewards(List<TaskItemBean.RewardsBean> rewards) {
        this.rewards = rewards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_success);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        if (rewards != null) {
            for (TaskItemBean.RewardsBean bean : rewards) {
                // The same picture-and-badge item as the task rows; "0" shows no badge there too.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_img, llRewards, false);
                // Glide loads each picture asynchronously into that item's own image view.
                Glide.with(getContext()).load(bean.getPic()).into((ImageView) itemView.findViewById(R.id.iv_pic));
                // A count of "0" leaves the badge view untouched; any other value, for example
                // "5", gets the badge background and the text "5".
                if (!"0".equals(bean.getCount())) {
                    TextView tvCount = itemView.findViewById(R.id.tv_count);
                    tvCount.setBackgroundResource(R.drawable.bg_gift_item_img);
                    tvCount.setText(bean.getCount() + "");
                }
                // The item was inflated with llRewards as parent but not attached, so it gets the
                // row's layout params and is added here exactly once.
                llRewards.addView(itemView);
            }
        }
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        dismiss();
    }
}
