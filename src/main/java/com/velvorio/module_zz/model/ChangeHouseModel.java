/*
 * Holds a response with a string code, a message and a list of room records. Each record carries
 * house and room ids, address parts down to the door, a business type, and flag fields for freeze,
 * lease and electric-control status. The outer class and the nested record both implement
 * Serializable. An instance can therefore be serialized whole, as long as any objects placed in
 * the two Object-typed freeze fields are serializable too. Every method only reads or writes one
 * field.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 获取退租房间列表
 */
public class ChangeHouseModel implements Serializable {
    private String code;
    private String message;
    /**
     * Stored and returned as the same reference, so a change made to the list through getData
     * shows in this model.
     */
    private List<ChangeHouse> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessagel(String message) {
        this.message = message;
    }

    public List<ChangeHouse> getData() {
        return data;
    }

    public void setData(List<ChangeHouse> data) {
        this.data = data;
    }

    /**
     * One room in the list: housingId and roomId identify it, while address, building, unitName
     * and doorNumber place it.
     */
    public static class ChangeHouse implements Serializable{
        /**
         * 是否有冻结操作  0没有冻结 大于0有冻结
         */
        private Integer isFreeze;
        /**
         * 什么装置冻结
         */
        private Object freezeFunctionOne;
        /**
         * Typed as Object, like freezeFunctionOne, so a reader has to check the runtime type
         * before casting it.
         */
        private Object freezeFunctionTwo;
        /**
         * 房屋id
         */
        private String housingId;
        /**
         * 房间id
         */
        private String roomId;
        /**
         * 地址
         */
        private String address;
        /**
         * 楼号id
         */
        private String building;
        private String unitName;
        /**
         * 户id
         */
        private String doorNumber;
        /**0 整租 1分租
         * 业务变更类型
         */
        private Integer businessType;
        /**
         * 状态电控截取
         */
        private int emoneyStatus ;
        /**
         * 0没有启用分布状态，否则启用
         */
        private int isLease ;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        /**
         * Integer, so it is null when the response leaves it out, and unboxing it then throws
         * NullPointerException.
         */
        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public int getEmoneyStatus() {
            return emoneyStatus;
        }

        public void setEmoneyStatus(int emoneyStatus) {
            this.emoneyStatus = emoneyStatus;
        }

        /**
         * May be null. Per the field note, 0 means not frozen and any larger value means frozen,
         * so a test like isFreeze > 0 needs a null check first.
         */
        public Integer getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(Integer isFreeze) {
            this.isFreeze = isFreeze;
        }

        public Object getFreezeFunctionOne() {
            return freezeFunctionOne;
        }

        public void setFreezeFunctionOne(Object freezeFunctionOne) {
            this.freezeFunctionOne = freezeFunctionOne;
        }

        public Object getFreezeFunctionTwo() {
            return freezeFunctionTwo;
        }

        public void setFreezeFunctionTwo(Object freezeFunctionTwo) {
            this.freezeFunctionTwo = freezeFunctionTwo;
        }


        /**
         * An int, so an unset value reads as 0, the not-enabled state in the field note.
         */
        public int getIsLease() {
            return isLease;
        }

        public void setIsLease(int isLease) {
            this.isLease = isLease;
        }
    }
}
