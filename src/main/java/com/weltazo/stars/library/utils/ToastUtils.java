/*
 * Shows toasts without needing an Activity.
 */
package com.weltazo.stars.library.utils;

import android.widget.Toast;

import com.weltazo.stars.App;

/**
 * Toasts through the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        // Toast.makeText needs a thread with a Looper, so call these from the main thread;
        // App.onCreate must have set the context first.
        Toast.makeText(App.getContext(), msg, duration).show();
    }
}
