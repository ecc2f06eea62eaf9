/*
 * Binds each exchange option to a row showing its red and blue diamond amounts and a checkbox, and
 * passes checkbox clicks to the activity's item-child listener. The selected position is written
 * during binding, so it changes only when a checked row is bound.
 */
package com.weltazo.stars.module.mine.exchange;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.ExchangeListBean;

import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeListBean.ListsBean, BaseViewHolder> {

    /**
     * The value starts at 0, which matches the activity checking the first option after loading.
     */
    private int mSelectedPos = 0;

    public ExchangeAdapter(@Nullable List<ExchangeListBean.ListsBean> data) {
        super(R.layout.item_exchange, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExchangeListBean.ListsBean item) {
        helper.setText(R.id.tv_red, item.getRedDiamond() + "红钻");
        helper.setText(R.id.tv_blue, item.getBlueDiamond() + "蓝钻");
        CheckBox checkBox = helper.getView(R.id.cb_default);
        checkBox.setChecked(item.isChecked());
        if (item.isChecked()) {
            // The layout position of the checked row being bound becomes the selection. For
            // example, binding a checked option in row 2 sets it to 2.
            mSelectedPos = helper.getLayoutPosition();
        }
        helper.addOnClickListener(R.id.cb_default);
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }
}
