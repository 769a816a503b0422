/*
 * Two handlers take two ints plus an ExpendPageVO, getExpendEditorStatus takes a String type and
 * an int typeId, and checkRenewalNoPay and getData take nothing.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.ExpendPageVO;

public interface MdRoomChargeFragmentController {
    /**
     * 收入（日常，水电,其他，退押金）
     */
    void checkContinueLandlord(int incomeType,int status, ExpendPageVO vo);
    /**
     * 续约
     */
    void checkRenewalNoPay();
    /**
     * 支出
     */
    void checkNewExpend(int inStatus,int expenditureType,ExpendPageVO vo);
    /**
     * 水电抄表
     */
    void getExpendEditorStatus(String type, int typeId);

    void getData();
}
