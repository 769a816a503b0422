/*
 * Tab setup plus no-argument restore and delete calls, none of which returns a value.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecThzZzDecActivityController {
    /**
     * 设置顶部tab
     */
    void setTab();
    /**
     * 调用转租接口
     */
    void subleaseRestore();
    /**
     * 删除转租申请
     */
    void subleaseDelete();
}
