package com.weltazo.stars.library.utils;

public class RegexFormatUtils {

    /**
     * Hides the middle four digits of a phone number: "13812341234" gives "138****1234".
     */
    public static String phoneNoHide(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
