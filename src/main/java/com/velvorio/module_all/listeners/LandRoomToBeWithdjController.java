/*
 * Save, load and cancel calls take nothing; two int setters, a boolean checkRequired and a
 * Date-to-String getTime complete the contract.
 */
package com.velvorio.module_all.listeners;

import java.util.Date;

public interface LandRoomToBeWithdjController {
    /**
     * 保存冻结单数据
     */
    void savefreeze();
    /**
     * 获取冻结单信息
     */
    void getfreeze();
    /**
     * 设置冻结单mian
     */
    void setIsLook(int num);
    /**
     * 设置冻结单sub
     */
    void setIsLookOne(int num);
    /**
     * 校验必填信息
     */
    boolean checkRequired();
    /**
     * 撤销冻结房间
     */
    void cancelfreeze();
    /**
     * 处理时间
     */
    String getTime(Date date);
}
