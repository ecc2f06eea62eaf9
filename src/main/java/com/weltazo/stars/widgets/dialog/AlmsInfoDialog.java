/*
 * Shows a cancelable, title-less dialog that lists rows of level name, value and count in a
 * RecyclerView. setInfo must be called before the first show(). onCreate builds the adapter over
 * the info list, and nothing tells the adapter about later changes to it.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.widgets.DividerItemDecoration;
import com.weltazo.stars.model.bean.AlmsInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AlmsInfoDialog extends Dialog {

    @BindView(R.id.rv_alms)
    RecyclerView rvAlms;

    /**
     * The adapter reads this list directly. setInfo replaces its contents but keeps the same
     * reference, so the adapter keeps pointing at the live list.
     */
    private List<AlmsInfo.InfoBean> info = new ArrayList<>();

    public AlmsInfoDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * A null argument leaves the previous rows in place.
     */
    public void setInfo(List<AlmsInfo.InfoBean> list) {
        if (list != null) {
            info.clear();
            info.addAll(list);
        }
    }

    /**
     * This runs from the constructor because requestWindowFeature has to happen before
     * setContentView in onCreate.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alms_info);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding has to follow setContentView, otherwise rvAlms cannot be found in the dialog.
        ButterKnife.bind(this);
        rvAlms.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlms.addItemDecoration(new DividerItemDecoration(getContext(), Color.parseColor("#D8D8D8")));
        CommonAdapter<AlmsInfo.InfoBean> adapter = new CommonAdapter<AlmsInfo.InfoBean>(getContext(), R.layout.item_alms_info, info) {
            @Override
            protected void convert(ViewHolder holder, AlmsInfo.InfoBean bean, int position) {
                holder.setText(R.id.lvName, bean.getLvName());
                // A zero value is shown as a slash, and any other value as its number: 0 shows
                // "/", 5 shows "5". Prefixing the empty string turns the mixed String/int result
                // into a String.
                holder.setText(R.id.value, "" + (bean.getValue() == 0 ? "/" : bean.getValue()));
                holder.setText(R.id.count, "" + bean.getCount());
            }
        };

        rvAlms.setAdapter(adapter);
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
