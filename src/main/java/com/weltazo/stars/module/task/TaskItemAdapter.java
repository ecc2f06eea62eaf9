/*
 * Adapter for task rows. Each row shows a name, a target description, a strip of reward icons and
 * a claim button whose look follows the task status. Tapping a reward opens a TaskItemDialog for
 * that reward. Button taps are passed as child clicks to TaskItemFragment, which decides whether
 * to claim.
 */
package com.weltazo.stars.module.task;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.TaskItemBean;
import com.weltazo.stars.widgets.dialog.TaskItemDialog;

import java.util.List;

public class TaskItemAdapter extends BaseQuickAdapter<TaskItemBean, BaseViewHolder> {


    public TaskItemAdapter(@Nullable List<TaskItemBean> data) {
        super(R.layout.item_task_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_targetDesc, item.getTargetDesc());

        //设置礼品数据
        final LinearLayout layout = helper.getView(R.id.ll_gifts);
        // Rows are recycled, so reward views from an earlier bind are removed first; without this,
        // icons would pile up.
        layout.removeAllViews();
        for (final TaskItemBean.RewardsBean rewardsBean : item.getRewards()) {
            // The view is inflated with no parent and then added to the strip below.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_img, null);

            ImageView imageView = itemView.findViewById(R.id.iv_pic);
            Glide.with(mContext).load(rewardsBean.getPic()).diskCacheStrategy
                    (DiskCacheStrategy.ALL).into(imageView);

            TextView tvCount = itemView.findViewById(R.id.tv_count);
            // The count is compared as text: "0" hides the badge, while any other value, such as
            // "5", shows it with its background.
            if (!"0".equals(rewardsBean.getCount())) {
                tvCount.setBackgroundResource(R.drawable.bg_gift_item_img);
                tvCount.setText(rewardsBean.getCount() + "");
            } else {
                // Clearing the background and text matters because a recycled view may still carry
                // a badge from another reward.
                tvCount.setBackgroundResource(0);
                tvCount.setText("");
            }

            layout.addView(itemView);

            // Each listener captures its own final rewardsBean, so every icon opens the dialog for
            // its own reward.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskItemDialog taskItemDialog = new TaskItemDialog(mContext);

                    taskItemDialog.setRewardsBean(rewardsBean);
                    taskItemDialog.show();
                }
            });
        }

        TextView textView = helper.getView(R.id.btn_gift);
        int status = item.getStatus();
        // Status 1 shows a grey, non-clickable button, status 2 a success look, also
        // non-clickable, and status 3 a clickable claim button.
        if (status == 1) {
            textView.setClickable(false);
            textView.setBackgroundResource(R.drawable.btn_gift_get_grey);
        } else if (status == 2) {
            textView.setClickable(false);
            textView.setBackgroundResource(R.drawable.btn_gift_get_success);
        } else if (status == 3) {
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.btn_gift_get);
        }
        // The child listener is added for every status; TaskItemFragment checks for status 3 again
        // before claiming.
        helper.addOnClickListener(R.id.btn_gift);
    }

}
