/*
 * Single no-argument void method, unbindLock, which returns no result.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomSetLockDeleteBindDialogController {
    /**
     * 解绑密码
     */
    void unbindLock();
}
