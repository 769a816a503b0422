/*
 * Thin wrappers over the ToastUtils toast library that catch and print any exception, so a toast
 * failure never reaches the caller.
 */
package com.velvorio.tools;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

/*ToasterUtils 自定义Toast*/
public class ToasterUtils {

    public static void show(String msg) {
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(CharSequence msg) {
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showHasNoAuth(String msg) {
        try {
            // A null or empty msg falls back to a fixed no-permission message.
            ToastUtils.show(TextUtils.isEmpty(msg) ? "无操作权限,请联系管理员" : msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
