/*
 * Parses entered amounts into doubles, using 0 through ConvertUtil.
 */
package com.velvorio.tools;

/**
 * 金额
 */
public class MathUtils {

    /**
     * 输入的金额转成数字，空或无法解析时为 0
     */
    public static double getMoney(String text) {
        return ConvertUtil.convertToDouble(text, 0);
    }
}
