/*
 * Window helpers that toggle the dim behind a dialog and read the screen height from resource
 * display metrics.
 */
package com.velvorio.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口相关
 */
public class WindowUtils {

    /**
     * 弹窗背后是否变暗
     */
    public static void setFlags(Dialog dialog, boolean dimBehind) {
        // A null dialog, or a dialog without a window, is ignored.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        if (dimBehind) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 屏幕高度（像素）
     */
    public static float getScreenHeight(Context context) {
        // Returns the int pixel height widened to float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
