/*
 * Write-only request naming a business by id and int type, plus the list of picture type strings
 * wanted for it. setPicTypes keeps the caller's list reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PicListDTO {
    private String businessId;
    private int businessType;
    private List<String> picTypes;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setPicTypes(List<String> picTypes) {
        this.picTypes = picTypes;
    }
}
