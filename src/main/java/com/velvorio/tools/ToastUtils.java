/*
 * Shows a short toast through the application context, skipping a null context or an empty
 * message.
 */
package com.velvorio.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时提示，空消息不提示
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
