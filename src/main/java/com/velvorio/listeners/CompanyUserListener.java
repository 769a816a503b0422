/*
 * Passes a CompanyUseNum value to the implementer through setCompanyUse.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.CompanyUseNum;

public interface CompanyUserListener {

    void setCompanyUse(CompanyUseNum companyUse);
}
