// Stand-in for Baidu Map SDK (BaiduMapSDK_Map): remembers the application context, which the
// stand-in map uses to load marker images.
package com.baidu.mapapi;

import android.content.Context;

import java.lang.reflect.Method;

public class SDKInitializer {
    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context == null ? null : context.getApplicationContext();
    }

    /** The running application, else the context given to initialize. */
    public static Context getContext() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            Context app = (Context) m.invoke(null);
            if (app != null) return app;
        } catch (Throwable ignored) {
        }
        return context;
    }
}
