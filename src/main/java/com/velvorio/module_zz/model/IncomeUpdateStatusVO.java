/*
 * Models the response to a bill status change in the same envelope shape as the bill list, code,
 * message and count as strings plus a data payload. The DataDTO payload describes one bill: its
 * validity period, amount due and deposit, lists of earnest entries, arrears records and vouchers,
 * room and housing ids, address, payer, and the recorded payment. Both levels implement
 * Serializable, and all values go in and out only through plain setters and getters with no
 * computation.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class IncomeUpdateStatusVO implements Serializable {

    private String code;
    private String message;
    private DataDTO data;
    /**
     * Kept as a String, so numeric use needs parsing by the caller.
     */
    private String count;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Serializable, so Java serialization of it also serializes the elements of the three lists,
     * whose types must be serializable too.
     */
    public static class DataDTO implements Serializable {
        private String incomeId;
        private String startValidDate;
        private String endValidDate;
        private Integer isDeposit;
        /**
         * Boxed Integer, so it can be null; unboxing an unset value throws NullPointerException.
         */
        private Integer isfinanceCount;//是否需要财务审核
        /**
         * Primitive, so an absent amount reads as 0.0 rather than null.
         */
        private double finalMoney;
        /**
         * Primitive here, unlike the Double serviceMoney in the request DTO, so an unset deposit
         * reads 0.0 and cannot be told apart from a zero deposit.
         */
        private double serviceMoney;//风险保证金
        /**
         * Each list is null until set and is stored by reference, with no copying.
         */
        private List<EarnestByIncomeVO> earnestList;//定金列表
        private List<ArrearsRecordByBillVO> arrearsList;//欠款记录列表
        private List<VouchersToIncomeVO> vouchersList;//上传凭证
        private String roomId;
        private String housingId;
        /**
         * The accessors keep the mixed-case name, so the bean property is addRess and mapping by
         * property name must use that spelling.
         */
        private String addRess;//房间地址
        /**
         * A String here, whereas the bill list row stores payerName as an Object.
         */
        private String payerName;
        private Double realMoney;
        private String realPayDate;
        /**
         * Boxed, so an unset status is null rather than 0; no code set is enforced.
         */
        private Integer payStatus;

        public String getIncomeId() {
            return incomeId;
        }

        public void setIncomeId(String incomeId) {
            this.incomeId = incomeId;
        }

        public String getStartValidDate() {
            return startValidDate;
        }

        public void setStartValidDate(String startValidDate) {
            this.startValidDate = startValidDate;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public void setEndValidDate(String endValidDate) {
            this.endValidDate = endValidDate;
        }

        public double getFinalMoney() {
            return finalMoney;
        }

        public void setFinalMoney(double finalMoney) {
            this.finalMoney = finalMoney;
        }

        /**
         * Returns the address exactly as stored; no formatting is applied.
         */
        public String getAddRess() {
            return addRess;
        }

        public void setAddRess(String addRess) {
            this.addRess = addRess;
        }

        public Integer getIsfinanceCount() {
            return isfinanceCount;
        }

        public void setIsfinanceCount(Integer isfinanceCount) {
            this.isfinanceCount = isfinanceCount;
        }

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

        public Integer getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(Integer isDeposit) {
            this.isDeposit = isDeposit;
        }

        public List<EarnestByIncomeVO> getEarnestList() {
            return earnestList;
        }

        public void setEarnestList(List<EarnestByIncomeVO> earnestList) {
            this.earnestList = earnestList;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public Double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(Double realMoney) {
            this.realMoney = realMoney;
        }

        public String getRealPayDate() {
            return realPayDate;
        }

        public void setRealPayDate(String realPayDate) {
            this.realPayDate = realPayDate;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public List<ArrearsRecordByBillVO> getArrearsList() {
            return arrearsList;
        }

        public void setArrearsList(List<ArrearsRecordByBillVO> arrearsList) {
            this.arrearsList = arrearsList;
        }

        public List<VouchersToIncomeVO> getVouchersList() {
            return vouchersList;
        }

        public void setVouchersList(List<VouchersToIncomeVO> vouchersList) {
            this.vouchersList = vouchersList;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }
    }
}
