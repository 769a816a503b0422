/*
 * A boolean required-field check alongside no-argument save and load calls for the same data.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomListDecDjDialogController {
    /**
     * 校验必填项目
     */
    boolean checkRequired();
    /**
     * 保存数据到接口
     */
    void saveLowPrice();
    /**
     * 获取最低定价数据
     */
    void getRoomLow();
}
