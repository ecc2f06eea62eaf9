// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the served jar fails
// verification under Robolectric here, and nothing is reported anywhere, so both calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
