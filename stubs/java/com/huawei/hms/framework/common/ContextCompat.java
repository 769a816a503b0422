// Stand-in for HMS framework-base (com.huawei.hms.framework.common.ContextCompat): the permission
// check the app calls, answered by androidx ContextCompat (true when granted).
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class ContextCompat {
    private ContextCompat() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        if (context == null || permission == null) return false;
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
