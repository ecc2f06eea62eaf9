/*
 * Lets the user pick a quantity of one shop item, shows the total cost against a balance saved in
 * preferences, and sends the purchase. setBuyItem must run before the first show() because
 * onCreate fills the views from that item. Each quantity click updates buyNum, and changeBuy then
 * recomputes the total and enables or greys out the confirm view. _buy sends the item id and
 * count, and either outcome opens a BuySuccessDialog and dismisses this dialog. onStop cancels any
 * request still tagged with this dialog.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weltazo.stars.R;
import com.weltazo.stars.library.rxbus.RxBus;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.model.bean.MallBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.constant.RxBusCode;

import java.math.BigDecimal;

public class BuyDialog extends Dialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_hCount)
    TextView tvHCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.tv_redTip)
    TextView tvRedTip;
    /**
     * This is the quantity shown in tvBuyNum. It starts at 1, and the click handlers keep it at 1
     * or more, with no upper limit.
     */
    private int buyNum = 1;

    /**
     * Every method that reads this checks it for null first. Without an item, the views keep their
     * layout defaults and confirm sends nothing.
     */
    private MallBean.ListBean buyItem;

    public BuyDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();

    }

    public BuyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setDialogTheme();
    }

    protected BuyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setDialogTheme();
    }

    public void setBuyItem(MallBean.ListBean buyItem) {
        this.buyItem = buyItem;
    }

    /**
     * Called from each constructor, ahead of the setContentView in onCreate, because
     * requestWindowFeature has to come first.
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
        setContentView(R.layout.dialog_buy);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);
        if (buyItem != null) {
            Glide.with(getContext()).load(buyItem.getPic()).into(ivGift);
            tvGiftName.setText(buyItem.getName());
            // A left count of -1 is shown as 不限, and any other value as its number. For example, 3
            // shows 可购买：3次.
            tvCount.setText("可购买：" + (buyItem.getLeftCount() == -1 ? "不限" : (buyItem.getLeftCount() + "")) + "次");
            tvPrice.setText("消耗：" + buyItem.getPrice());
            // buyNum is still 1 before the first show, so the balance (default "0") is compared
            // with the unit price. Both are parsed as floats, so a non-numeric value throws
            // NumberFormatException. tvRedTip is not changed here.
            if (Float.parseFloat(SpUtils.getString(getContext(), "redDiamond", "0")) < Float.parseFloat(buyItem.getPrice())) {
                confirm.setBackgroundResource(R.drawable.btn_mall_confirm_grey);
                // This runs after ButterKnife.bind. Its setOnClickListener sets the view
                // clickable, so doing these calls before the bind would undo the greyed-out state.
                confirm.setClickable(false);
            } else {
                confirm.setBackgroundResource(R.drawable.btn_mall_confirm);
                confirm.setClickable(true);
            }
        }
    }


    @OnClick({R.id.iv_sub10, R.id.iv_sub, R.id.iv_add, R.id.iv_add10, R.id.iv_close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sub10:
                // Ten is taken off only when the count is above 10: 15 becomes 5, and 10 stays 10.
                if (buyNum > 10) {
                    buyNum = buyNum - 10;
                }
                tvBuyNum.setText("" + buyNum);
                changeBuy();
                break;
            case R.id.iv_sub:
                // The count never goes below 1: 2 becomes 1, and 1 stays 1.
                if (buyNum > 1) {
                    buyNum--;
                } else {
                    buyNum = 1;
                }
                tvBuyNum.setText("" + buyNum);
                changeBuy();
                break;
            case R.id.iv_add:
                buyNum++;
                tvBuyNum.setText("" + buyNum);
                changeBuy();
                break;
            case R.id.iv_add10:
                buyNum += 10;
                tvBuyNum.setText("" + buyNum);
                changeBuy();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.confirm:
                _buy();
                break;
        }
    }

    /**
     * The total is price times buyNum in BigDecimal, so decimal prices multiply exactly: "1.5"
     * times 3 gives 4.5, which toPlainString prints without an exponent. Only the comparison with
     * the balance goes through float.
     */
    private void changeBuy() {
        if (buyItem != null) {
            BigDecimal total = new BigDecimal(buyItem.getPrice()).multiply(BigDecimal.valueOf(buyNum));
            tvPrice.setText("消耗：" + total.toPlainString());
            // A balance of 4 against a total of 4.5 greys out confirm and shows the tip. A balance
            // equal to the total still allows the purchase.
            if (Float.parseFloat(SpUtils.getString(getContext(), "redDiamond", "0")) < total.floatValue()) {
                confirm.setBackgroundResource(R.drawable.btn_mall_confirm_grey);
                confirm.setClickable(false);
                tvRedTip.setVisibility(View.VISIBLE);
            } else {
                confirm.setBackgroundResource(R.drawable.btn_mall_confirm);
                confirm.setClickable(true);
                tvRedTip.setVisibility(View.GONE);
            }
        }
    }

    private void _buy() {
        if (buyItem != null) {
            // The request is tagged with this dialog so that onStop can cancel it by the same tag.
            OkGo.<ApiResponse<Object>>get("https://planet.example/shop/buy")
                    .tag(this)
                    .params("id", buyItem.getId())
                    .params("count", buyNum)
                    .execute(new JsonCallback<ApiResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<ApiResponse<Object>> response) {
                            // Posts the RX_BUS_LOGIN_SUCCESS code on the bus, then shows the item
                            // name joined to the quantity, for example name+3.
                            RxBus.get().send(RxBusCode.RX_BUS_LOGIN_SUCCESS);
                            new BuySuccessDialog(getContext()).setName(buyItem.getName() + "+" + buyNum).show();
                            dismiss();
                        }

                        @Override
                        public void onError(Response<ApiResponse<Object>> response) {
                            super.onError(response);
                            // The error path reuses BuySuccessDialog, but passes the exception
                            // message through setContent instead of a name.
                            new BuySuccessDialog(getContext()).setContent(response.getException().getMessage()).show();
                            dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any request that is still running under this dialog's tag once the dialog stops,
        // for example after dismiss.
        OkGo.getInstance().cancelTag(this);
    }
}
