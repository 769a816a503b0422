/*
 * Identical in shape to LandRoomDecFjFragmentController: a lone initData method with no arguments
 * and no result.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecFjOtherFragmentController {
    /**
     * 初始化数据
     */
    void initData();
}
