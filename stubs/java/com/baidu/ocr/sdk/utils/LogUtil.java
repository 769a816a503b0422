// Stand-in for Baidu OCR SDK (ocr-sdk): its debug log, written to android.util.Log.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
