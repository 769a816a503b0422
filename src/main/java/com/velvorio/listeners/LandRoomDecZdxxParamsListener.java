/*
 * Asks the listener to update an earnest bill or an income page entry. Each update carries a type,
 * given as an int or as a string.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EarnestBillVO;
import com.velvorio.module_zz.model.IncomeTableVO;

public interface LandRoomDecZdxxParamsListener {
    void updateEarnestBeforeListener(EarnestBillVO vo,int type);//更新新订单      相应多类

    void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO h,int type);
    /**
     * This overload also carries a subPosition, and its type is a String instead of an int.
     */
    void updateIncomeBeforeListener(IncomeTableVO.DataDTO.PageInfoDTO h, int subPosition, String types);
}
