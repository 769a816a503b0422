// Stand-in for Baidu Map SDK (BaiduMapSDK_Search): search answers reach their listeners on the
// main thread, after the request returns, as the SDK's network answers do.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class Delivery {
    private static Handler handler;

    private Delivery() {
    }

    public static synchronized void post(Runnable r) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }
}
