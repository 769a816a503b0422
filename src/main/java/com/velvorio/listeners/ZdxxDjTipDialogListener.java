/*
 * Declares one onSave callback that hands over an EarnestPayVO.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EarnestPayVO;

public interface ZdxxDjTipDialogListener {
    void onSave(EarnestPayVO earnestPayVO);
}
