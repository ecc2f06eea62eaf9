/*
 * Both buttons go to onViewClicked. Cancel only dismisses; confirm first saves the checkbox
 * choice, then calls the listener, then dismisses. The content string is spliced into a fixed
 * prompt in onCreate, so setContent must come before the first show().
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.library.utils.SpUtils;

/**
 * Asks to confirm the cost of one spin. A ticked "不再提醒" is stored under "is_not_tip" on confirm,
 * and TurntableActivity then spins without asking.
 */
public class TurntableDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_notTip)
    CheckBox cbNotTip;

    /**
     * Appended after the fixed prompt text, so "50" gives "本次抽奖将消耗50".
     */
    private String content;
    private ConfirmListenerInterface listener;

    public TurntableDialog(@NonNull Context context) {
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

    public TurntableDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TurntableDialog setListener(ConfirmListenerInterface listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_turntable);
        // Outside taps are ignored, so the user answers with a button or the back key.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        tvContent.setText("本次抽奖将消耗" + content);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Only a ticked box writes the flag; an unticked box never clears a value stored
                // earlier.
                if (cbNotTip.isChecked()) {
                    SpUtils.putBoolean(getContext(), "is_not_tip", true);
                }
                // The listener runs after the flag is saved, so code it triggers can already read
                // is_not_tip as true.
                if (listener != null) {
                    listener.confirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
