/*
 * Renders rank rows from item_game_rank. Ranks 1 to 3 get a medal drawable as background; any
 * other rank shows its number with no background. Each row also shows the nickname, the win text
 * and the reward with a leading "+".
 */
package com.weltazo.stars.module.game;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.GameRankBean;

import java.util.List;

public class GameRankAdapter extends BaseQuickAdapter<GameRankBean.ListBean,BaseViewHolder> {
    public GameRankAdapter(@Nullable List<GameRankBean.ListBean> data) {
        super(R.layout.item_game_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRankBean.ListBean item) {
        // With recycling off, each row is bound on a fresh holder, so a medal background or rank
        // text from an earlier row is never carried over.
        helper.setIsRecyclable(false); //禁用Item复用
        TextView tvRank = helper.getView(R.id.tv_rank);
        if(item.getRank()==1){
            tvRank.setBackgroundResource(R.drawable.icon_rank_1);
        }else  if(item.getRank()==2){
            tvRank.setBackgroundResource(R.drawable.icon_rank_2);
        }else  if(item.getRank()==3){
            tvRank.setBackgroundResource(R.drawable.icon_rank_3);
        }else{
            // Resource 0 removes any background, and the rank number is shown as text; rank 7
            // shows "7".
            tvRank.setBackgroundResource(0);
            tvRank.setText(item.getRank()+"");
        }
        helper.setText(R.id.tv_nickName,item.getNickname());
        helper.setText(R.id.tv_yl,item.getWin());
        // A reward of 50 shows as "+50".
        helper.setText(R.id.tv_jl,"+"+item.getReward());
    }
}
