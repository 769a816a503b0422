/*
 * BaseModel subclass whose payload is a list of DataDTO rows, exposed read-only. Each row holds
 * several money amounts as strings, names, a time, two int codes, two nullable Integer flags, and
 * the relet, room, tenant and housing ids. No field has a setter, and nothing in the class derives
 * one value from another.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomDecThzZzModel extends BaseModel {
    private List<LandRoomDecThzZzModel.DataDTO> data;

    public List<LandRoomDecThzZzModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * This int reads as 0 when absent, so a missing code cannot be told apart from a code of
         * 0. The same holds for nature.
         */
        private int reletType;
        /**
         * Every money value in this row is a string, including the settlement, history price, true
         * back and return amounts. A caller must parse them before doing arithmetic, and a
         * malformed value throws NumberFormatException.
         */
        private String proceduresMoney;
        private String createrName;
        private String proceduresMoneySettle;
        private String reletTime;
        private int nature;
        private String historyTenantsName;
        private String historyLeasePrice;
        /**
         * Integer lets these two flags be null. Unboxing a null into an int throws
         * NullPointerException, so check for null first.
         */
        private Integer isSettle;
        private Integer returnStatus;
        /**
         * trueBackMoney and returnMoney are independent fields. This class does not compute either
         * one from the other.
         */
        private String trueBackMoney;
        private String returnMoney;
        private String returnPeople;
        private String returnTime;
        private String reletId;
        private String roomId;
        private String tenantsId;
        private String housingId;

        public int getReletType() {
            return reletType;
        }

        public String getProceduresMoney() {
            return proceduresMoney;
        }

        public String getCreaterName() {
            return createrName;
        }

        public String getProceduresMoneySettle() {
            return proceduresMoneySettle;
        }

        public String getReletTime() {
            return reletTime;
        }

        public int getNature() {
            return nature;
        }

        public String getHistoryTenantsName() {
            return historyTenantsName;
        }

        public String getHistoryLeasePrice() {
            return historyLeasePrice;
        }

        public Integer getIsSettle() {
            return isSettle;
        }

        public Integer getReturnStatus() {
            return returnStatus;
        }

        public String getTrueBackMoney() {
            return trueBackMoney;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public String getReturnPeople() {
            return returnPeople;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public String getReletId() {
            return reletId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public String getHousingId() {
            return housingId;
        }
    }
}
