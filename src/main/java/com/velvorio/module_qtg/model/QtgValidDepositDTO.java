/*
 * Extends BaseModel with one nested DataDTO and a count string; DataDTO holds several ids and an
 * int status, with plain accessors and no logic.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class QtgValidDepositDTO extends BaseModel {

    private DataDTO data;
    /**
     * The count is kept as a String, so numeric use needs parsing by the caller.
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
     * Static, so it can be created without an enclosing QtgValidDepositDTO.
     */
    public static class DataDTO {

        /**
         * Typed Object, so the field takes whatever value is assigned and callers have to check
         * the runtime type before use; the same holds for roomId and contracttype.
         */
        private Object housingId;
        private Object roomId;
        private String earnestId;
        /**
         * Primitive int, so it reads 0 when never set, which cannot be told apart from a real 0.
         */
        private int earnestStatus;
        private String earnestReceiptId;
        private Object contracttype;

        public Object getHousingId() {
            return housingId;
        }

        public void setHousingId(Object housingId) {
            this.housingId = housingId;
        }

        public Object getRoomId() {
            return roomId;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public String getEarnestId() {
            return earnestId;
        }

        public void setEarnestId(String earnestId) {
            this.earnestId = earnestId;
        }

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public void setEarnestStatus(int earnestStatus) {
            this.earnestStatus = earnestStatus;
        }

        public String getEarnestReceiptId() {
            return earnestReceiptId;
        }

        public void setEarnestReceiptId(String earnestReceiptId) {
            this.earnestReceiptId = earnestReceiptId;
        }

        public Object getContracttype() {
            return contracttype;
        }

        public void setContracttype(Object contracttype) {
            this.contracttype = contracttype;
        }
    }



}
