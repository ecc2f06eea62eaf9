/*
 * Static helpers for display text and fonts. They format a level string, apply bundled asset fonts
 * to any number of TextViews, and split a blue diamond amount across two TextViews.
 */
package com.weltazo.stars.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Locale;

public class Utils {

    /**
     * The level text, e.g. "青铜 3星".
     */
    public static String formatLv(String lvName, int star) {
        // A null lvName gives "null 3星", because string concatenation writes null as text.
        return lvName + " " + star + "星";
    }

    /**
     * Loads a new Typeface from assets on every call, so callers applying it often should batch
     * the views into one call.
     */
    public static void setCustomFont_YJ(Context context, TextView... views) {
        setFont(context, "fonts/YJ.ttf", views);
    }

    public static void setCustomFont_YQ(Context context, TextView... views) {
        setFont(context, "fonts/YQ.ttf", views);
    }

    private static void setFont(Context context, String asset, TextView... views) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), asset);
        // With no views passed, the loop does nothing, but the typeface is still loaded.
        for (TextView view : views) {
            view.setTypeface(typeface);
        }
    }

    /**
     * Shows a blue diamond amount with two decimals: the whole part in main, ".xx" in second.
     */
    public static void formatBlue(String value, TextView main, TextView second) {
        // Locale.US keeps the separator a dot, which indexOf('.') relies on. For example, " 12.5 "
        // becomes "12.50" and "3.456" rounds to "3.46". A non-numeric string throws
        // NumberFormatException, and a null value throws at trim().
        String text = String.format(Locale.US, "%.2f", Double.parseDouble(value.trim()));
        int dot = text.indexOf('.');
        // For "12.50", main gets "12" and second gets ".50", with the dot included.
        main.setText(text.substring(0, dot));
        second.setText(text.substring(dot));
    }
}
