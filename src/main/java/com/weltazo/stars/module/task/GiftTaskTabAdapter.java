/*
 * Adapter for the gift tab row. Each item shows a Glide-loaded icon, a name, and a background that
 * marks whether it is selected. The selection is one stored index; GiftTaskActivity changes it and
 * calls notifyItemChanged on the old and new positions. Taps on the icon are reported as child
 * clicks on iv_gift.
 */
package com.weltazo.stars.module.task;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.GiftTabBean;

import java.util.List;

public class GiftTaskTabAdapter extends BaseQuickAdapter<GiftTabBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 0 to match the activity, which shows the first tab when the tabs load.
     */
    private int mSelectedPos = 0;

    public GiftTaskTabAdapter(@Nullable List<GiftTabBean.ListBean> data) {
        super(R.layout.item_gift_tab, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftTabBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_gift);
        ImageView imageView = helper.getView(R.id.iv_gift);
        //设置背景
        ImageView background = helper.getView(R.id.iv_giftBg);
        // The background is chosen on every bind, so a row redrawn after the selection moves picks
        // up the right style.
        if (helper.getLayoutPosition() == mSelectedPos) {
            background.setBackgroundResource(R.drawable.bg_gift_tab_selected);
        } else {
            background.setBackgroundResource(R.drawable.bg_gift_tab_unselected);
        }

        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(mContext).load(item.getPic()).diskCacheStrategy
                (DiskCacheStrategy.ALL).into(imageView);

        helper.setText(R.id.tv_tabName, item.getName());
    }

    public void setmSelectedPos(int pos) {
        this.mSelectedPos = pos;
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }
}
