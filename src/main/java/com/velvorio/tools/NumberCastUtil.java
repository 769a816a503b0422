package com.velvorio.tools;

/**
 * 工具类，数字转换小写汉字
 */
public class NumberCastUtil {

    /**
     * Digits are mapped first, then units are inserted from the right. For example, 105 becomes
     * "一零五", then "一百零五". Zeros receive no unit except at 万 and 亿, and repeated or trailing zeros are collapsed.
     */
    public String getD(int num){
        //保存0~9的汉字数组
        String[] d1 = {"零","一","二","三","四","五","六","七","八","九"};
        //保存权位的数组(超过节数的话在后面加)
        String[] d2 = {"","十","百","千","万","十","百","千","亿"};
        //转换的数字是字符串类型
        String str = String.valueOf(num);
        //临时变量
        int temp;
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i < str.length();i++){
            //String转为int
            temp = Integer.parseInt(String.valueOf(str.charAt(i)));
            //转换成一一对应的数字，即[1,2,3,4,5...]
            sb.append(d1[temp]);
        }
        //使用insert方式从末位起依次插入权位
        int unit = 0;
        int n = String.valueOf(sb).length();
        while (n > 0) {
            // d2 has 9 entries, so a 10-digit int runs past the array and throws
            // ArrayIndexOutOfBoundsException.
            if (sb.charAt(n - 1) != '零' || unit % 4 == 0) {
                sb = sb.insert(n, d2[unit]);
            }
            n--;
            unit++;
        }
        return sb.toString().trim().replaceAll("零+", "零").replaceAll("零(万|亿)", "$1")
                .replaceAll("亿万", "亿").replaceAll("(.)零$", "$1");
    }
}
