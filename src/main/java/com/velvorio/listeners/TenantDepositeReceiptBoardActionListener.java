/*
 * Reports three board outcomes: cancel, empty, or a chosen EarnestTemplateVO.DataDTO entry.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EarnestTemplateVO;

public interface TenantDepositeReceiptBoardActionListener {
    void onBoardCancel();

    void onBoardEmpty();

    void onBoardSelect(EarnestTemplateVO.DataDTO boardSelect);
}
