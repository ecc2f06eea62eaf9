/*
 * Shows an update prompt whose message and force flag come from the chained setters, which must be
 * called before show because onCreate reads them only once. The bind call in onCreate fills the
 * content and cancel fields and routes clicks on both buttons to onViewClicked. With force 1 the
 * cancel button is hidden, back and outside taps do nothing, and confirm calls the listener but
 * leaves the dialog open; otherwise confirm calls the listener and then dismisses.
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
 * 描述：版本更新对话框，强制更新时只有确定按钮且不能关闭
 */
public class UpdateDialog extends Dialog {

    /**
     * Optional; when null, confirm only decides whether to dismiss.
     */
    private ConfirmListenerInterface listener;
    private String content;
    /**
     * 1 = 强制更新
     */
    private int force;

    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        // Called from the constructor because requestWindowFeature has to come before
        // setContentView in onCreate.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show, and FLAG_DIM_BEHIND darkens
        // the screen under it.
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
        setContentView(R.layout.dialog_update);
        // Outside taps never close it, but back still does unless force is 1.
        setCanceledOnTouchOutside(false);
        // Bind after setContentView, since the views are looked up in the content that it sets.
        ButterKnife.bind(this);

        // When StringUtils.isEmpty accepts content, the layout's own text stays.
        if (!StringUtils.isEmpty(content)) {
            tvContent.setText("" + content);
        }
        // Only the exact value 1 forces; the default 0 or any other value keeps the cancel button
        // and cancelling.
        if (force == 1) {
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.confirm();
                }
                // A forced update stays open while the download runs.
                if (force != 1) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public UpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateDialog setForce(int force) {
        this.force = force;
        return this;
    }

    public UpdateDialog setListener(ConfirmListenerInterface listener) {
        this.listener = listener;
        return this;
    }
}
