/*
 * Null and blank checks for strings, plus lenient parsing to double through ConvertUtil.
 */
package com.velvorio.tools;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null、空白或 "null" 都算空
     */
    public static boolean isEmptyString(String str) {
        // Checked after trimming, so "  NULL " counts as empty while " x" does not.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 无法解析时为 0
     */
    public static double toDouble(CharSequence str) {
        return ConvertUtil.convertToDouble(str == null ? null : str.toString(), 0);
    }
}
