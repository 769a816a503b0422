/*
 * Reports the CompanyPosition chosen from a list.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.CompanyPosition;

public interface PositionChooseListener {
    void onPositionSelected(CompanyPosition position);
}
