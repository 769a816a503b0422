package com.velvorio.module_zz.model;

public class ElectronicsContractVO {
    private String templateName;
    private String id;
    private String businessType;
    private String contractType;
    private int contractParty;

    public String getTemplateName() {
        return templateName;
    }

    public String getId() {
        return id;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContractType() {
        return contractType;
    }

    public int getContractParty() {
        return contractParty;
    }
}
