/*
 * Reports a clicked position, a result string and its RepairOrderVO.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.RepairOrderVO;

public interface RepairParamsListener {
    void onDecClick(int position, String result, RepairOrderVO vo);
}
