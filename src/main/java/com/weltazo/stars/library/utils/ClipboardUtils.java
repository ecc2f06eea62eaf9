/*
 * Replaces the system clipboard's primary clip with the given text under the label "text". It uses
 * the application context, so App.onCreate must already have run.
 */
package com.weltazo.stars.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.weltazo.stars.App;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
