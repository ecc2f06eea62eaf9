/*
 * Builds one tappable row per withdrawal option in onCreate from the list set before show, and
 * each row's click closure captures its own option. The close button and an outside tap both
 * dismiss the dialog without calling the listener. The row container is bound in onCreate, and
 * only the close button's click is routed through the binding.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.WithdrawBean;

import java.util.List;

/**
 * Lists the withdrawal amounts, one row per option. Picking a row hands that option to the
 * listener and closes the dialog. Without a list no rows are shown.
 */
public class WithDrawDialog extends Dialog {

    /**
     * Null until bind in onCreate; rows are added to it directly.
     */
    @BindView(R.id.ll_amounts)
    LinearLayout llAmounts;

    /**
     * Read only once, in onCreate, so replacing the list afterwards adds no rows.
     */
    private List<WithdrawBean.ListsBean> lists;
    private ConfirmListener listener;

    public interface ConfirmListener {
        /**
         * Receives the exact list element whose row was tapped.
         */
        void confirm(WithdrawBean.ListsBean bean);
    }

    public WithDrawDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        // requestWindowFeature must run before setContentView, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public WithDrawDialog setLists(List<WithdrawBean.ListsBean> lists) {
        this.lists = lists;
        return this;
    }

    public WithDrawDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw);
        // An outside tap closes it like the close button and never reaches the listener.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        if (lists != null) {
            for (final WithdrawBean.ListsBean bean : lists) {
                // Inflating against llAmounts with attachToRoot false gives the row the
                // container's layout params, and addView below attaches it. The item layout's root
                // must be a TextView for the cast to work.
                TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw, llAmounts, false);
                // The label is getBlueDiamond's value followed by 元; for example, 50 gives "50元".
                item.setText(bean.getBlueDiamond() + "元");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener still lets the tap close the dialog.
                        if (listener != null) {
                            listener.confirm(bean);
                        }
                        // The listener runs before dismiss, so it sees the dialog still showing.
                        dismiss();
                    }
                });
                llAmounts.addView(item);
            }
        }
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
