// Stand-in for SoulPermission (com.qw:soulpermission; the package name "callbcak" is the library's
// own spelling): hears whether every requested permission was granted.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    /** Every permission is granted (already, or after the request). */
    void onAllPermissionOk(Permission[] allPermissions);

    /** At least one was refused; only the refused ones are passed. */
    void onPermissionDenied(Permission[] refusedPermissions);
}
