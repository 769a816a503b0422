/*
 * Write-only paged query carrying an authCode with pageNum and pageSize; page values left unset
 * stay 0.
 */
package com.velvorio.module_zz.model;

public class UserHaveAuthDTO {
    private String authCode;
    private int pageNum;
    private int pageSize;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
