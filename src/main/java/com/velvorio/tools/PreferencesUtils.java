/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write uses
 * commit, so it completes synchronously on the calling thread. The put methods return whether the
 * value was stored.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息与设置（SharedPreferences）
 */
public class PreferencesUtils {

    /**
     * Changing this name points every reader and writer at a different file, leaving values saved
     * under the old name unread.
     */
    public static final String PREFERENCE_NAME = "velvorio";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit blocks until the value is written, unlike apply, and reports success as the
        // return value.
        return sp(context).edit().putString(key, value).commit();
    }

    /**
     * 没有保存时返回 ""（调用处直接对结果调用 equals / contains）
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    /**
     * 没有保存时返回 0（如首页类型的第一项）
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void removeKey(Context context, String key) {
        // The commit result is discarded here, unlike in the put methods.
        sp(context).edit().remove(key).commit();
    }
}
