/*
 * Three string fields with getters and setters and no checks; each stays null until set, and type
 * accepts any text.
 */
package com.velvorio.module_zz.business.room.contract.model;

/**
 * Request body for signing a tenant contract with a picture.
 */
public class NormalContractSignDTO {
    private String contractId;
    private String type;
    private String url;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
