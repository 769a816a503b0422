/*
 * Hands a phone number straight to CommonUtils.call, adding nothing of its own.
 */
package com.velvorio.tools;

import android.content.Context;

/**
 * 电话
 */
public class PhoneUtils {

    /**
     * 打开拨号页，号码已填好
     */
    public static void dialPhone(Context context, String phone) {
        CommonUtils.call(context, phone);
    }
}
