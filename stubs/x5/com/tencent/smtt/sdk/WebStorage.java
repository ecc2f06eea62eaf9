// Stand-in for the Tencent X5 engine (com.tencent.smtt.sdk.WebStorage): the app only fetches the
// instance; nothing is asked of it.
package com.tencent.smtt.sdk;

public class WebStorage {
    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }
}
