package com.weltazo.stars.utils.utilcode.util;

import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.weltazo.stars.App;

import java.io.File;

public class AppUtils {

    /**
     * Asks the system to install the APK, shared through the FileProvider of the given authority.
     */
    public static void installApp(File file, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(App.getContext(), authority, file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
