package com.weltazo.stars.library.utils;

import android.os.Environment;

public class SDCardUtils {

    /**
     * The public Download folder.
     */
    public static String getDownLoadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
