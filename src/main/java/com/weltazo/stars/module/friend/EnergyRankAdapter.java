/*
 * Binds energy-ranking entries to item_energy_rank rows: a rank badge or number, an avatar photo
 * and frame loaded by Picasso, the name, level text, energy gain and a star rating. Taps on the
 * avatar area are passed to the list's child-click listener.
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
import com.weltazo.stars.model.bean.EnergyRankBean;
import com.weltazo.stars.utils.Utils;
import com.weltazo.stars.widgets.HexagonTransFormer2;

import java.util.List;

public class EnergyRankAdapter extends BaseQuickAdapter<EnergyRankBean.ListsBean, BaseViewHolder> {
    public EnergyRankAdapter(@Nullable List<EnergyRankBean.ListsBean> data) {
        super(R.layout.item_energy_rank, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyRankBean.ListsBean item) {
        // Marks each holder as not recyclable, so each row keeps its own views and an image still
        // loading for one row is not shown in another.
        helper.setIsRecyclable(false);
        // Registers rl_avatar for OnItemChildClickListener, which EnergyRankFragment uses to open
        // the friend dialog.
        helper.addOnClickListener(R.id.rl_avatar);
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Ranks 1 to 3 show a medal drawable with empty text; any other rank clears the background
        // with 0 and shows the number, so rank 4 shows "4".
        if (item.getRank() == 1) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_1);
            tvRank.setText("");
        } else if (item.getRank() == 2) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_2);
            tvRank.setText("");
        } else if (item.getRank() == 3) {
            tvRank.setBackgroundResource(R.drawable.icon_rank_3);
            tvRank.setText("");
        } else {
            tvRank.setBackgroundResource(0);
            tvRank.setText("" + item.getRank());
        }

        /**
         * 设置头像和框
         */
        ImageView ivAvatarBg = helper.getView(R.id.iv_avatarBg);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The photo goes through HexagonTransFormer2 before display, while the frame URL is loaded
        // with no transform.
        Picasso.with(mContext)
                .load(item.getPhoto())
                .transform(new HexagonTransFormer2())
                .into(ivAvatar);
        Picasso.with(mContext)
                .load(item.getAvatorFrameUrl())
                .into(ivAvatarBg);

        helper.setText(R.id.tv_nickName, item.getName());
        helper.setText(R.id.tv_lvName, Utils.formatLv(item.getLv_name(), item.getStar()));
        // An energy of 25 is shown as "+25".
        helper.setText(R.id.tv_energy, "+" + item.getEnergy());
        RatingBar ratingBar = helper.getView(R.id.rb_level);
        // The same star value is passed to Utils.formatLv above and set directly on the rating
        // bar.
        ratingBar.setRating(item.getStar());
    }
}
