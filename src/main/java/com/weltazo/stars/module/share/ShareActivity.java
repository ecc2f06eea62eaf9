/*
 * Screen with a single button that opens the share panel through OneShareAgent. The button's click
 * is wired by ShareActivity_ViewBinding.
 */
package com.weltazo.stars.module.share;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltazo.stars.R;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.widgets.share.OneShareAgent;

/**
 * 分享：打开与首页相同的分享面板
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the centred title "分享", with true as the third argument.
        initMidTitleToolBar(toolbar, "分享", true);
    }

    /**
     * With only one bound id, the handler needs no View parameter.
     */
    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        OneShareAgent.share(this, "分享到", "", "");
    }
}
