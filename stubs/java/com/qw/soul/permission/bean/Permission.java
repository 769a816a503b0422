// Stand-in for SoulPermission (com.qw:soulpermission): one permission and whether it was granted.
package com.qw.soul.permission.bean;

import android.content.pm.PackageManager;

/**
 * Unlike the library's Permission, carries no shouldRationale flag.
 */
public class Permission {
    public final String permissionName;
    public final int grantResult;

    public Permission(String permissionName, int grantResult) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public boolean isGranted() {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String toString() {
        return permissionName + (isGranted() ? " granted" : " denied");
    }
}
