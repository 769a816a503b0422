/*
 * Request body for creating a receipt against a deposit, naming the deposit, the receipt title,
 * the template and the room or store it belongs to; the accessors only store and return values.
 */
package com.velvorio.module_zz.model;

public class AddEarnestReceiptDTO {
    /**
     * This field is a boxed Integer, unlike the int business type in AddDeliveryDTO, so it can be
     * null when unset, and unboxing it without a check throws NullPointerException.
     */
    private Integer businessType;//业务类型 1-房源，2-房间
    private String earnestId;//	定金id
    private String receiptName;//	收据名称
    private String roomId;//	房间id
    private String storeId;//	商铺维度id
    private String templateId;//	模板id

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
