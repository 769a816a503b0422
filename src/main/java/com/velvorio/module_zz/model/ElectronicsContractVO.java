/*
 * Describes one contract template: its name and id, plus int codes for business type, contract
 * type and contract party.
 */
package com.velvorio.module_zz.model;

public class ElectronicsContractVO {
    private String templateName;
    private String id;
    /**
     * All three codes read 0 when absent.
     */
    private int businessType;
    private int contractType;
    private int contractParty;

    public String getTemplateName() {
        return templateName;
    }

    public String getId() {
        return id;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getContractType() {
        return contractType;
    }

    public int getContractParty() {
        return contractParty;
    }
}
