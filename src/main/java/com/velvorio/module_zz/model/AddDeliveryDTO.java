/*
 * Request body for creating or editing a handover record. It names the house, room or shop, the
 * party involved and the meter readings taken, and it carries nested delivery-data and annex
 * lists. Business and user type are primitive ints, state is a string, and the three meter units
 * are nullable Integer wrappers. Every accessor only stores or returns its field, with no checks
 * and no copying.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @description:    新增或编辑交割dTO
 */
public class AddDeliveryDTO {
    private String housingId;//房源id
    private String roomId;//房间id
    private String shopId;//商铺信息
    /**
     * As a primitive int, an unset business type reads as 0, which is outside the listed codes 1
     * and 2.
     */
    private int businessType;//	业务类型（1-房源，2-房间）
    /**
     * Also a primitive int, so an unset user type is 0 rather than 1 or 2.
     */
    private int userType;//	用户类型：1-客户，2-房东
    private String useUserId;//	房客id
    private String cleanState;//	保洁情况
    /**
     * Readings are strings, so values like "12.5" must be parsed before any calculation, and
     * nothing here rejects non-numeric text.
     */
    private String waterQuantity;//水量
    private String electricQuantity;//	电量
    private String gasQuantity;//	气量
    private String remarks;//	备注
    /**
     * State codes are held as text, so compare them with equals("1") or equals("2"), not as
     * numbers.
     */
    private String state;//	状态（1-进行中，2-交割完成）
    private String id;//id

    /**
     * Both lists keep the caller's reference and are null until set, so iterate only after a null
     * check.
     */
    private List<AddDeliveryDataDTO> addDeliveryDataDTOS;//	交割数据dto
    private List<AddAnnexDTO> addAnnexDTOS;//	附件dto
    /**
     * The unit fields are boxed Integer values that may be null; unboxing one into an int without
     * a check throws NullPointerException.
     */
    private Integer waterUnit;
    private Integer elecUnit;
    private Integer gasNnit;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AddDeliveryDataDTO> getAddDeliveryDataDTOS() {
        return addDeliveryDataDTOS;
    }

    public void setAddDeliveryDataDTOS(List<AddDeliveryDataDTO> addDeliveryDataDTOS) {
        this.addDeliveryDataDTOS = addDeliveryDataDTOS;
    }

    public List<AddAnnexDTO> getAddAnnexDTOS() {
        return addAnnexDTOS;
    }

    public void setAddAnnexDTOS(List<AddAnnexDTO> addAnnexDTOS) {
        this.addAnnexDTOS = addAnnexDTOS;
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
