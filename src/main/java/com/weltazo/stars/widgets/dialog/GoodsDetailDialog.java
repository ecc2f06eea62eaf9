/*
 * The request is tagged with the dialog itself, so onStop can cancel it by that tag when the
 * dialog is dismissed. The success callback fills the three bound views only when the response
 * carries goods data. Views are bound in onCreate before _getDetail runs, so they exist by the
 * time the callback writes into them.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.weltazo.stars.model.bean.MallBean;
import com.weltazo.stars.model.callback.JsonCallback;
import com.weltazo.stars.model.callback.bean.ApiResponse;

/**
 * Goods detail: asks the shop for the goods given by setId and shows its name, picture and
 * description. Call setId before show(); the request starts when the dialog is created.
 */
public class GoodsDetailDialog extends Dialog {

    /**
     * Package-private rather than private because the binding class assigns these fields directly.
     */
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Read only when the request is built in onCreate, so changing them after the dialog has been
     * created does not change what is fetched.
     */
    private String packet;
    private String id;

    public GoodsDetailDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Returns this so a caller can chain show() on the same expression.
     */
    public GoodsDetailDialog setId(String packet, String id) {
        this.packet = packet;
        this.id = id;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_detail);
        // A tap outside dismisses the dialog, which also runs onStop and cancels a pending
        // request.
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // Must come after bind, because the callback writes into the bound views.
        _getDetail();
    }

    private void _getDetail() {
        OkGo.<ApiResponse<MallBean.ListBean>>get("https://shop.example/shop/detail")
                .tag(this)
                .params("id", id)
                .params("packet", packet)
                .execute(new JsonCallback<ApiResponse<MallBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<MallBean.ListBean>> response) {
                        // data is the payload inside the API envelope. A null payload leaves the
                        // layout's default contents in place.
                        MallBean.ListBean goods = response.body().data;
                        if (goods != null) {
                            Glide.with(getContext()).load(goods.getPic()).into(ivGift);
                            tvGiftName.setText(goods.getName());
                            tvDesc.setText(goods.getDesc());
                        }
                    }
                });
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any request still tagged with this dialog, so a late response cannot update a
        // dialog that is no longer shown.
        OkGo.getInstance().cancelTag(this);
    }
}
