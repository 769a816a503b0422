/*
 * Converts dp to pixels by screen density and rounds positive values to the nearest pixel, the
 * same way as CommonUtils.dip2px.
 */
package com.velvorio.tools;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
