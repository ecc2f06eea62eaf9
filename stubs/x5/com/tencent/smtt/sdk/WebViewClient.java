// Stand-in for the Tencent X5 engine (com.tencent.smtt.sdk.WebViewClient): asked before a link is
// followed; false lets the page load as usual.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
