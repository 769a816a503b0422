/*
 * Does arithmetic on numeric strings through BigDecimal and returns plain text rounded HALF_UP to
 * the given scale.
 */
package com.velvorio.tools;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串数字的精确运算，结果四舍五入保留 scale 位小数（如 mul("3000", "2", 2) = "6000.00"）。
 * 空或无法解析的数按 0 计算；除数为 0 时结果为 0
 */
public class BigDecimalUtils {

    /**
     * Shared parser: null, empty or non-numeric text becomes zero after trimming, so add("abc",
     * "5", 2) gives "5.00".
     */
    private static BigDecimal of(String v) {
        if (TextUtils.isEmpty(v)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String add(String v1, String v2, int scale) {
        // toPlainString keeps results out of exponent form, so a value like 1E+3 prints as
        // "1000.00".
        return of(v1).add(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return of(v1).subtract(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String v1, String v2, int scale) {
        return of(v1).multiply(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String div(String v1, String v2, int scale) {
        BigDecimal divisor = of(v2);
        // signum catches every form of zero, such as "0.00", which equals() against ZERO would
        // miss because the scales differ.
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        }
        // The scale is applied inside divide, which non-terminating quotients require; div("10",
        // "3", 2) gives "3.33".
        return of(v1).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }
}
