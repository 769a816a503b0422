// Stand-in for vivo Push SDK (com.vivo.push): its info log, written to android.util.Log.
package com.vivo.push.util;

import android.util.Log;

public class LogUtil2 {
    private LogUtil2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
