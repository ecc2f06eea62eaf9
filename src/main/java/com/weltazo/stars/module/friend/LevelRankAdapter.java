/*
 * Fills the rows of the level ranking list, where each row shows one friend's rank, avatar, frame,
 * name, level text and stars. The list passed to the constructor is the adapter's data, and
 * convert() binds one item to one row layout. The row's avatar area is registered for child
 * clicks, so taps on it reach whatever item-child listener the owning screen installs. The top
 * three ranks show a medal image, and every other rank shows its number as text.
 */
package com.weltazo.stars.module.friend;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.LevelRankBean;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.HexagonTransFormer2;

import java.util.List;

public class LevelRankAdapter extends BaseQuickAdapter<LevelRankBean.ListsBean, BaseViewHolder> {

    public LevelRankAdapter(@Nullable List<LevelRankBean.ListsBean> datas) {
        super(R.layout.item_level_rank, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelRankBean.ListsBean item) {
        // Row holders are kept out of recycling, so values set for one item never stay on a row
        // that shows another. This matters because ranks 1 to 3 leave the text unset.
        helper.setIsRecyclable(false);

        helper.addOnClickListener(R.id.rl_avatar);

        TextView tvRank = helper.getView(R.id.tv_rank);
        // For example, rank 2 gets the second medal as its background, while rank 7 has its
        // background removed with resource 0 and shows the text "7".
        if (item.getRank() == 1) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_1);
        } else if (item.getRank() == 2) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_2);
        } else if (item.getRank() == 3) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_3);
        } else {
            tvRank.setBackgroundResource(0);
            tvRank.setText(item.getRank() + "");
        }

        ImageView ivAvatarBg = helper.getView(R.id.iv_avatarBg);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);

        // Only the photo goes through the hexagon transform; the frame image below is drawn
        // unchanged into the view behind it.
        Picasso.with(mContext)
                .load(item.getPhoto())
                .transform(new HexagonTransFormer2())
                .into(ivAvatar);

        Picasso.with(mContext)
                .load(item.getAvatorFrameUrl())
                .into(ivAvatarBg);

        helper.setText(R.id.tv_nickName, item.getName());
        helper.setText(R.id.tv_lvName, Utils.formatLv(item.getLv_name(), item.getStar()));

        RatingBar rbLevel = helper.getView(R.id.rb_level);
        // The same star count feeds both the formatted level text above and the rating bar.
        rbLevel.setRating(item.getStar());
    }

}
