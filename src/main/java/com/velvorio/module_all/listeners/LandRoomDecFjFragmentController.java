/*
 * One no-argument setup method that returns nothing.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecFjFragmentController {
    /**
     * 初始化数据
     */
    void initData();
}
