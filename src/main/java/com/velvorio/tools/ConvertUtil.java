/*
 * Converts numbers, numeric strings and other objects through BigDecimal for rounding and type
 * conversion, and turns day counts into year-month-day text.
 */
package com.velvorio.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数值转换与四舍五入。入参可以是数字或数字字符串，null 或无法解析时用默认值（取整时为 0）
 */
public class ConvertUtil {

    private static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            // BigDecimal inputs are returned as they are and skip the string round trip.
            return (BigDecimal) value;
        }
        // Any object is read through its string form, so Integer 3 becomes "3", and commas are
        // stripped so "1,234.5" parses.
        String s = String.valueOf(value).trim().replace(",", "");
        if (s.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 四舍五入保留 scale 位小数，返回字符串（如 roundOne(12.345, 2) = "12.35"，roundOne(3, 2) = "3.00"）
     */
    public static String roundOne(Object value, int scale) {
        BigDecimal b = toBigDecimal(value);
        if (b == null) {
            b = BigDecimal.ZERO;
        }
        // Unparseable input gives zero at the requested scale, so roundOne("x", 2) gives "0.00".
        return b.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留 scale 位小数，返回字符串（同 roundOne）
     */
    public static String round(Object value, int scale) {
        return roundOne(value, scale);
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double roundTwo(Object value, int scale) {
        BigDecimal b = toBigDecimal(value);
        if (b == null) {
            return 0;
        }
        // Returns a double, so trailing zeros are lost: roundTwo("3.10", 2) gives 3.1.
        return b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double convertToDouble(Object value, double defaultValue) {
        BigDecimal b = toBigDecimal(value);
        return b == null ? defaultValue : b.doubleValue();
    }

    public static float convertToFloat(Object value, float defaultValue) {
        BigDecimal b = toBigDecimal(value);
        return b == null ? defaultValue : b.floatValue();
    }

    public static int convertToInt(Object value, int defaultValue) {
        BigDecimal b = toBigDecimal(value);
        // intValue drops the fraction toward zero, so "7.9" gives 7 and "-7.9" gives -7.
        return b == null ? defaultValue : b.intValue();
    }

    /**
     * 天数换成 "x年x月x天" 的时长（按每年 12 个月、每月 30 天），为 0 的部分省略
     */
    public static String convertToTime(long days) {
        // Zero and negative counts both give "0天".
        if (days <= 0) {
            return "0天";
        }
        // Tracing 400 days: 400 / 360 gives 1 year, 400 % 360 is 40 and 40 / 30 gives 1 month, and
        // 400 % 30 gives 10 days, so the text is "1年1个月10天"; days % 30 works because 360 is a
        // multiple of 30.
        long year = days / 360;
        long month = days % 360 / 30;
        long day = days % 30;
        StringBuilder sb = new StringBuilder();
        if (year > 0) {
            sb.append(year).append("年");
        }
        if (month > 0) {
            sb.append(month).append("个月");
        }
        if (day > 0) {
            sb.append(day).append("天");
        }
        return sb.toString();
    }

    /**
     * 校验一组值没有重复：全部不同时返回 true，有重复时返回 false
     */
    public static boolean hasSame(List<?> list) {
        if (list == null) {
            return true;
        }
        // Duplicates are judged by equals and hashCode. A null list counts as all distinct, and
        // two or more null elements count as a duplicate.
        Set<Object> set = new HashSet<>(list);
        return set.size() == list.size();
    }
}
