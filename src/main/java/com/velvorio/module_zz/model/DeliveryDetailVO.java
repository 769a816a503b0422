/*
 * Describes a delivery record for a housing or room. It holds identifiers, user and business type,
 * cleaning state, meter readings with unit codes, upload and custom flags, an approval value, a
 * creation time, remarks, a video URL and a state. It also holds lists of DeliveryDataVO entries
 * and AnnexVO attachments. It is Serializable with a fixed serialVersionUID. Every method is a
 * plain accessor that stores or returns a value unchanged.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class DeliveryDetailVO implements Serializable {
    /**
     * Fixed at 1, so compatible field changes keep earlier serialized instances readable; changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String deliveryId; //交房ID

    private String housingId; //房源ID
    private String roomId; //房间ID
    private String shopId; //门店ID
    /**
     * A primitive int, so an unset value reads as 0, indistinguishable from an explicit 0.
     */
    private int businessType; //业务类型
    private int userType; //使用人
    private String useUserId; //使用人ID
    private String cleanState; //卫生清扫
    /**
     * isUpload and isCustom are int flags defaulting to 0; the setters accept any int.
     */
    private int isUpload; //是否上传
    private int isCustom; //是否自定义
    /**
     * Meter readings are kept as text, so any arithmetic must parse them and handle null or empty
     * values.
     */
    private String waterQuantity; //水
    private String electricQuantity; //电
    private String gasQuantity; //气

    /**
     * Unlike the primitive int fields, these boxed Integers can be null, which separates "not set"
     * from 0; unboxing a null one into int throws NullPointerException.
     */
    private Integer waterUnit;
    private Integer elecUnit;
    /**
     * The accessors repeat this exact spelling (getGasNnit, setGasNnit), so renaming the field
     * means renaming them too.
     */
    private Integer gasNnit;

    private int approval; //提交审核

    private String createTime; //创建时间
    private String remarks; //备注
    private String picUrl; //视频
    /**
     * A String, so a check for the initial state must compare against "0", not the number 0.
     */
    private String state; //状态(0为初始状态)

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    /**
     * Serializing a non-null list also requires DeliveryDataVO and AnnexVO to be Serializable,
     * otherwise writing throws NotSerializableException.
     */
    private List<DeliveryDataVO> deliveryDatas;
    private List<AnnexVO> annexs;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUseUserId() {
        return useUserId;
    }

    public void setUseUserId(String useUserId) {
        this.useUserId = useUserId;
    }

    public String getCleanState() {
        return cleanState;
    }

    public void setCleanState(String cleanState) {
        this.cleanState = cleanState;
    }

    public String getWaterQuantity() {
        return waterQuantity;
    }

    public void setWaterQuantity(String waterQuantity) {
        this.waterQuantity = waterQuantity;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public String getGasQuantity() {
        return gasQuantity;
    }

    public void setGasQuantity(String gasQuantity) {
        this.gasQuantity = gasQuantity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DeliveryDataVO> getDeliveryDatas() {
        return deliveryDatas;
    }

    public void setDeliveryDatas(List<DeliveryDataVO> deliveryDatas) {
        this.deliveryDatas = deliveryDatas;
    }

    public List<AnnexVO> getAnnexs() {
        return annexs;
    }

    public void setAnnexs(List<AnnexVO> annexs) {
        this.annexs = annexs;
    }

    public Integer getWaterUnit() {
        return waterUnit;
    }

    public void setWaterUnit(Integer waterUnit) {
        this.waterUnit = waterUnit;
    }

    public Integer getElecUnit() {
        return elecUnit;
    }

    public void setElecUnit(Integer elecUnit) {
        this.elecUnit = elecUnit;
    }

    public Integer getGasNnit() {
        return gasNnit;
    }

    public void setGasNnit(Integer gasNnit) {
        this.gasNnit = gasNnit;
    }
}
