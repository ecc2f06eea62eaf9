// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): builds the OkHttp call (common
// parameters merged with the request's own, its own winning, into the query or, for a POST, the
// form body), runs it on OkHttp's threads and reports onStart, onSuccess or onError, then
// onFinish, on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** The parameters go into the query here; PostRequest sends them as a form body. */
    protected okhttp3.Request.Builder generateRequest(String url, Map<String, String> params) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            httpUrl.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(httpUrl.build());
    }

    /** Call on the main thread: onStart runs at once. */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final OkGo okGo = OkGo.getInstance();
        Map<String, String> query = new LinkedHashMap<>(okGo.getCommonParams().urlParamsMap);
        query.putAll(params.urlParamsMap);
        final Call call = okGo.getOkHttpClient().newCall(generateRequest(url, query).tag(tag).build());
        okGo.pendingCalls.add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    if (response.code() == 404 || response.code() >= 500) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    deliver(null, t);
                } finally {
                    response.close();
                }
            }

            private void deliver(final T body, final Throwable error) {
                MAIN.post(() -> {
                    // Gone from the list when cancelTag cancelled it: then nothing is reported.
                    if (!okGo.pendingCalls.remove(call)) {
                        return;
                    }
                    if (error == null) {
                        callback.onSuccess(new Response<>(body, null));
                    } else {
                        callback.onError(new Response<>(null, error));
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
