/*
 * Models one page of bills as a response envelope: code, message and count held as strings, and a
 * DataDTO payload with a renewal count, a late flag and a list of PageInfoDTO bill rows. Whatever
 * builds an instance fills it only through the setters, and nothing here validates, computes or
 * converts a value. Getters hand back the stored references, so changing the list from getPageInfo
 * changes this object too.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IncomeTableVO {
    private String code;
    private String message;
    private DataDTO data;
    /**
     * Held as a String rather than a number, so a caller needing arithmetic must parse it and
     * handle null or non-numeric text itself.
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
     * Static nested class, so it can be created and filled without an enclosing IncomeTableVO
     * instance.
     */
    public static class DataDTO {

        /**
         * Boxed Integer, so it stays null when never set, and auto-unboxing a null here into an
         * int throws NullPointerException.
         */
        private Integer renewalIncomeCount;

        public Integer getRenewalIncomeCount() {
            return renewalIncomeCount;
        }

        public void setRenewalIncomeCount(Integer renewalIncomeCount) {
            this.renewalIncomeCount = renewalIncomeCount;
        }

        /**
         * Kept as a String, not a boolean, so callers compare text values and must allow for null.
         */
        private String isLate;
        /**
         * There is no empty-list default: this is null until setPageInfo is called, and callers
         * iterating it must check for that first.
         */
        private List<PageInfoDTO> pageInfo;

        public String getIsLate() {
            return isLate;
        }

        public void setIsLate(String isLate) {
            this.isLate = isLate;
        }

        public List<PageInfoDTO> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoDTO> pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Mixes boxed and primitive amounts: finalMoney, lateFeeMoney and breakLateFeeMoney are
         * primitive doubles that read 0.0 when never set, while the Double fields read null. A
         * missing primitive amount therefore cannot be told apart from a real zero, but a missing
         * Double can.
         */
        public static class PageInfoDTO {
            private Integer depositPayType;//<!-- 定金支付类型(1:直接冲抵,2:后期结算) -->
            private Double deductEarnest;  //<!--定金-->
            private String incomeId;
            private String startValidDate;  //<!-- 有效开始日期 -->
            private String endValidDate;    //<!-- 有效结束日期-->
            private Double payMoney;    //<!-- 应收租金-->
            private Double otherCostMoney;   //<!-- 其他费用-->
            private String otherCostDesc;    //<!-- 其他费用描述-->
            /**
             * Primitive, so an unset row reports 0.0 here rather than null.
             */
            private double finalMoney;//<!-- 本期应付-->
            private double lateFeeMoney;//<!-- 滞纳费-->
            private Double realMoney;//<!--实收租金-->
            private Double debtMoney;// 欠款-->
            private double breakLateFeeMoney; //<!--需要被免除的滞纳费-->
            /**
             * Any Integer, including null or a code outside the listed ones, is stored unchanged;
             * nothing here enforces the code set.
             */
            private Integer payStatus;  // 状态（0：未付，1：已付，2：半付）
            private String realPayDate; // 实收日期
            private String payerId; //<!-- 付款人员Id(网签协议id)-->
            /**
             * Declared as Object, so it may carry any type; code that shows it as text must check
             * or convert the value instead of casting to String.
             */
            private Object payerName; // 付款人员姓名，如果可以匹配上，就显示人名，匹配不上，则显示付款人员参数(房源租约上的名字)
            private Integer isDeposit; // 是否有押金（0：无，1：有）
            private Integer smsType; // 列表最后YMS表中的短信类型 为58和59时代表半付的续租账单
            private Integer payCount; // 支付次数
            /**
             * Stored as given with no check; its codes come from whatever fills the row, not from
             * logic in this class.
             */
            private Integer overdue;  // 是否逾期（0：逾期，1：未逾期
            /**
             * A String, unlike the Integer overdue flag, so a day count must be parsed before
             * comparing or adding.
             */
            private String overdueDay;  // 逾期天数
            private Integer suppleDeposit; // 押金是否被补缴过（0：未补缴，1：补缴中，2：已补缴）
            private String collectionDate;// 收款日期
            private Double serviceMoney;// 风险保证金

            public Integer getDepositPayType() {
                return depositPayType;
            }

            public void setDepositPayType(Integer depositPayType) {
                this.depositPayType = depositPayType;
            }

            public Double getDeductEarnest() {
                return deductEarnest;
            }

            public void setDeductEarnest(Double deductEarnest) {
                this.deductEarnest = deductEarnest;
            }

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            public Integer getPayCount() {
                return payCount;
            }

            public void setPayCount(Integer payCount) {
                this.payCount = payCount;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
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

            public Double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(Double payMoney) {
                this.payMoney = payMoney;
            }

            /**
             * This pair exposes otherCostMoney under the bean property name otherCost, so anything
             * that maps by getter and setter names reads and writes otherCost, not otherCostMoney.
             */
            public Double getOtherCost() {
                return otherCostMoney;
            }

            public void setOtherCost(Double otherCost) {
                this.otherCostMoney = otherCost;
            }

            public String getOtherCostDesc() {
                return otherCostDesc;
            }

            public void setOtherCostDesc(String otherCostDesc) {
                this.otherCostDesc = otherCostDesc;
            }

            public double getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(double finalMoney) {
                this.finalMoney = finalMoney;
            }

            public double getLateFeeMoney() {
                return lateFeeMoney;
            }

            public void setLateFeeMoney(double lateFeeMoney) {
                this.lateFeeMoney = lateFeeMoney;
            }

            public Double getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(Double realMoney) {
                this.realMoney = realMoney;
            }

            public Double getDebtMoney() {
                return debtMoney;
            }

            public void setDebtMoney(Double debtMoney) {
                this.debtMoney = debtMoney;
            }

            public double getBreakLateFeeMoney() {
                return breakLateFeeMoney;
            }

            public void setBreakLateFeeMoney(double breakLateFeeMoney) {
                this.breakLateFeeMoney = breakLateFeeMoney;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(Integer payStatus) {
                this.payStatus = payStatus;
            }

            public String getRealPayDate() {
                return realPayDate;
            }

            public void setRealPayDate(String realPayDate) {
                this.realPayDate = realPayDate;
            }

            public String getPayerId() {
                return payerId;
            }

            public void setPayerId(String payerId) {
                this.payerId = payerId;
            }

            /**
             * Returns the raw Object stored by setPayerName, with no conversion.
             */
            public Object getPayerName() {
                return payerName;
            }

            public void setPayerName(Object payerName) {
                this.payerName = payerName;
            }

            public Integer getIsDeposit() {
                return isDeposit;
            }

            public void setIsDeposit(Integer isDeposit) {
                this.isDeposit = isDeposit;
            }

            public Integer getSmsType() {
                return smsType;
            }

            public void setSmsType(Integer smsType) {
                this.smsType = smsType;
            }

            public Integer getOverdue() {
                return overdue;
            }

            public void setOverdue(Integer overdue) {
                this.overdue = overdue;
            }

            public String getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(String overdueDay) {
                this.overdueDay = overdueDay;
            }

            public Integer getSuppleDeposit() {
                return suppleDeposit;
            }

            public void setSuppleDeposit(Integer suppleDeposit) {
                this.suppleDeposit = suppleDeposit;
            }

            public Double getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(Double serviceMoney) {
                this.serviceMoney = serviceMoney;
            }
        }
    }
}
