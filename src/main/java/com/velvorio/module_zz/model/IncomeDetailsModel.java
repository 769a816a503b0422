/*
 * Holds a data object with two snapshots, after and before, plus a count kept as a string. Each
 * snapshot carries a collection date, money amounts as strings, an other-cost description and a
 * list of other-cost items; only the after snapshot has its own incomeId. The types only store
 * values: no amount is parsed, summed or compared, so a caller must convert the strings before any
 * arithmetic.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * Extends BaseModel and adds only the data payload and count; nothing here reads or writes
 * inherited members.
 */
public class IncomeDetailsModel extends BaseModel {

    private DataDTO data;
    /**
     * count is a String, so using it as a number requires parsing, and null or non-numeric text
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String count;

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
     * Declared as static nested classes, so DataDTO and the types inside it can be created without
     * an IncomeDetailsModel instance.
     */
    public static class DataDTO {

        /**
         * after and before are independent references; either may be null when absent, and nothing
         * compares the two.
         */
        private AfterDTO after;

        private BeforeDTO before;

        public AfterDTO getAfter() {
            return after;
        }

        public void setAfter(AfterDTO after) {
            this.after = after;
        }

        public BeforeDTO getBefore() {
            return before;
        }

        public void setBefore(BeforeDTO before) {
            this.before = before;
        }

        /**
         * AfterDTO and BeforeDTO declare the same money and date fields but are separate classes,
         * so a value of one cannot be assigned to the other, and copying needs field-by-field
         * setter calls.
         */
        public static class AfterDTO {
            private String collectionDate;
            /**
             * Amounts are strings. A finalMoney of "120.50", for example, must be parsed, such as
             * with new BigDecimal, before it is added to otherCost, and no check ties finalMoney
             * to payMoney or otherCost.
             */
            private String finalMoney;
            private String otherCost;
            private String otherCostDesc;
            private String incomeId;

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            /**
             * Declared after its accessors, but Java field order has no effect on behaviour, so it
             * works like the fields above.
             */
            private String payMoney;

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            /**
             * Stays null unless set, and an empty other-cost list differs from an absent one, so
             * check for null before iterating.
             */
            private List<OtherListDTO> otherList;

            public String getOtherCostDesc() {
                return otherCostDesc;
            }

            public void setOtherCostDesc(String otherCostDesc) {
                this.otherCostDesc = otherCostDesc;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            /**
             * Returns the stored list itself, not a copy, so edits made through it change this
             * snapshot.
             */
            public List<OtherListDTO> getOtherList() {
                return otherList;
            }

            public void setOtherList(List<OtherListDTO> otherList) {
                this.otherList = otherList;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(String finalMoney) {
                this.finalMoney = finalMoney;
            }

            public String getOtherCost() {
                return otherCost;
            }

            public void setOtherCost(String otherCost) {
                this.otherCost = otherCost;
            }

            /**
             * Shares its simple name with BeforeDTO.OtherListDTO but is a different type, holding
             * only otherId, costMoney and costName. Outside this file it must be named through its
             * enclosing classes, e.g. IncomeDetailsModel.DataDTO.AfterDTO.OtherListDTO.
             */
            public static class OtherListDTO {
                private String otherId;
                private String costMoney;
                private String costName;

                public String getOtherId() {
                    return otherId;
                }

                public void setOtherId(String otherId) {
                    this.otherId = otherId;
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
            }
        }

        /**
         * Unlike AfterDTO, this snapshot holds no incomeId of its own; incomeId appears only on
         * its items.
         */
        public static class BeforeDTO {
            private String collectionDate;
            private String finalMoney;
            private String otherCost;
            private String otherCostDesc;
            private String payMoney;

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public List<OtherListDTO> getOtherList() {
                return otherList;
            }

            public void setOtherList(List<OtherListDTO> otherList) {
                this.otherList = otherList;
            }

            private List<OtherListDTO> otherList;

            public String getOtherCostDesc() {
                return otherCostDesc;
            }

            public void setOtherCostDesc(String otherCostDesc) {
                this.otherCostDesc = otherCostDesc;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public String getOtherCost() {
                return otherCost;
            }

            public void setOtherCost(String otherCost) {
                this.otherCost = otherCost;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(String finalMoney) {
                this.finalMoney = finalMoney;
            }

            /**
             * Each item carries dicId and incomeId besides the after-side item's fields, so a list
             * of this type cannot be passed where a List of AfterDTO.OtherListDTO is expected.
             */
            public static class OtherListDTO {

                private String costMoney;
                private String dicId;
                private String costName;
                private String otherId;
                private String incomeId;

                public String getCostMoney() {
                    return costMoney;
                }

                public void setCostMoney(String costMoney) {
                    this.costMoney = costMoney;
                }

                public String getDicId() {
                    return dicId;
                }

                public void setDicId(String dicId) {
                    this.dicId = dicId;
                }

                public String getCostName() {
                    return costName;
                }

                public void setCostName(String costName) {
                    this.costName = costName;
                }

                public String getOtherId() {
                    return otherId;
                }

                public void setOtherId(String otherId) {
                    this.otherId = otherId;
                }

                public String getIncomeId() {
                    return incomeId;
                }

                public void setIncomeId(String incomeId) {
                    this.incomeId = incomeId;
                }
            }
        }
    }
}
