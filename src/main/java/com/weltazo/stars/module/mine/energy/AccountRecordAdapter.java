/*
 * Binds each energy log entry to an item_record_energy row with its description, date and signed
 * amount. Amounts of zero or more get a "+" prefix and the color_ffdc52 color, and negative
 * amounts keep their own text in color_333333.
 */
package com.weltazo.stars.module.mine.energy;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.AccountRecordBean;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordBean.ListBean, BaseViewHolder> {
    public AccountRecordAdapter(@Nullable List<AccountRecordBean.ListBean> data) {
        super(R.layout.item_record_energy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountRecordBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getOptDesc());
        helper.setText(R.id.tv_date, item.getDate());
        TextView tvValue = helper.getView(R.id.tv_value);
        // The amount text is parsed as a float, so "5" shows as "+5" and "-3" shows unchanged.
        // Text that is not a number makes Float.valueOf throw NumberFormatException.
        if (Float.valueOf(item.getAttrValue()) >= 0) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_ffdc52));
            tvValue.setText("+" + item.getAttrValue());
        } else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvValue.setText(item.getAttrValue());
        }
    }
}
