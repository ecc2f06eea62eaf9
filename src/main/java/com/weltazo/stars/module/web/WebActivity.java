/*
 * Web page screen whose title and address both come from Intent extras. It syncs cookies for the
 * address, then loads it into the bound X5WebView.
 */
package com.weltazo.stars.module.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.weltazo.stars.R;
import com.weltazo.stars.model.constant.Urls;
import com.weltazo.stars.module.base.BaseActivity;
import com.weltazo.stars.widgets.X5WebView;

/**
 * 网页：标题和地址来自 Intent
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null if the extra was not set, and that null would then reach
        // both syncCookie and loadUrl.
        String url = getIntent().getStringExtra(Urls.INTENT_WEB_URL);
        // The title comes from its own extra, so callers must put both INTENT_WEB_URL and
        // INTENT_WEB_TITLE.
        initMidTitleToolBar(toolbar, getIntent().getStringExtra(Urls.INTENT_WEB_TITLE), true);
        // The page gets the session cookies (token, app, version) before it loads.
        webView.syncCookie(url);
        // Loading runs after syncCookie, so the first request already carries the cookies.
        webView.loadUrl(url);
    }
}
