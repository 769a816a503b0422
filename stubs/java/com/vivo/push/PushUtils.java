// Stand-in for vivo Push SDK (com.vivo.push): the call throttle the guide dialog uses.
package com.vivo.push;

import android.os.SystemClock;

public class PushUtils {
    /** Calls closer together than this are refused. */
    private static final long MIN_CALL_INTERVAL_MS = 2000;
    private static final PushUtils INSTANCE = new PushUtils();

    private PushUtils() {
    }

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    /** True when no call was accepted yet (0) or the last one was long enough ago. */
    public static boolean isCallIntervalAllowed(long lastCallTime) {
        return lastCallTime == 0 || SystemClock.elapsedRealtime() - lastCallTime >= MIN_CALL_INTERVAL_MS;
    }
}
