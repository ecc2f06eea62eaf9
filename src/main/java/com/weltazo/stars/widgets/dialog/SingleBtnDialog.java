/*
 * Shows a message with a single confirm button. Content and listener are stored by chainable
 * setters and read later: content when onCreate binds the views, the listener when the button is
 * tapped. Outside taps do not close it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.StringUtils;

/*
 * 描述：只有一个确定按钮的对话框
 */
public class SingleBtnDialog extends Dialog {

    private ConfirmListenerInterface listener;
    /**
     * Applied only in onCreate, so it must be set before the first show(). A value
     * StringUtils.isEmpty accepts keeps the layout's default text.
     */
    private String content;

    @BindView(R.id.tv_content)
    TextView tvContent;

    public SingleBtnDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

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
        setContentView(R.layout.dialog_single_btn);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        if (!StringUtils.isEmpty(content)) {
            tvContent.setText("" + content);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // A null listener only closes the dialog.
        if (listener != null) {
            listener.confirm();
        }
        // Dismisses after the listener returns, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    public SingleBtnDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Returns this so setContent, setListener and show() can be chained.
     */
    public SingleBtnDialog setListener(ConfirmListenerInterface listener) {
        this.listener = listener;
        return this;
    }
}
