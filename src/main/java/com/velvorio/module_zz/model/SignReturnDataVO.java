/*
 * Holds the data part of a contract signing response: a signed flag, contract content and view
 * strings, the contract id, the creator's id and a beforeAutoSign string. It is a Serializable
 * bean with plain accessors. issign is an int that defaults to 0, which the field comment reads as
 * not signed.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class SignReturnDataVO implements Serializable {

    //合同签署状态0 未签署 1 已签署
    private int issign;

    private String contractContent;

    private String contractView;

    private String contractId;

    private String createUserId;

    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves.
     */
    private String beforeAutoSign;

    public String getBeforeAutoSign() {
        return beforeAutoSign;
    }

    public void setBeforeAutoSign(String beforeAutoSign) {
        this.beforeAutoSign = beforeAutoSign;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractView() {
        return contractView;
    }

    public void setContractView(String contractView) {
        this.contractView = contractView;
    }

    public String getContractContent() {
        return contractContent;
    }

    public void setContractContent(String contractContent) {
        this.contractContent = contractContent;
    }

    public int getIssign() {
        return issign;
    }

    public void setIssign(int issign) {
        this.issign = issign;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
