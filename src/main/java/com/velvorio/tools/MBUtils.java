/*
 * Debounces clicks: isFastClick is true when under 1300 ms have passed since the previous call,
 * timed by a static field shared by all instances.
 */
package com.velvorio.tools;

public class MBUtils {

    private static long lastClickTime;

    private static final long MIN_CLICK_DELAY_TIME = 1300;




    /**

    * 1.防止快速点击

     **/

    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
