/*
 * Detects an on-screen navigation bar by comparing the display's full height with the height
 * available to the app.
 */
package com.velvorio.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 导航栏
 */
public class BarUtils {

    /**
     * 屏幕底部是否显示了导航栏（屏幕实际高度大于可用高度）
     */
    public static boolean isShowNavBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a window service, no bar is reported.
            return false;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // For example, a real height of 2340 px against a usable height of 2208 px gives true.
        // Only heights are compared, so a bar that takes width instead of height is not detected.
        return real.heightPixels > usable.heightPixels;
    }
}
