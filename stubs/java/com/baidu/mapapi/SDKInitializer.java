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

    /** The context given to initialize, else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                context = (Context) m.invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return context;
    }
}
