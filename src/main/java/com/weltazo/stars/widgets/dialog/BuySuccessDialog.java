/*
 * Shows a dialog with an optional gift name and a content message, closed by either of two
 * buttons. Callers chain setName and setContent and then show it. The constructor styles the
 * window, and onCreate inflates the layout, binds the views through ButterKnife and copies the two
 * stored strings into them once.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.StringUtils;

public class BuySuccessDialog extends Dialog {
    @BindView(R.id.tv_giftName)
    TextView tvGiftName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Both values are read only in onCreate, so they must be set before the dialog is first shown;
     * later calls change nothing on screen.
     */
    private String name;
    private String content;

    /**
     * Returns this so the calls can chain, as in new
     * BuySuccessDialog(ctx).setName(n).setContent(c).show().
     */
    public BuySuccessDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public BuySuccessDialog setName(String name) {
        this.name = name;
        return this;
    }

    public BuySuccessDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        // The feature request has to happen before setContentView adds content, which is why the
        // constructor calls this rather than onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_success);
        // The back key closes the dialog, but a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);

        // When content is empty, tvContent keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(content)) {
            tvContent.setText(content + "");
        }
        // With no name the view is set to GONE, so it is removed from the layout and not just
        // hidden.
        if (!StringUtils.isEmpty(name)) {
            tvGiftName.setVisibility(View.VISIBLE);
            tvGiftName.setText(name + "");
        } else {
            tvGiftName.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        // Both ids lead to dismiss; a click from any other view falls through and is ignored.
        switch (view.getId()) {
            case R.id.confirm:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
