/*
 * Returns the screen width in pixels from the context's current display metrics.
 */
package com.weltazo.stars.widgets.share;

import android.content.Context;

public class Utils {

    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
