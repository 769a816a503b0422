/*
 * BaseModel subclass whose data is a DataDTO. lookType, remark, expectOutTime and isLook have both
 * getters and setters. businessType, updateType, roomId and tenantsId are write-only. The same
 * object can therefore hold received values and have extra fields set before further use.
 */
package com.velvorio.module_zz.model;

public class LandRoomToBeWithdrawnModel extends BaseModel {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * lookType and isLook are Integers, so either one may be null. Unboxing a null one throws
         * NullPointerException.
         */
        private Integer lookType;
        private String remark;
        /**
         * The expected out time is a plain string, and this class does not parse or check its
         * format.
         */
        private String expectOutTime;
        private Integer isLook;
        private int businessType;
        private int updateType;
        private String roomId;
        private String tenantsId;

        public Integer getLookType() {
            return lookType;
        }

        public void setLookType(Integer lookType) {
            this.lookType = lookType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpectOutTime() {
            return expectOutTime;
        }

        public void setExpectOutTime(String expectOutTime) {
            this.expectOutTime = expectOutTime;
        }

        public Integer getIsLook() {
            return isLook;
        }

        public void setIsLook(Integer isLook) {
            this.isLook = isLook;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }
    }
}
