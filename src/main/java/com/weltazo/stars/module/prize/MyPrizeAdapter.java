/*
 * Fills one prize row per MyPrizeBean.ListsBean. It shows order number, name, date, value and
 * image, plus a status label and an action button. The button's text, colour and background are
 * chosen from the item's status code. Clicks on the button are not handled here: they are sent to
 * whatever item-child listener the owner registers.
 */
package com.weltazo.stars.module.prize;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.MyPrizeBean;

import java.util.List;

public class MyPrizeAdapter extends BaseQuickAdapter<MyPrizeBean.ListsBean, BaseViewHolder> {

    public MyPrizeAdapter(@Nullable List<MyPrizeBean.ListsBean> data) {
        // Binds every row to the item_prize layout. The list passed in is shared with the caller,
        // which changes it and then notifies the adapter.
        super(R.layout.item_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPrizeBean.ListsBean item) {
        // Registers tv_btn for item-child clicks, so MyPrizeItemFragment's listener receives the
        // tap along with the row position.
        helper.addOnClickListener(R.id.tv_btn);
        helper.setText(R.id.tv_no, "订单号：" + item.getNo());
        int orderStatus = item.getStatus();
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        // Any status other than 1 to 5 leaves the label empty in the default blue. tvBtn then
        // keeps whatever a recycled row last set on it.
        String status = "";
        int statusColor = mContext.getResources().getColor(R.color.color_4bcdf5);
        // Status 1 to 3 keep the blue label. Status 1 offers a cancel button, 2 a card extraction
        // button, and 3 a greyed "already extracted" button.
        if (orderStatus == 1) {
            status = "发奖中";
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.color_4bcdf5));
            tvBtn.setText("取消奖品");
            tvBtn.setBackgroundResource(R.drawable.border_blue_btn);
        } else if (orderStatus == 2) {
            status = "已发奖";
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.color_4bcdf5));
            tvBtn.setText("提取卡密");
            tvBtn.setBackgroundResource(R.drawable.border_blue_btn);
        } else if (orderStatus == 3) {
            status = "已提取";
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.color_4bcdf5));
            tvBtn.setText("已提取");
            tvBtn.setBackgroundResource(R.drawable.border_grey_btn);
        } else if (orderStatus == 4) {
            status = "已取消";
            statusColor = mContext.getResources().getColor(R.color.color_999999);
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.color_ff9b0f));
            tvBtn.setText("红钻返还成功");
            // Resource id 0 removes the button background, so the button text reads as a plain
            // message.
            tvBtn.setBackgroundResource(0);
        } else if (orderStatus == 5) {
            status = "已取消";
            statusColor = mContext.getResources().getColor(R.color.color_999999);
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvBtn.setText("审核未通过");
            tvBtn.setBackgroundResource(0);
        }

        // Set on every bind because rows are recycled. Otherwise a grey label from a cancelled row
        // would carry over to the next item.
        tvStatus.setTextColor(statusColor);
        tvStatus.setText(status);
        ImageView imageView = helper.getView(R.id.iv_imageUrl);
        Glide.with(mContext).load(item.getImage_url()).into(imageView);
        // The "" + prefix turns any value into text; a null name shows as the word "null".
        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setText(R.id.tv_oDate, "" + item.getDate());
        helper.setText(R.id.tv_num, "" + item.getValue());
    }
}
