package com.velvorio.module_zz.business.room.deposit.model;

/**
 * Request body asking whether a store has a seal for a contract template.
 */
public class CommonSealCheckDTO {
    private String storeId;
    /**
     * templateType and type are primitive ints, so when never set they hold 0, which cannot be
     * told apart from a real 0.
     */
    private int templateType;
    private int type;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
