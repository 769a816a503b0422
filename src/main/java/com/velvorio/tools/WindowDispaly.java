/*
 * Returns the full physical screen height in pixels via getRealMetrics. It uses the application
 * context from MainApplication, so callers pass no context.
 */
package com.velvorio.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velvorio.MainApplication;

/**
 * 屏幕尺寸
 */
public class WindowDispaly {

    /**
     * 屏幕的实际高度（含状态栏和导航栏）
     */
    public static int getRealHeight() {
        Context context = MainApplication.getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
