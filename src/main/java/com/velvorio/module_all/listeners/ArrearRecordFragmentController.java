/*
 * Arrear list contract: loading the list, opening one ArrearsRecordVO in detail, and a pre-return
 * step keyed by the arrear id string.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.ArrearsRecordVO;

public interface ArrearRecordFragmentController {
    void getArrearList();
    void toArrearDetail(ArrearsRecordVO arrear);
    void arrearsReturnBefore(String arrearsId);
}
