/*
 * Checks whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException means it is not.
 */
package com.velvorio.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装的应用
 */
public class PackageUtil {

    /**
     * 手机上是否安装了该包名的应用（如地图导航）
     */
    public static boolean isInstallApk(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
