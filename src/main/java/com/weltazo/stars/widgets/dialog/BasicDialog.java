/*
 * Builds a confirm/cancel dialog. Its title, message and button labels are stored by chained
 * setters and copied into the views in onCreate, so they must be set before the first show(). The
 * confirm button calls the listener, if one is set, and then closes the dialog, while cancel only
 * closes it. Touches outside the dialog do not close it.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.StringUtils;

/*
 * 描述：一个只具备了显示和点击事件的对话框
 */
public class BasicDialog extends Dialog {

    /**
     * This is optional. When it is null, confirm just dismisses the dialog.
     */
    private ConfirmListenerInterface listener;
    private String title;
    private String content;
    private String confirm;
    private String cancel;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_dialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    public BasicDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();//设置对话框属性
    }

    /**
     * Called from the constructor because requestWindowFeature must come before the setContentView
     * in onCreate.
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
        setContentView(R.layout.dialog_basic);
        setCanceledOnTouchOutside(false);//点外部不和灵
        // Binding has to follow setContentView. Below, each stored value replaces the layout's
        // text only when StringUtils.isEmpty rejects it. Otherwise the layout's own text stays,
        // except for the title, which is hidden instead.
        ButterKnife.bind(this);

        if (!StringUtils.isEmpty(cancel)) {
            btnCancel.setText("" + cancel);
        }
        if (!StringUtils.isEmpty(confirm)) {
            btnConfirm.setText("" + confirm);
        }

        if (!StringUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText("" + title);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            tvContent.setText("" + content);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener runs.
                if (listener != null) {
                    listener.confirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * This String overload sits beside Dialog.setTitle(CharSequence). It only stores the value for
     * onCreate and does not change the window title.
     */
    public BasicDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BasicDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public BasicDialog setListener(ConfirmListenerInterface listener) {
        this.listener = listener;
        return this;
    }

    public BasicDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public BasicDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

}
