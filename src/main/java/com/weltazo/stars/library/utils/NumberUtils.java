package com.weltazo.stars.library.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {

    /**
     * A whole number with thousands grouping, e.g. 1234567.8 gives "1,234,568".
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatBlueDiamond(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
