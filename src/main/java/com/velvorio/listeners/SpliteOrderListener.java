/*
 * Picks a pay time or a valid time for a CommonBillExpendVO at a list position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.CommonBillExpendVO;

public interface SpliteOrderListener {
    void choosePayTime(int position, CommonBillExpendVO vo);

    void chooseVailTime(int position, CommonBillExpendVO vo);
}
