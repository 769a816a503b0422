/*
 * Write-only request for creating a repair order. It carries the location (housing, property, room
 * id and number, area, building, unit, door), the tenant's name, phone and id, the repairman and
 * store ids, remarks, an image list, and three int codes for ascription, business type and service
 * way. It has only setters, so it is built field by field and cannot be read back through its own
 * methods.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RepairAddDTO {
    /**
     * The three int codes default to 0 when not set, so an unset code reads as 0 rather than null.
     */
    private int ascription;
    private int businessType;
    private String housingId;
    /**
     * setImgs stores the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<String> imgs;
    private String propertyId;
    private String remarks;
    private String roomId;
    private String roomNumber;
    private int serviceWay;
    private String tenantName;
    private String tenantPhone;
    /**
     * The tenant fields are set independently, and nothing here ties tenantId to tenantName or
     * tenantPhone.
     */
    private String tenantId;
    private String areaId;
    private String building;
    private String doorNumber;
    private String repairmanId;
    private String storeId;
    private String unitName;

    public void setAscription(int ascription) {
        this.ascription = ascription;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setServiceWay(int serviceWay) {
        this.serviceWay = serviceWay;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTenantPhone(String tenantPhone) {
        this.tenantPhone = tenantPhone;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setRepairmanId(String repairmanId) {
        this.repairmanId = repairmanId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
