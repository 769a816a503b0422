/*
 * Setup, a boolean required-field check, and a selection handler keyed by an int activityIndex.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtDjjlDecZyActivityController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 校验必填信息
     */
    boolean checkRequired();
    /**
     * 选择维修原因
     */
    void clickSelecWyType(int activityIndex);
}
