/*
 * Holds a pay-status update with a debt amount, a money amount, a refund time string, a source id,
 * a list of arrears records and an optional nested FinanceDTO finance record. Unlike
 * QtgUpdateBillStatusDTO, most numeric fields here are wrapper types (Integer, Double), so an
 * unset value reads as null rather than 0. Unboxing such a null into an int or double throws
 * NullPointerException. The outer money field and the nested money field stay primitive doubles
 * and read 0.0 when unset. Both classes only store and return values, and no method validates or
 * derives anything.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization succeeds only if the FinanceDTO, the List implementations in
 * recordList and pic, and every ArrearsRecordByBillDTO element are serializable; otherwise it
 * throws NotSerializableException.
 */
public class QtgUpdateMiniStatusDTO implements Serializable {

    /**
     * Null when never set; for example, double d = dto.getDebtMoney(); throws NullPointerException
     * in that case.
     */
    private Double debtMoney;
    private FinanceDTO finance;
    private Integer isFinance;
    /**
     * Primitive double, unlike debtMoney above, so it is 0.0 when unset and can never be null.
     */
    private double money;
    /**
     * Null means not set. Comparing two Integer values with == compares references: two separate
     * objects holding 1000 need not be ==, so use equals or intValue.
     */
    private Integer payStatus;
    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    private String refundTime;
    /**
     * Independent of finance.sourceId; the class never copies one into the other.
     */
    private String sourceId;
    /**
     * Null until set; stored by reference, so getRecordList returns the same list object the
     * caller passed in.
     */
    private List<ArrearsRecordByBillDTO>recordList;

    public Double getDebtMoney() {
        return debtMoney;
    }

    public void setDebtMoney(Double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public FinanceDTO getFinance() {
        return finance;
    }

    public void setFinance(FinanceDTO finance) {
        this.finance = finance;
    }

    public Integer getIsFinance() {
        return isFinance;
    }

    public void setIsFinance(Integer isFinance) {
        this.isFinance = isFinance;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public List<ArrearsRecordByBillDTO> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ArrearsRecordByBillDTO> recordList) {
        this.recordList = recordList;
    }

    /**
     * Static nested class, distinct from QtgUpdateBillStatusDTO.FinanceDTO; the two share a simple
     * name but are not assignable to each other.
     */
    public static class FinanceDTO implements Serializable {

        private String account;
        private String accountDate;
        private String accountId;
        private String areaId;
        private String building;
        /**
         * Each Integer field of this class is null when unset: businessType, isAccount, isArrears,
         * leaseType, nature, oldPayStatus, otherType and sourceType.
         */
        private Integer businessType;
        private String cause;
        private String cityId;
        private String classify;
        private String dictId;
        private String doorNumber;
        private String groupId;
        private String houseCode;
        private String housingId;
        private Integer isAccount;
        private Integer isArrears;
        private Integer leaseType;
        /**
         * The loan ids are Strings here but ints in the other FinanceDTO. A value such as "12"
         * needs Integer.parseInt to move across, and non-numeric text throws
         * NumberFormatException.
         */
        private String loanCityId;
        private String loanCompanyId;
        private String loanGroupId;
        private String loanStoreId;
        private String loanStoreName;
        /**
         * A String here, though the matching field in QtgUpdateBillStatusDTO.FinanceDTO is an int.
         */
        private String method;
        private String methodName;
        /**
         * Primitive, while serviceMoney below is a Double, so only serviceMoney can be null.
         */
        private double money;
        private Integer nature;
        private Integer oldPayStatus;
        private Integer otherType;
        private String propertyId;
        private String remark;
        private String roomId;
        private String roomNumber;
        private Double serviceMoney;
        private String sourceId;
        private Integer sourceType;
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

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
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

        public Integer getIsAccount() {
            return isAccount;
        }

        public void setIsAccount(Integer isAccount) {
            this.isAccount = isAccount;
        }

        public Integer getIsArrears() {
            return isArrears;
        }

        public void setIsArrears(Integer isArrears) {
            this.isArrears = isArrears;
        }

        public Integer getLeaseType() {
            return leaseType;
        }

        public void setLeaseType(Integer leaseType) {
            this.leaseType = leaseType;
        }

        public String getLoanCityId() {
            return loanCityId;
        }

        public void setLoanCityId(String loanCityId) {
            this.loanCityId = loanCityId;
        }

        public String getLoanCompanyId() {
            return loanCompanyId;
        }

        public void setLoanCompanyId(String loanCompanyId) {
            this.loanCompanyId = loanCompanyId;
        }

        public String getLoanGroupId() {
            return loanGroupId;
        }

        public void setLoanGroupId(String loanGroupId) {
            this.loanGroupId = loanGroupId;
        }

        public String getLoanStoreId() {
            return loanStoreId;
        }

        public void setLoanStoreId(String loanStoreId) {
            this.loanStoreId = loanStoreId;
        }

        public String getLoanStoreName() {
            return loanStoreName;
        }

        public void setLoanStoreName(String loanStoreName) {
            this.loanStoreName = loanStoreName;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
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

        public Integer getNature() {
            return nature;
        }

        public void setNature(Integer nature) {
            this.nature = nature;
        }

        public Integer getOldPayStatus() {
            return oldPayStatus;
        }

        public void setOldPayStatus(Integer oldPayStatus) {
            this.oldPayStatus = oldPayStatus;
        }

        public Integer getOtherType() {
            return otherType;
        }

        public void setOtherType(Integer otherType) {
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

        /**
         * Returns the wrapper; auto-unboxing the result into a double throws NullPointerException
         * when serviceMoney was never set.
         */
        public Double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(Double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setSourceType(Integer sourceType) {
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
         * Returns the stored list itself, so edits through it change this object.
         */
        public List<String> getPic() {
            return pic;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setPic(List<String> pic) {
            this.pic = pic;
        }
    }
}
