/*
 * Reports the CompanyPosition the user selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.CompanyPosition;

public interface OnCompanySelectListener {
    void onConpanySlect(CompanyPosition vo);
}
