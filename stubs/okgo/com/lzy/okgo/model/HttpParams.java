// Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpParams): query parameters, in the order put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }
}
