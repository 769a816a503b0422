/*
 * Holds a list of tenant records as plain mutable data: the outer class wraps a list of DataDTO
 * entries, and each DataDTO is a flat set of private fields with one getter and setter pair per
 * field. No method here computes, validates or converts anything. Values come back exactly as they
 * were set, so any formatting, range checking or decoding of the numeric codes belongs to the code
 * that fills or reads these objects.
 */
package com.velvorio.module_zz.business.clue.tenant.mode;

import com.velvorio.module_zz.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the record list on top of BaseModel; nothing in this class reads or writes members of
 * that base.
 */
public class ClueTenantListRecordsBean extends BaseModel {

    /**
     * Starts as an empty ArrayList, so a fresh bean returns an empty list rather than null; the
     * field becomes null only if setData(null) is called.
     */
    private List<DataDTO> data = new ArrayList<>();

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show through getData, and null is accepted as is.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record in the list; being a static nested class, it can be created without an outer
     * bean. Every primitive field starts at 0 or 0.0 until set, so a record whose value was never
     * filled reads the same as one explicitly set to zero.
     */
    public static class DataDTO {
        /**
         * Numeric codes such as addType, dateSetType, idType, signType and the nature fields are
         * stored raw. Where a matching Str field exists (advanceDayStr, idTypeStr,
         * tenantsContractNatureStr), it is a separate value that this class never derives from the
         * int or keeps in step with it.
         */
        private int addType;
        private int advanceDay;
        private String advanceDayStr;
        /**
         * String fields default to null, not empty, until their setter is called.
         */
        private String contractId;
        private String createrName;
        private int dateSetType;
        /**
         * The deposit and both brokerage fields are ints and hold whole numbers only, while
         * leasePrice is a double and can carry a fractional amount.
         */
        private int depositMoney;
        /**
         * entryTime, leaseStarttime and leaseEndtime are kept as unparsed strings, so this class
         * enforces no format and no ordering between lease start and end.
         */
        private String entryTime;
        private int housingBrokerage;
        private String housingId;
        private String idCard;
        private int idType;
        private String idTypeStr;
        /**
         * An int rather than a boolean; no range is imposed on it here.
         */
        private int isCheckOut;
        private String leaseEndtime;
        private double leasePrice;
        private String leaseStarttime;
        /**
         * limitDay, limitMonth and limitYear are three independent counters that nothing here
         * normalises, so a limitMonth of 14 stays 14 rather than becoming one year and two months.
         */
        private int limitDay;
        private int limitMonth;
        private int limitYear;
        private String paymentMethodName;
        private String phone;
        private String salesmanIdStr;
        private int signType;
        private String tenantNote;
        private int tenantsBrokerage;
        private int tenantsContractNature;
        private String tenantsContractNatureStr;
        private String tenantsId;
        private String tenantsName;
        private int tenantsNature;

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public int getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(int advanceDay) {
            this.advanceDay = advanceDay;
        }

        public String getAdvanceDayStr() {
            return advanceDayStr;
        }

        public void setAdvanceDayStr(String advanceDayStr) {
            this.advanceDayStr = advanceDayStr;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public int getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(int dateSetType) {
            this.dateSetType = dateSetType;
        }

        public int getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(int depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public int getHousingBrokerage() {
            return housingBrokerage;
        }

        public void setHousingBrokerage(int housingBrokerage) {
            this.housingBrokerage = housingBrokerage;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getIdType() {
            return idType;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public String getIdTypeStr() {
            return idTypeStr;
        }

        public void setIdTypeStr(String idTypeStr) {
            this.idTypeStr = idTypeStr;
        }

        public int getIsCheckOut() {
            return isCheckOut;
        }

        public void setIsCheckOut(int isCheckOut) {
            this.isCheckOut = isCheckOut;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        /**
         * Returned as stored, so 2500.5 comes back as 2500.5, and callers that display it must
         * choose their own rounding.
         */
        public double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public int getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(int limitMonth) {
            this.limitMonth = limitMonth;
        }

        public int getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(int limitYear) {
            this.limitYear = limitYear;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSalesmanIdStr() {
            return salesmanIdStr;
        }

        public void setSalesmanIdStr(String salesmanIdStr) {
            this.salesmanIdStr = salesmanIdStr;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getTenantNote() {
            return tenantNote;
        }

        public void setTenantNote(String tenantNote) {
            this.tenantNote = tenantNote;
        }

        public int getTenantsBrokerage() {
            return tenantsBrokerage;
        }

        public void setTenantsBrokerage(int tenantsBrokerage) {
            this.tenantsBrokerage = tenantsBrokerage;
        }

        public int getTenantsContractNature() {
            return tenantsContractNature;
        }

        public void setTenantsContractNature(int tenantsContractNature) {
            this.tenantsContractNature = tenantsContractNature;
        }

        public String getTenantsContractNatureStr() {
            return tenantsContractNatureStr;
        }

        public void setTenantsContractNatureStr(String tenantsContractNatureStr) {
            this.tenantsContractNatureStr = tenantsContractNatureStr;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public int getTenantsNature() {
            return tenantsNature;
        }

        public void setTenantsNature(int tenantsNature) {
            this.tenantsNature = tenantsNature;
        }
    }
}
