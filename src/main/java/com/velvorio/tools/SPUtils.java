/*
 * Stores the privacy agreement flag as the string "true" or "false". A missing key reads as not
 * agreed.
 */
package com.velvorio.tools;

import android.content.Context;

/**
 * 隐私政策是否已同意（同意并登录后才初始化地图、OCR、推送等 SDK）
 */
public class SPUtils {

    private static final String KEY_SHOW_PRIVACY = "isShowPrivacy";

    public static boolean isShowPrivacy(Context context) {
        // Only the exact string "true" counts as agreed.
        return "true".equals(PreferencesUtils.getString(context, KEY_SHOW_PRIVACY, ""));
    }

    public static void setIsShowPrivacy(Context context, boolean agreed) {
        PreferencesUtils.putString(context, KEY_SHOW_PRIVACY, String.valueOf(agreed));
    }
}
