/*
 * Write-only holder of an annex path, a table key id and two integer codes, businessType and type.
 * It has only setters, so the class never reads the values back, and unset codes stay 0.
 */
package com.velvorio.module_zz.model;

public class AddAnnexDTO {
    private String annexPath;
    private int businessType;
    private String tableKeyId;
    private int type;

    public void setAnnexPath(String annexPath) {
        this.annexPath = annexPath;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setTableKeyId(String tableKeyId) {
        this.tableKeyId = tableKeyId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
