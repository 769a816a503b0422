/*
 * Wraps one record as a BaseModel data payload: return time and money, creator name and id,
 * housing and room ids, an isfinanceCount and a trueBackMoney. Every field is read-only.
 */
package com.velvorio.module_zz.model;

public class SettleReturnBeforeVO extends BaseModel {
    private SettleReturnBeforeVO.DataDTO data;

    public SettleReturnBeforeVO.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * isfinanceCount and trueBackMoney are boxed Integers and can be null. Unboxing either
         * into an int then throws NullPointerException, whereas returnMoney is text and needs
         * parsing.
         */
        private Integer isfinanceCount;
        private String returnTime;
        private String createrName;
        private String returnMoney;
        private Integer trueBackMoney;
        private String createrId;
        private String housingId;
        private String roomId;

        public Integer getIsfinanceCount() {
            return isfinanceCount;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public String getCreaterName() {
            return createrName;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public Integer getTrueBackMoney() {
            return trueBackMoney;
        }

        public String getCreaterId() {
            return createrId;
        }

        public String getHousingId() {
            return housingId;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
