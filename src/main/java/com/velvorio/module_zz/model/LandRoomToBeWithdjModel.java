/*
 * BaseModel subclass with two nested holders. Its data is a ResultDTO. CancelDTO is a separate
 * write-only request. Both holders carry freezeId, freezeType, roomId, housingId and businessType.
 * ResultDTO reads back only freezeId among these, along with the two freeze function values, the
 * freeze cause and the creator name.
 */
package com.velvorio.module_zz.model;

public class LandRoomToBeWithdjModel extends BaseModel {
    private LandRoomToBeWithdjModel.ResultDTO data;

    public LandRoomToBeWithdjModel.ResultDTO getData() {
        return data;
    }

    /**
     * This has setters only, so it is built by the caller and never read within this class. Any
     * int left unset stays 0.
     */
    public static class CancelDTO {
        private int businessType;
        private String freezeId;
        private int freezeType;
        private String roomId;
        private String housingId;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setFreezeId(String freezeId) {
            this.freezeId = freezeId;
        }

        public void setFreezeType(int freezeType) {
            this.freezeType = freezeType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }

    /**
     * Access here is uneven. businessType, freezeType, createrId, createTime, roomId and housingId
     * have setters but no getters. createrName has a getter but no setter. Only freezeFunctionOne,
     * freezeFunctionTwo, freezeCause and freezeId can be both set and read.
     */
    public static class ResultDTO {
        private int businessType;
        private int freezeType;
        private String createrId;
        private String freezeCause;
        /**
         * These two are boxed, so they can be null. Unboxing either one into an int throws
         * NullPointerException.
         */
        private Integer freezeFunctionOne;
        private Integer freezeFunctionTwo;
        private String freezeId;
        private String createTime;
        private String roomId;
        private String housingId;
        /**
         * No setter exists, so this stays null unless it is filled without going through this
         * class's methods.
         */
        private String createrName;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setFreezeType(int freezeType) {
            this.freezeType = freezeType;
        }

        public void setCreaterId(String createrId) {
            this.createrId = createrId;
        }

        public void setFreezeCause(String freezeCause) {
            this.freezeCause = freezeCause;
        }

        public void setFreezeFunctionOne(Integer freezeFunctionOne) {
            this.freezeFunctionOne = freezeFunctionOne;
        }

        public void setFreezeFunctionTwo(Integer freezeFunctionTwo) {
            this.freezeFunctionTwo = freezeFunctionTwo;
        }

        public void setFreezeId(String freezeId) {
            this.freezeId = freezeId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public Integer getFreezeFunctionOne() {
            return freezeFunctionOne;
        }

        public Integer getFreezeFunctionTwo() {
            return freezeFunctionTwo;
        }

        public String getFreezeCause() {
            return freezeCause;
        }

        public String getCreaterName() {
            return createrName;
        }

        public String getFreezeId() {
            return freezeId;
        }
    }
}
