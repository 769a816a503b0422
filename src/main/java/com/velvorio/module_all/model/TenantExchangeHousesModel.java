/*
 * Bundles everything one house-change request holds into one serializable object. The outer object
 * holds the business and change types, time and procedures amount, plus nested check-out, income
 * and tenant data. ChangeInfoDTO holds the identifiers, pairing businessType, housingId and roomId
 * each with a to-prefixed counterpart. Values are stored as given, with no checks between fields.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.AddTenantIncomeModel;
import com.velvorio.module_zz.model.CheckOutSaveModel;

import java.io.Serializable;

public class TenantExchangeHousesModel implements Serializable {
    /**
     * Boxed Integer, so an unset value stays null. Unboxing getBusinessType() or getChangeType()
     * into an int while unset throws NullPointerException.
     */
    private Integer businessType;
    private ChangeInfoDTO changeInfo;
    /**
     * Kept as a string. No date format is enforced here, so the text is passed on exactly as it
     * was set.
     */
    private String changeTime;
    private Integer changeType;
    private CheckOutSaveModel.DataDTO checkOutInfo;
    private AddTenantIncomeModel incomeInfo;
    /**
     * Amount held as text and never parsed in this class.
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
     * Static nested class, so it can be created and serialized without an outer instance. Its own
     * businessType is separate from the outer one, and nothing keeps the two equal.
     */
    public static class ChangeInfoDTO implements Serializable {
        /**
         * 业务类型
         */
        private Integer businessType;
        /**
         * The only identifier stored as an Integer; the housing, room and tenant identifiers are
         * strings.
         */
        private Integer companyId;
        private String housingId;
        /**
         * Integer rather than boolean. This class gives its values no meaning, and it may be null.
         */
        private Integer isEarnestRent;
        private String roomId;
        private String tenantsId;
        /**
         * The to-prefixed fields mirror businessType, housingId and roomId above. Nothing here
         * checks that they differ from those fields or that they are set together.
         */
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
