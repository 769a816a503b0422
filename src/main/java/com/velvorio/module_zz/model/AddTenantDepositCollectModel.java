/*
 * Carries the data entered to record an earnest payment for a prospective tenant: the customer's
 * identity and contact details, the housing and room, the planned contract dates and length, the
 * amounts, the payment settings and three lists of irregular payments, extra costs and extra
 * deposits. Each setter only stores its argument and each getter only returns it, with no checks
 * or derived values. Unlike the other models shown, neither this class nor its nested classes
 * implement Serializable.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddTenantDepositCollectModel {


    private String earnestId;
    /**
     * The appointed earnest and rent amounts are strings, so a non-numeric value is stored
     * unchanged and only fails when some caller parses it.
     */
    private String appointEarnestMoney;
    private String appointRentMoney;
    /**
     * Nullable Integer here, unlike the primitive businessType in the collection result record, so
     * an unset value stays null instead of becoming 0.
     */
    private Integer businessType;
    /**
     * Contract dates are plain strings with no parsing or start-before-end check.
     */
    private String contractEndTime;
    private String contractStartTime;
    /**
     * The customer's ID card number, name and phone number are stored as given, with no format
     * check and no masking.
     */
    private String customerIdCardNumber;
    private String customerName;
    private String customerPhoneNumber;
    /**
     * Earnest amount as text; converting it to a number with Double.parseDouble throws
     * NumberFormatException if the text is not numeric.
     */
    private String earnestMoney;
    /**
     * Kept as text rather than as a number, so its format is whatever the caller sets.
     */
    private String earnestValidDuration;
    private String housingId;
    private Integer identityType;
    /**
     * Null until set; each entry holds a pay date, a pay method, a pay number and a validity
     * range.
     */
    private List<IrregularPayinfosDTO> irregularPayinfos;
    /**
     * Three Integer counts for the length, each of which can be null on its own.
     */
    private Integer limitDay;
    private Integer limitMonth;
    private Integer limitYear;
    private List<OtherCostsDTO> otherCosts;
    private List<OtherDepositDTO> otherDeposit;
    private String payEarnestTime;
    /**
     * Of the three payment codes, only payWay is a primitive int, so it reads 0 when unset while
     * payModel and paymentType read null.
     */
    private Integer payModel;
    private int payWay;
    private Integer paymentType;
    private String remark;
    private String roomId;
    private String salesmanId;
    private Integer tenantsNature;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getAppointEarnestMoney() {
        return appointEarnestMoney;
    }

    public void setAppointEarnestMoney(String appointEarnestMoney) {
        this.appointEarnestMoney = appointEarnestMoney;
    }

    public String getAppointRentMoney() {
        return appointRentMoney;
    }

    public void setAppointRentMoney(String appointRentMoney) {
        this.appointRentMoney = appointRentMoney;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getCustomerIdCardNumber() {
        return customerIdCardNumber;
    }

    public void setCustomerIdCardNumber(String customerIdCardNumber) {
        this.customerIdCardNumber = customerIdCardNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public List<IrregularPayinfosDTO> getIrregularPayinfos() {
        return irregularPayinfos;
    }

    public void setIrregularPayinfos(List<IrregularPayinfosDTO> irregularPayinfos) {
        this.irregularPayinfos = irregularPayinfos;
    }

    public List<OtherCostsDTO> getOtherCosts() {
        return otherCosts;
    }

    public void setOtherCosts(List<OtherCostsDTO> otherCosts) {
        this.otherCosts = otherCosts;
    }

    public List<OtherDepositDTO> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<OtherDepositDTO> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public String getPayEarnestTime() {
        return payEarnestTime;
    }

    public void setPayEarnestTime(String payEarnestTime) {
        this.payEarnestTime = payEarnestTime;
    }

    public Integer getPayModel() {
        return payModel;
    }

    public void setPayModel(Integer payModel) {
        this.payModel = payModel;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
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

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Integer getTenantsNature() {
        return tenantsNature;
    }

    public void setTenantsNature(Integer tenantsNature) {
        this.tenantsNature = tenantsNature;
    }

    /**
     * One irregular payment; its dates are strings and its method and number are nullable
     * Integers.
     */
    public static class IrregularPayinfosDTO {

        private String payDate;
        private Integer payMethod;
        private Integer payNumber;
        private String validEndDate;
        private String validStartDate;

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public Integer getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Integer payMethod) {
            this.payMethod = payMethod;
        }

        public Integer getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(Integer payNumber) {
            this.payNumber = payNumber;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }
    }

    /**
     * Has the same dicId, costName and costMoney fields as the cost option in the collection
     * result, plus businessType and costMethod; costMoney is text here too.
     */
    public static class OtherCostsDTO {

        private Integer businessType;
        private String costMethod;
        private String costMoney;
        private String costName;
        private String dicId;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getCostMethod() {
            return costMethod;
        }

        public void setCostMethod(String costMethod) {
            this.costMethod = costMethod;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(String costMoney) {
            this.costMoney = costMoney;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getDicId() {
            return dicId;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }
    }

    /**
     * Pairs a dictionary id and name with infoValue, which is kept as unparsed text.
     */
    public static class OtherDepositDTO {

        private Integer businessType;
        private String dicId;
        private String dicName;
        private String infoValue;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getDicId() {
            return dicId;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getInfoValue() {
            return infoValue;
        }

        public void setInfoValue(String infoValue) {
            this.infoValue = infoValue;
        }
    }
}
