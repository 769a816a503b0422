/*
 * Does double addition, subtraction and multiplication through BigDecimal, so add(0.1, 0.2) gives
 * 0.3 rather than 0.30000000000000004.
 */
package com.velvorio.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘（金额计算，避免 double 的误差）
 */
public class ArithmeticUtils {

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal text for each operand; new BigDecimal(double)
        // would instead keep the binary rounding error.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 相乘后四舍五入保留 scale 位小数
     */
    public static double mul(double v1, double v2, int scale) {
        // HALF_UP on the exact product, so mul(1.005, 1, 2) gives 1.01.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2)))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
