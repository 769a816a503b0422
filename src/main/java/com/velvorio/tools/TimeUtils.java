/*
 * Converts millisecond timestamps to Date and parses patterned strings into Date.
 */
package com.velvorio.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeUtils {

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /**
     * 按格式解析日期，失败时返回 null
     */
    public static Date string2Date(String time, String pattern) {
        try {
            // A null time or pattern throws NullPointerException, which is caught here to return
            // null. A new formatter per call keeps SimpleDateFormat from being shared between
            // threads.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
