/*
 * Selects an EarnestTemplateVO.DataDTO template and answers whether a given template is the
 * current selection.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EarnestTemplateVO;

public interface TenantDepositeReceiptBoardListener {
    void onContractSelect(EarnestTemplateVO.DataDTO earnestTemplate);

    boolean isContractSelect(EarnestTemplateVO.DataDTO earnestTemplate);
}
