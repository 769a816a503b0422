/*
 * Holds a pay-status update: the outer object carries a pay status, a finance flag and a source
 * id, and can nest one FinanceDTO with the full finance record for the same update. Both classes
 * only hold fields; each getter returns the stored value and each setter overwrites it. Nothing
 * ties the outer sourceId to the nested one, or checks that finance is filled in when isFinance is
 * set. Every numeric field is a primitive, so a field never set reads back as 0 or 0.0 rather than
 * null, and a caller cannot tell an absent value from a real zero.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization also writes the nested FinanceDTO and its pic
 * list, and it throws NotSerializableException if the List implementation stored in pic is not
 * itself serializable.
 */
public class QtgUpdateBillStatusDTO implements Serializable {

    /**
     * Null until setFinance is called; the getter returns it without a check, so a caller must
     * test for null before reading nested fields.
     */
    private FinanceDTO finance;
    /**
     * Stays 0 when never set; no code in this class reads it to decide whether finance is present.
     */
    private int isFinance;
    /**
     * Primitive int, so an instance built without calling setPayStatus reports 0, the same as an
     * explicit status of 0.
     */
    private int payStatus;
    /**
     * Separate from FinanceDTO.sourceId; setting one leaves the other unchanged, so a caller who
     * wants them equal must set both.
     */
    private String sourceId;

    public FinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(FinanceDTO finance) {
        this.finance = finance;
    }

    public int getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(int isFinance) {
        this.isFinance = isFinance;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Static nested class, so it is created as new QtgUpdateBillStatusDTO.FinanceDTO() without an
     * outer instance. It is a different type from the FinanceDTO nested in QtgUpdateMiniStatusDTO
     * despite the shared simple name, so an object of one cannot be assigned to a field of the
     * other.
     */
    public static class FinanceDTO implements Serializable {

        private String account;
        private String accountDate;
        private String accountId;
        private String areaId;
        private String building;
        /**
         * Primitive int, so an unset businessType reads as 0, as does each other int field here,
         * including isAccount, isArrears, leaseType, nature, oldPayStatus, otherType and
         * sourceType.
         */
        private int businessType;
        private String cause;
        private String cityId;
        private String classify;
        private String dictId;
        private String doorNumber;
        private String groupId;
        private String houseCode;
        private String housingId;
        private int isAccount;
        private int isArrears;
        private int leaseType;
        /**
         * The four loan id fields are ints here but Strings in QtgUpdateMiniStatusDTO.FinanceDTO.
         * Copying between the two needs String.valueOf or Integer.parseInt, and parsing
         * non-numeric text throws NumberFormatException.
         */
        private int loanCityId;
        private int loanCompanyId;
        private int loanGroupId;
        private int loanStoreId;
        private String loanStoreName;
        /**
         * An int code, with methodName held beside it as a separate String; nothing keeps the two
         * consistent.
         */
        private int method;
        private String methodName;
        /**
         * money and serviceMoney are primitive doubles, so an unset amount reads as 0.0 and there
         * is no null to mark a missing fee.
         */
        private double money;
        private int nature;
        /**
         * Stored next to the outer payStatus; this class keeps both values as given and never
         * compares them.
         */
        private int oldPayStatus;
        private int otherType;
        private String propertyId;
        private String remark;
        private String roomId;
        private String roomNumber;
        private double serviceMoney;
        private String sourceId;
        private int sourceType;
        private String storeId;
        private String tenantId;
        private String unitName;
        /**
         * Null until setPic is called.
         */
        private List<String> pic;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountDate() {
            return accountDate;
        }

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getDictId() {
            return dictId;
        }

        public void setDictId(String dictId) {
            this.dictId = dictId;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public int getIsAccount() {
            return isAccount;
        }

        public void setIsAccount(int isAccount) {
            this.isAccount = isAccount;
        }

        public int getIsArrears() {
            return isArrears;
        }

        public void setIsArrears(int isArrears) {
            this.isArrears = isArrears;
        }

        public int getLeaseType() {
            return leaseType;
        }

        public void setLeaseType(int leaseType) {
            this.leaseType = leaseType;
        }

        public int getLoanCityId() {
            return loanCityId;
        }

        public void setLoanCityId(int loanCityId) {
            this.loanCityId = loanCityId;
        }

        public int getLoanCompanyId() {
            return loanCompanyId;
        }

        public void setLoanCompanyId(int loanCompanyId) {
            this.loanCompanyId = loanCompanyId;
        }

        public int getLoanGroupId() {
            return loanGroupId;
        }

        public void setLoanGroupId(int loanGroupId) {
            this.loanGroupId = loanGroupId;
        }

        public int getLoanStoreId() {
            return loanStoreId;
        }

        public void setLoanStoreId(int loanStoreId) {
            this.loanStoreId = loanStoreId;
        }

        public String getLoanStoreName() {
            return loanStoreName;
        }

        public void setLoanStoreName(String loanStoreName) {
            this.loanStoreName = loanStoreName;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getMethodName() {
            return methodName;
        }

        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getNature() {
            return nature;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public int getOldPayStatus() {
            return oldPayStatus;
        }

        public void setOldPayStatus(int oldPayStatus) {
            this.oldPayStatus = oldPayStatus;
        }

        public int getOtherType() {
            return otherType;
        }

        public void setOtherType(int otherType) {
            this.otherType = otherType;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<String> getPic() {
            return pic;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible through getPic.
         */
        public void setPic(List<String> pic) {
            this.pic = pic;
        }
    }
}
