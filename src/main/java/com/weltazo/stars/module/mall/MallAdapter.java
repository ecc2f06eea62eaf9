/*
 * Renders each shop item row: image, name, description, remaining purchase count and price. It
 * also registers the image and the buy button as child-click views, so MallActivity's listener
 * receives their taps.
 */
package com.weltazo.stars.module.mall;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.MallBean;
import com.weltazo.stars.utils.Utils;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<MallBean.ListBean, BaseViewHolder> {

    public MallAdapter(@Nullable List<MallBean.ListBean> data) {
        super(R.layout.item_mall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.ListBean item) {
        // Without these registrations, the activity's OnItemChildClickListener is never called for
        // these two views.
        helper.addOnClickListener(R.id.iv_gift);
        helper.addOnClickListener(R.id.btn_buy);
        ImageView ivGift = helper.getView(R.id.iv_gift);
        Glide.with(mContext)
                .load(item.getPic())
                .into(ivGift);

        helper.setText(R.id.tv_giftName, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());

        TextView tvCount = helper.getView(R.id.tv_count);
        // A count of -1 hides the label, while any other value is shown; for example, 3 gives
        // "可购买：3次". Visibility is set in both branches because a recycled row keeps its previous
        // state.
        if (item.getLeftCount() == -1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("可购买：" + item.getLeftCount() + "次");
        }

        TextView tvPrice = helper.getView(R.id.tv_price);
        Utils.setCustomFont_YJ(mContext, tvPrice);
        // Appending "" turns the price into a String, so setText treats it as text; an int passed
        // directly would be read as a resource id.
        tvPrice.setText(item.getPrice() + "");
    }
}
