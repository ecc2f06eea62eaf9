/*
 * Extends the SDK WebView so that link navigation is handled inside the view, and, when a link
 * stays on the current page's host, first writes saved login values from shared preferences into
 * cookies for that host. Both constructors install the shared client, apply the settings in
 * initWebViewSettings and make the underlying view clickable. syncCookie is public, so a caller
 * can also seed the same cookies before its own loadUrl.
 */
package com.weltazo.stars.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.weltazo.stars.library.utils.SpUtils;
import com.weltazo.stars.library.utils.StringUtils;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        // setWebViewClient runs after super() returns, and by then the field initializer below has
        // already created client, so a non-null client is installed here.
        setWebViewClient(client);
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(client);
        WebStorage.getInstance();
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    @Override
    public void reload() {
        super.reload();
    }

    /**
     * Calling loadUrl and returning true makes this view take every navigation itself. Cookies are
     * rewritten only for same-host links, so a jump to another host loads without the saved values
     * being copied to it.
     */
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (isSameHost(webView.getUrl(), url)) {
                syncCookie(url);
            }
            webView.loadUrl(url);
            return true;
        }
    };

    private static boolean isSameHost(String currentUrl, String url) {
        if (currentUrl == null || url == null) {
            return false;
        }
        String currentHost = Uri.parse(currentUrl).getHost();
        String host = Uri.parse(url).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(host);
    }

    /**
     * Reads three saved strings, each defaulting to empty. Each one that StringUtils.isEmpty
     * rejects is written as a name=value cookie on the URL's host, and the app and version cookies
     * are written every time. Session cookies are cleared before any of these writes.
     */
    public void syncCookie(String url) {

        String auth_user = SpUtils.getString(getContext(), "auth_user", "");
        String number = SpUtils.getString(getContext(), "number", "");
        String token = SpUtils.getString(getContext(), "token", "");
        String cookieHost = Uri.parse(url).getHost();
        // createInstance is called here, before the getInstance().sync() at the end that flushes
        // the cookies written below.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        if (!StringUtils.isEmpty(token)) {
            cookieManager.setCookie(cookieHost, "token=" + token);
        }
        if (!StringUtils.isEmpty(auth_user)) {
            cookieManager.setCookie(cookieHost, "auth_user=" + auth_user);
        }
        if (!StringUtils.isEmpty(number)) {
            cookieManager.setCookie(cookieHost, "number=" + number);
        }
        cookieManager.setCookie(cookieHost, "app=android");
        cookieManager.setCookie(cookieHost, "version=2");
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 设置属性
     */

    private void initWebViewSettings() {
        // The cache is cleared on every construction, and LOAD_NO_CACHE below also makes pages
        // load from the network rather than from the cache.
        this.clearCache(true);
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);

        // 设置适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);            //支持缩放
        webSetting.setBuiltInZoomControls(false);   //隐藏缩放按钮
        webSetting.setUseWideViewPort(true);        //自适应屏幕
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This replaces the whole user agent string rather than appending to the default one.
        webSetting.setUserAgentString("User-Agent:Android");
        // Only a debuggable build lets a remote debugger attach to the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebContentsDebuggingEnabled(true);
        }
    }
}
