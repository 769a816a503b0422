/*
 * No-argument save and load calls, both returning nothing.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomZdxxFzxqOtherDialogController {
    /**
     * 保存数据到接口
     */
    void incomeOtherSave();
    /**
     * 获取详情数据
     */
    void incomeOtherInfo();
}
