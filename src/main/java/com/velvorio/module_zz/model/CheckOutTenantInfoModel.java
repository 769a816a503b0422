/*
 * Holds the checkout base information for a rented home. It has an outer level with code, message
 * and count strings, and a nested DataDTO with the property location, tenant, stay length,
 * arrears, deposit figures, media counts and two option lists. Every member is a plain field with
 * a getter and a setter, and nothing validates, converts or computes. Any field never set keeps
 * its Java default: null for strings, lists and Integer, 0 for int and 0.0 for double. Callers
 * reach the details through getData() and must handle a null result before reading any DataDTO
 * field.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 查询房源退房基础信息
 */
public class CheckOutTenantInfoModel {
    private String code;
    private String message;
    /**
     * Kept as a String rather than a number, so a caller that needs arithmetic must parse it, and
     * parsing fails on null or non-digit text.
     */
    private String count;
    /**
     * Stays null until setData is called; the outer fields can be filled while this is still
     * absent.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled on its own without an outer
     * CheckOutTenantInfoModel instance.
     */
    public static class DataDTO {
        private String propertyAdrrName;
        private String building;
        private String unitName;
        private String doorNumber;
        private String houseAreaName;
        private String tenantsName;
        /**
         * A String, unlike the double deposit amounts below, so the price keeps whatever text form
         * it was given and must be parsed before use in sums.
         */
        private String leasePrice;
        /**
         * Stay length is held in four separate fields. Setting any one of stayDay, stayMonth,
         * stayYear or stayTime leaves the others unchanged, so a caller updating the stay must set
         * each one.
         */
        private int stayDay;
        private int stayMonth;
        private int stayYear;
        private String stayTime;
        private String roomNumber;
        private int notPayCount;
        /**
         * An int, so only whole amounts fit here, while backDepositMoney and the other money
         * fields use double.
         */
        private int notPayArrears;
        /**
         * Primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * zero refund.
         */
        private double backDepositMoney;
        private String leaseEndtime;
        private String checkOutImgUrl;
        private int checkOutPicCount;
        private int checkOutVideoCount;
        private int energyPicCount;
        private String depositInfosDesc;
        // 0: 商家承担, 1:房东承担
        private Integer depositPayType;
        /**
         * depositFreeLimit and liquidatedDamages are primitive doubles, so when never set they
         * read as 0.0, the same as an explicit zero.
         */
        private double depositFreeLimit;
        private double liquidatedDamages;
        /**
         * 房源押金支付方式 0:免押租 ,1:支付
         */
        private Integer houseDepositPayType;

        /**
         * Null until set; the setter keeps the exact list passed in, so later changes the caller
         * makes to that list show through the getter.
         */
        private List<TenantsCheckOptionVO> checkOutOtherDTOs;
        /**
         * 其他押金费用
         */
        private List<TenantsCheckOptionVO> otherDeposit;

        public double getLiquidatedDamages() {
            return liquidatedDamages;
        }

        public void setLiquidatedDamages(double liquidatedDamages) {
            this.liquidatedDamages = liquidatedDamages;
        }

        /**
         * Returns a boxed Integer that is null when never set; comparing it with == to an int
         * literal unboxes it and throws NullPointerException in that case.
         */
        public Integer getHouseDepositPayType() {
            return houseDepositPayType;
        }

        public void setHouseDepositPayType(Integer houseDepositPayType) {
            this.houseDepositPayType = houseDepositPayType;
        }

        public String getDepositInfosDesc() {
            return depositInfosDesc;
        }

        public void setDepositInfosDesc(String depositInfosDesc) {
            this.depositInfosDesc = depositInfosDesc;
        }

        /**
         * Follows the same null rule as getHouseDepositPayType: the value is boxed, so a missing
         * type reads as null rather than 0, and 0 is itself a real type value here.
         */
        public Integer getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(Integer depositPayType) {
            this.depositPayType = depositPayType;
        }

        public double getDepositFreeLimit() {
            return depositFreeLimit;
        }

        public void setDepositFreeLimit(double depositFreeLimit) {
            this.depositFreeLimit = depositFreeLimit;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * alter this object's state.
         */
        public List<TenantsCheckOptionVO> getCheckOutOtherDTOs() {
            return checkOutOtherDTOs;
        }

        public void setCheckOutOtherDTOs(List<TenantsCheckOptionVO> checkOutOtherDTOs) {
            this.checkOutOtherDTOs = checkOutOtherDTOs;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public int getNotPayCount() {
            return notPayCount;
        }

        public void setNotPayCount(int notPayCount) {
            this.notPayCount = notPayCount;
        }

        public int getNotPayArrears() {
            return notPayArrears;
        }

        public void setNotPayArrears(int notPayArrears) {
            this.notPayArrears = notPayArrears;
        }

        public double getBackDepositMoney() {
            return backDepositMoney;
        }

        public void setBackDepositMoney(double backDepositMoney) {
            this.backDepositMoney = backDepositMoney;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public int getCheckOutPicCount() {
            return checkOutPicCount;
        }

        public void setCheckOutPicCount(int checkOutPicCount) {
            this.checkOutPicCount = checkOutPicCount;
        }

        public int getCheckOutVideoCount() {
            return checkOutVideoCount;
        }

        public void setCheckOutVideoCount(int checkOutVideoCount) {
            this.checkOutVideoCount = checkOutVideoCount;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public int getEnergyPicCount() {
            return energyPicCount;
        }

        public void setEnergyPicCount(int energyPicCount) {
            this.energyPicCount = energyPicCount;
        }

        public String getHouseAreaName() {
            return houseAreaName;
        }

        public void setHouseAreaName(String houseAreaName) {
            this.houseAreaName = houseAreaName;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public void setPropertyAdrrName(String propertyAdrrName) {
            this.propertyAdrrName = propertyAdrrName;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public int getStayDay() {
            return stayDay;
        }

        public void setStayDay(int stayDay) {
            this.stayDay = stayDay;
        }

        public int getStayMonth() {
            return stayMonth;
        }

        public void setStayMonth(int stayMonth) {
            this.stayMonth = stayMonth;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public int getStayYear() {
            return stayYear;
        }

        public void setStayYear(int stayYear) {
            this.stayYear = stayYear;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getCheckOutImgUrl() {
            return checkOutImgUrl;
        }

        public void setCheckOutImgUrl(String checkOutImgUrl) {
            this.checkOutImgUrl = checkOutImgUrl;
        }

        /**
         * Like getCheckOutOtherDTOs, returns the stored reference, which is null when
         * setOtherDeposit was never called.
         */
        public List<TenantsCheckOptionVO> getOtherDeposit() {
            return otherDeposit;
        }

        public void setOtherDeposit(List<TenantsCheckOptionVO> otherDeposit) {
            this.otherDeposit = otherDeposit;
        }
    }
}
