/*
 * Routes debug, info and error messages to the Logger library, and writes long text straight to
 * logcat at info level in pieces of SEGMENT_SIZE characters.
 */
package com.velvorio.net.callback;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * <p> 描述: 日志输出
 */
public class LoggerUtil {
    private static final String TAG = "LoggerUtil";
    /**
     * logcat 单条日志的长度上限，超长的内容分段输出
     */
    private static final int SEGMENT_SIZE = 3 * 1024;

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    /**
     * A null throwable is still passed on with an empty message, and a throwable with no message
     * is logged with the text "null" from String.valueOf.
     */
    public static void e(Throwable e) {
        Logger.e(e, e == null ? "" : String.valueOf(e.getMessage()));
    }

    /**
     * 分段输出较长的内容
     */
    public static void showLogSegment(String tag, String msg) {
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        // Each pass prints up to 3072 characters, so 7000 characters print as 0-3071, 3072-6143
        // and 6144-6999; an empty string prints nothing.
        for (int start = 0; start < msg.length(); start += SEGMENT_SIZE) {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + SEGMENT_SIZE)));
        }
    }
}
