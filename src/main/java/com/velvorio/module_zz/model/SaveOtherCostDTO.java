/*
 * Holds a batch of other-cost entries together with the income ids they relate to, shaped like the
 * sample above. It has a list of incomeId strings and a list of nested OtherListDTO items, each
 * with an amount, a name and three ids. Both lists are stored and returned by reference, without
 * copying or checking.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SaveOtherCostDTO {

    /**
     * incomeId : ["wewewew"]
     * otherList : [{"costMoney":800,"costName":"a","dicId":"","incomeId":"","otherId":""},{"costMoney":9000,"costName":"b","dicId":"","incomeId":"","otherId":""}]
     */

    private List<String> incomeId;
    private List<OtherListDTO> otherList;

    public List<String> getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(List<String> incomeId) {
        this.incomeId = incomeId;
    }

    public List<OtherListDTO> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherListDTO> otherList) {
        this.otherList = otherList;
    }

    /**
     * Static nested class, so an entry can be created on its own and then added to otherList.
     */
    public static class OtherListDTO {
        /**
         * costMoney : 800
         * costName : a
         * dicId :
         * incomeId :
         * otherId :
         */

        private Double costMoney;
        private String costName;
        private String dicId;
        private String incomeId;
        private String otherId;

        /**
         * costMoney is a Double wrapper, so it may be null when unset; the sample's 800 would be
         * held as 800.0.
         */
        public Double getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(Double costMoney) {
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

        public String getIncomeId() {
            return incomeId;
        }

        public void setIncomeId(String incomeId) {
            this.incomeId = incomeId;
        }

        public String getOtherId() {
            return otherId;
        }

        public void setOtherId(String otherId) {
            this.otherId = otherId;
        }
    }
}
