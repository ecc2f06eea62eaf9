package com.weltazo.stars;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up Logger and OkGo, and holds the application context for the utils. When the system
 * property "stars.server" is set (e.g. http://127.0.0.1:8080), every OkGo request goes to that
 * scheme, host and port instead of the one in the app's URL.
 */
public class App extends Application {

    private static App app;

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Logger keeps its adapters in a static list; clearing it first keeps one adapter when
        // the application is created again in the same process (as tests do).
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty("stars.server");
                if (server == null) {
                    return chain.proceed(request);
                }
                HttpUrl target = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
