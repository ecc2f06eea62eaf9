/*
 * Binds each ranking entry to one item_rank row: text for rank, nickname, level label and value,
 * and two images, a hexagon-cropped avatar and a frame picture. The adapter works on the list
 * passed to its constructor, so the fragments that own that list change rows by editing it and
 * calling notifyDataSetChanged.
 */
package com.weltazo.stars.module.rank;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.HomeRankBean;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.HexagonTransFormer2;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<HomeRankBean.ListBean, BaseViewHolder> {
    /**
     * Held for the Picasso image loads in convert.
     */
    private Context mContext;

    public RankAdapter(Context mContext, @Nullable List<HomeRankBean.ListBean> data) {
        // Every row uses the item_rank layout, and the list passed here is the data the adapter
        // displays.
        super(R.layout.item_rank, data);
        this.mContext = mContext;
    }

    @Override protected void convert(BaseViewHolder helper, HomeRankBean.ListBean item) {
        // Appending "" turns each value into a String, so a null value shows as the text null
        // rather than leaving the view empty.
        helper.setText(R.id.tv_rank, item.getRank() + "");
        helper.setText(R.id.tv_nickName, item.getNickname() + "");
        // Utils.formatLv builds one label from the level name and star count, the same label the
        // fragments put on the podium.
        helper.setText(R.id.tv_level, Utils.formatLv(item.getLv_name(), item.getStar()) + "");
        helper.setText(R.id.tv_num, item.getValue() + "");



        ImageView ivAvatarBg = helper.getView(R.id.iv_avatarBg);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // Both images are reloaded on every bind, so a recycled row replaces the previous entry's
        // pictures; only the avatar is cropped by HexagonTransFormer2.
        Picasso.with(mContext).load(item.getPic()).transform(new HexagonTransFormer2()).into(ivAvatar);
        Picasso.with(mContext).load(item.getAvatorFrameUrl()).into(ivAvatarBg);
    }
}
