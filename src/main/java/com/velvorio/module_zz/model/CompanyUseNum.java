/*
 * Pairs a boolean isCompanyUse with an int companyNum. Both start as false and 0, and each
 * accessor touches only its own field.
 */
package com.velvorio.module_zz.model;

public class CompanyUseNum {
    private boolean isCompanyUse;

    public boolean isCompanyUse() {
        return isCompanyUse;
    }

    public void setCompanyUse(boolean companyUse) {
        isCompanyUse = companyUse;
    }

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    private int companyNum;
}
