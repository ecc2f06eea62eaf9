/*
 * Formats a count of seconds as a clock-style string.
 */
package com.weltazo.stars.library.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String secondToTime(long seconds) {
        // Hours are not capped, so 90000 gives "25:00:00"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
