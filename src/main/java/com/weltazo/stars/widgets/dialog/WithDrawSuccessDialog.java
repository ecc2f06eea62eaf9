/*
 * Shows the result of a withdrawal as a small dialog with an icon, a title and an optional detail
 * line. A caller creates it, calls setContent with a success flag and detail text, and then shows
 * it. The constructor sets up the window before any content exists. onCreate inflates the layout,
 * binds the views through ButterKnife, and picks the icon and title from the flag. The confirm
 * button, a tap outside or the back key closes it.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.StringUtils;

public class WithDrawSuccessDialog extends Dialog {

    private boolean isSucc;
    private String content2;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;

    /**
     * Call this before the dialog is first shown, because the two fields are read only in
     * onCreate, which runs once; later calls do not refresh a dialog already created. It returns
     * this so it can be chained.
     */
    public WithDrawSuccessDialog setContent(boolean isSucc, String content2) {
        this.isSucc = isSucc;
        this.content2 = content2;
        return this;
    }

    public WithDrawSuccessDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * Runs from the constructor so requestWindowFeature happens before setContentView in onCreate,
     * since requesting a window feature after content is set throws.
     */
    private void setDialogTheme() {
        //一些透明效果
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //半透明
        //dim表示灰度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_withdraw_result);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView so the annotated ids are found in the inflated
        // layout.
        ButterKnife.bind(this);
        // isSucc defaults to false, so a dialog shown without setContent displays the failure icon
        // and title.
        if (isSucc) {
            Glide.with(getContext()).load(R.drawable.icon_withdraw_succ).into(ivIcon);
            tvContent1.setText("提现成功");
        } else {
            Glide.with(getContext()).load(R.drawable.icon_withdraw_err).into(ivIcon);
            tvContent1.setText("提现失败");
        }
        // When StringUtils.isEmpty reports the detail text empty, GONE removes the line from the
        // layout instead of leaving a blank gap.
        if (!StringUtils.isEmpty(content2)) {
            tvContent2.setVisibility(View.VISIBLE);
            tvContent2.setText(content2);
        } else {
            tvContent2.setVisibility(View.GONE);
            tvContent2.setText("");
        }

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
