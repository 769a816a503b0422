/*
 * Two no-argument void methods, one generating a code and one clearing it.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomSetLockCodeDialogController {
    /**
     * 随机生成密码
     */
    void randomPwd();
    /**
     * 清除密码
     */
    void clearPwd();
}
