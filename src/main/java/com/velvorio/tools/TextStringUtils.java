/*
 * Static string helpers that join lists with a separator, count and locate single-character
 * occurrences, and parse money amounts from text views. Others trim trailing zeros and build
 * colored Spannable text for display. Each method works on its own and no state is kept between
 * calls.
 */
package com.velvorio.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TextColorPair;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextStringUtils {
    /**
     * Joins with commas and no trailing separator, so [a, b] gives "a,b". A null list gives null,
     * an empty list gives "", and a null element is written as "null".
     */
    public static String listToString(List<String> stringList){
        if (stringList == null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * The same comma join for integers, so [1, 2, 3] gives "1,2,3".
     */
    public static String listToIntString(List<Integer> stringList){
        if (stringList == null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (Integer number : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(number);
        }
        return result.toString();
    }


    /**
     * 集合转字符串,用什么连接
     */
    public static String listToAll(List<String> stringList,String linkReg){
        // Works like listToString but puts the caller's separator between items only.
        if (stringList == null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(linkReg);
            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * 获取多段不同颜色的字符串
     */
    public static SpannableStringBuilder getForegroundColorSpan(TextColorPair... textColorPairs){
        SpannableStringBuilder styledText=new SpannableStringBuilder();
        if(textColorPairs==null){
            return styledText;
        }
        // Each pair becomes one span covering its whole text, so segments keep their own colors
        // when appended in order.
        TextColorPair[] textColorPairs1 = textColorPairs.clone();
        if (textColorPairs1==null || textColorPairs1.length==0){
            return styledText;
        }
        for (TextColorPair pair : textColorPairs1) {
            SpannableString str=new SpannableString(pair.getText());
            // Color.parseColor throws IllegalArgumentException for a color string it does not
            // recognise, and nothing here catches it.
            ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor(pair.getColor()));
            str.setSpan(span,0,pair.getText().length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            styledText.append(str);
        }
        return styledText;
    }
    /**
     * 获取字符串中字符的个数
     * @param str
     * @return int
     */
    public static int getCharCount(String str, String sub){
        int count = 0;
        // Compares each one-character substring with sub, so a sub longer than one character never
        // matches; "a,b,c" with "," gives 2.
        for (int i = 0; i < str.length(); i++) {
            if (sub.equals(str.substring(i, i + 1))) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Returns the position of the occurrence numbered limitCharIndex, counting from 0, or -1 if
     * there are fewer; "a,b,c" with "," and 1 gives 3.
     */
    public static int getCharIndex(String suStr,String limitStr,int limitCharIndex){
        int count = 0;
        for (int i = 0; i < suStr.length(); i++) {
            String newStr = suStr.substring(i,i+1);
            if(limitStr.equals(newStr)){
                if(count == limitCharIndex) {
                    return i;
                }else {
                    count++;
                }
            }
        }
        return -1;
    }

    public static double getMoney(EditText editText){
        // Empty text returns 0; any other text must be a valid decimal, or BigDecimal throws
        // NumberFormatException.
        if(TextUtils.isEmpty(editText.getText().toString())){
            return 0;
        }
        BigDecimal dealMoneyJinE = new BigDecimal(editText.getText().toString());
        return dealMoneyJinE.doubleValue();
    }

    public static double getMoney(TextView editText){
        if(TextUtils.isEmpty(editText.getText().toString())){
            return 0;
        }
        BigDecimal dealMoneyJinE = new BigDecimal(editText.getText().toString());
        return dealMoneyJinE.doubleValue();
    }

    //去除多余的0，不管输入啥一定要带小数点才有效
    public static String subZeroAndDot(String s){
        // Acts only when a dot appears after the first character, so "100" keeps its zeros and
        // ".5" is left as is. "12.500" becomes "12.5", and "3.0" becomes "3." and then "3".
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如末尾小数点则去掉小数点
        }
        return s;
    }

    /** 功能描述: 去掉所有的竖线 */
    public static String formatString(String content) {
        // Null or empty content is returned unchanged; otherwise every '|' is removed, so "a|b|"
        // gives "ab".
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("\\|", "");
        }
        return content;
    }

    /** 为了在搜索页面搜出的结果里面, 输入的字是其他颜色 */
    public static SpannableString matcherSearchText(Context context, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        //关键字按原文匹配，区分大小写
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Every non-overlapping match gets its own TextAppearanceSpan in the green style.
            ss.setSpan(new TextAppearanceSpan(context, R.style.style_color_green), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
