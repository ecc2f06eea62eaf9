/*
 * Shows a friend's name, level name and star rating, together with a robot frame animation, in a
 * dialog closed by a close icon. Every constructor applies the same window styling. The caller
 * passes a FriendItemBean through setItem before showing the dialog. onCreate then binds the
 * views, fills them from that item and builds a FrameAnimation whose frames getRes picks by tool
 * level.
 */
package com.weltazo.stars.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.model.bean.FriendItemBean;
import com.weltazo.stars.widgets.FrameAnimation;

public class FriendDialog extends Dialog {
    @BindView(R.id.tv_nameTitle)
    TextView tvNameTitle;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_level)
    RatingBar rbLevel;


    /**
     * This is read only in onCreate, so set it before the first show; changes made afterwards do
     * not reach the views.
     */
    private FriendItemBean item;
    /**
     * Kept so that a running animation can be paused before a new one replaces it.
     */
    private FrameAnimation frameAnimation;


    public FriendDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    public FriendDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setDialogTheme();
    }

    protected FriendDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setDialogTheme();
    }

    public void setItem(FriendItemBean item) {
        this.item = item;
    }

    private void setDialogTheme() {
        // This must run before any content is added, which is why each constructor calls it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_friend);
        // The back key still cancels the dialog (the Dialog default), but taps outside do not.
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);

        // With no item, the views keep their layout defaults and no animation is created.
        if (item != null) {
            // Concatenating with an empty string always yields a String; a null name becomes the
            // text "null".
            tvNameTitle.setText(item.getName() + "");
            tvName.setText(item.getLv_name() + "");
            rbLevel.setRating(item.getStar());
            if (frameAnimation != null) {
                frameAnimation.pauseAnimation();
            }
            frameAnimation = new FrameAnimation(ivGif, getRes(item.getToolsLv()), 50, true);
        }
    }

    /**
     * 加载动画帧
     *
     * @param toolsLv 工具等级，大于 0 时使用高级机器人帧
     * @return 帧资源 id
     */
    private int[] getRes(int toolsLv) {
        // Any toolsLv of 1 or more uses robot_high, and 0 or a negative value uses robot_basic.
        TypedArray ta = (toolsLv > 0 ? getContext().getResources().obtainTypedArray(R.array.robot_high) : getContext().getResources().obtainTypedArray(R.array.robot_basic));
        int len = ta.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            // An entry that is not a resource reference yields -1.
            resId[i] = ta.getResourceId(i, -1);
        }
        // Recycling hands the TypedArray back, so nothing may read it after this line.
        ta.recycle();// 回收
        return resId;
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
