// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector): its string check.
package com.donkingliang.imageselector.utils;

public class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
