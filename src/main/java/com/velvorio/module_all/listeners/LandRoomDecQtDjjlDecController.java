/*
 * Two void methods: setIsLook takes an int flag, and cancelEarnest takes nothing.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtDjjlDecController {
    /**
     * 设置添加按钮是否可点击
     */
    void setIsLook(int look);
    /**
     * 定金列表跳转定金详情取消定金
     */
    void cancelEarnest();
}
