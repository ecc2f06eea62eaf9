/*
 * Checks the shape of a mobile number.
 */
package com.weltazo.stars.library.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        // Null gives false, and the whole input must match, so a 12-digit number fails.
        return input != null && Pattern.matches("^[1]\\d{10}$", input);
    }
}
