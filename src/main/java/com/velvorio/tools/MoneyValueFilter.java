/*
 * Restricts money input to unsigned decimals. The parent digit filter strips other characters, a
 * leading "." becomes "0.", and a lone "0" accepts only a point. Text after the point is capped at
 * digits places, which is 2 unless setDigits changes it.
 */
package com.velvorio.tools;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public  class MoneyValueFilter extends DigitsKeyListener implements InputFilter {
    private int digits = 2;
    public MoneyValueFilter() {
        super(false, true);
    }
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }
    /**
     * 主要处理方法
     * source  新键入的字符串
     * start   新键入的字符串起始下标
     * end     新键入的字符串终点下标
     * dest    输入之前文本框内容
     * dstart  将被替换的旧字符串的起始下标
     * dend    将被替换的旧字符串的终点下标
     * 如果不想改变，就return null
     * 如果想要修改输入的文字内容,就return 你希望的文字.
     * 如果完全拒绝,return空字符串("")
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //原始过滤器，过滤非法字符，如'a' 等
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // When the parent filter rewrote the text, the rest of the method works on its output,
        // reindexed from 0 to its length.
        source = out == null ? source : out;
        start = out == null ? start : 0;
        end = out == null ? end : out.length();
        int len = end - start;
        //删除等情况，直接返回
        if (len == 0) {
            return source;
        }
        //首位输入小数点时补0
        if (source.toString().equals(".") && dstart == 0)
            return "0.";
        if (!source.toString().equals(".") && dest.toString().equals("0"))
            return "";
        int dlen = dest.length();
        //查找小数点
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts the digits after the existing point plus the inserted ones. For "12.5"
                // with i 2, length 4, typing "3" gives 4-2-1+1 = 2 and is accepted, while a
                // further "4" gives 3 and is rejected.
                int oldlen = dlen - i - 1 + end - start;
                if (oldlen > digits) {  //超出保留的小数位数
                    return "";
                } else {
                    return new SpannableStringBuilder(source, start, end);
                }
            }
        }
        //查找新小数点位置
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // For a newly typed point: "1234" with the cursor at 1 leaves 4-1+0 = 3 places
                // after it, so with two digits the point is rejected.
                int oldlen = dlen - dend + (end - (i+1)) ;
                if (oldlen > digits) {  //超出保留的小数位数
                    return "";
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
