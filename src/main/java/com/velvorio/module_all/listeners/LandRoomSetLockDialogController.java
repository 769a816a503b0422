/*
 * A boolean checkRequired, an int type selector, a lock-list loader, bindLock taking a String
 * type, and a no-argument addAccount.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomSetLockDialogController {
    /**
     * 校验必填信息
     */
    boolean checkRequired();
    /**
     * 设置锁的类型
     */
    void showLockTypes(int num);
    /**
     * 获取锁列表
     */
    void selLockList();
    /**
     * 绑定锁
     */
    void bindLock(String type);
    /**
     * 添加管理员
     */
    void addAccount();

}
