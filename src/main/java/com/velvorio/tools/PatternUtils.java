/*
 * Validates phone numbers, passwords, house numbers and door numbers with precompiled regular
 * expressions. Every method returns false for null input.
 */
package com.velvorio.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class PatternUtils {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits. Input is trimmed before matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 8 位以上，同时含数字和字母
     */
    private static final Pattern PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[\\x21-\\x7e]{8,}$");
    /**
     * Zero to fifteen letters or digits, so an empty string is within the rule.
     */
    private static final Pattern HOUSE_NUM = Pattern.compile("^[A-Za-z0-9]{0,15}$");
    private static final Pattern DOOR_PART = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * 11 位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 密码须 8 位以上数字+字母
     */
    public static boolean isPwdUseable(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

    /**
     * 房源编号不符合规则（最长 15 位数字+字母）时返回 true
     */
    public static boolean isOutRuleHouseNum(String houseNum) {
        return houseNum != null && !HOUSE_NUM.matcher(houseNum).matches();
    }

    /**
     * 门牌号格式：numInstall 段（栋-单元-室 等）用 "-" 连接，每段为数字或字母；numInstall 不大于 0 时段数不限
     */
    public static boolean isDoorNumber(String doorNumber, int numInstall) {
        if (TextUtils.isEmpty(doorNumber)) {
            return false;
        }
        // Limit -1 keeps trailing empty parts. "3-2-" splits into three parts, and the empty last
        // part then fails DOOR_PART.
        String[] parts = doorNumber.split("-", -1);
        // For example, "3-2-501" passes with numInstall 3 but fails here with 2.
        if (numInstall > 0 && parts.length != numInstall) {
            return false;
        }
        for (String part : parts) {
            if (!DOOR_PART.matcher(part).matches()) {
                return false;
            }
        }
        return true;
    }
}
