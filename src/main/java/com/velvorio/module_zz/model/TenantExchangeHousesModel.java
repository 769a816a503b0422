/*
 * Serializable request body describing a move of a tenant between housings or rooms. The outer
 * object bundles the move itself (ChangeInfoDTO), the change time and type, a fee amount, and
 * three nested models taken from other classes for checkout, income and tenant data. ChangeInfoDTO
 * implements Serializable too; if any field's type did not, Java serialization of this object
 * would throw NotSerializableException whenever that field is non-null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantExchangeHousesModel implements Serializable {

    /**
     * This businessType is separate from ChangeInfoDTO's businessType and toBusinessType; nothing
     * in this class keeps them in step, so each one is set on its own.
     */
    private Integer businessType;
    private ChangeInfoDTO changeInfo;
    private String changeTime;
    private Integer changeType;
    /**
     * Reuses the nested DataDTO type of CheckOutSaveModel, so the checkout part of this request
     * has the same shape as that model's data.
     */
    private CheckOutSaveModel.DataDTO checkOutInfo;
    private AddTenantIncomeModel incomeInfo;
    /**
     * The fee is held as a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String proceduresMoney;
    private AddTenantCollectModel tenantsInfo;
    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public ChangeInfoDTO getChangeInfo() {
        return changeInfo;
    }

    public void setChangeInfo(ChangeInfoDTO changeInfo) {
        this.changeInfo = changeInfo;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public CheckOutSaveModel.DataDTO getCheckOutInfo() {
        return checkOutInfo;
    }

    public void setCheckOutInfo(CheckOutSaveModel.DataDTO checkOutInfo) {
        this.checkOutInfo = checkOutInfo;
    }

    public AddTenantIncomeModel getIncomeInfo() {
        return incomeInfo;
    }

    public void setIncomeInfo(AddTenantIncomeModel incomeInfo) {
        this.incomeInfo = incomeInfo;
    }

    public String getProceduresMoney() {
        return proceduresMoney;
    }

    public void setProceduresMoney(String proceduresMoney) {
        this.proceduresMoney = proceduresMoney;
    }

    public AddTenantCollectModel getTenantsInfo() {
        return tenantsInfo;
    }

    public void setTenantsInfo(AddTenantCollectModel tenantsInfo) {
        this.tenantsInfo = tenantsInfo;
    }

    /**
     * Each source field has a to-prefixed counterpart (businessType/toBusinessType,
     * housingId/toHousingId, roomId/toRoomId), and both sides of every pair must be filled to
     * describe one move.
     */
    public static class ChangeInfoDTO implements Serializable {
        private Integer businessType;
        /**
         * companyId is an Integer while the other identifiers here are Strings.
         */
        private Integer companyId;
        private String housingId;
        /**
         * Here isEarnestRent is an Integer flag, unlike the String field of the same name in
         * TenantsBeforeVO.
         */
        private Integer isEarnestRent;
        private String roomId;
        private String tenantsId;
        private Integer toBusinessType;
        private String toHousingId;
        private String toRoomId;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public Integer getIsEarnestRent() {
            return isEarnestRent;
        }

        public void setIsEarnestRent(Integer isEarnestRent) {
            this.isEarnestRent = isEarnestRent;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public Integer getToBusinessType() {
            return toBusinessType;
        }

        public void setToBusinessType(Integer toBusinessType) {
            this.toBusinessType = toBusinessType;
        }

        public String getToHousingId() {
            return toHousingId;
        }

        public void setToHousingId(String toHousingId) {
            this.toHousingId = toHousingId;
        }

        public String getToRoomId() {
            return toRoomId;
        }

        public void setToRoomId(String toRoomId) {
            this.toRoomId = toRoomId;
        }
    }
}
