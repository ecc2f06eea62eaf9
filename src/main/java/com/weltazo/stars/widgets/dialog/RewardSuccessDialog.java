/*
 * The name and picture are held in fields until onCreate, which binds the views and then pushes
 * both values into them. Setters called after the dialog has been created therefore do not change
 * what is shown. Outside taps are ignored, so the confirm button or the back key closes it.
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
import com.weltazo.stars.R;

/**
 * Shows the prize the wheel stopped on: its name and picture. Call setgName and setImg before
 * show().
 */
public class RewardSuccessDialog extends Dialog {

    /**
     * Package-private so the binding class can assign these fields directly.
     */
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;

    private String gName;
    private String img;

    public RewardSuccessDialog(@NonNull Context context) {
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
     * Only stores the value; it reaches the screen in onCreate.
     */
    public void setgName(String gName) {
        this.gName = gName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward_success);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        // Glide loads the image asynchronously and sets it on ivGift when it arrives.
        Glide.with(getContext()).load(img).into(ivGift);
        tvGiftName.setText(gName);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        dismiss();
    }
}
