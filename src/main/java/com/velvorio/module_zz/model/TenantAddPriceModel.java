/*
 * Plain Serializable holders for a pricing response. An envelope with code, message and count
 * strings carries a DataDTO pricing snapshot and a separate ResultDTO whose pricingList pairs
 * payment methods with amounts. Getters return stored references and setters overwrite them, with
 * no validation, copying or link between the two payloads. Any unset field reads as null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class TenantAddPriceModel implements Serializable {
    private String code;
    private String message;
    private DataDTO data;
    /**
     * The second payload is named resultDTO here, with accessors getResultDTO and setResultDTO,
     * whereas TenantAddBeforeRenewalModel names its counterpart resultData. Code handling both
     * models must use each name.
     */
    private ResultDTO resultDTO;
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

    public ResultDTO getResultDTO() {
        return resultDTO;
    }

    public void setResultDTO(ResultDTO resultDTO) {
        this.resultDTO = resultDTO;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The top-level roomPricing and depositMoney sit beside per-entry values of the same names in
     * pricingList, and nothing here keeps them in agreement. All these amounts are Strings that
     * need parsing before any arithmetic.
     */
    public static class ResultDTO implements Serializable {
        private Integer businessType;
        private String depositMoney;
        private Integer pricingType;
        private String roomId;
        private String roomPricing;
        private List<PricingListDTO> pricingList;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public void setPricingType(Integer pricingType) {
            this.pricingType = pricingType;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomPricing() {
            return roomPricing;
        }

        public void setRoomPricing(String roomPricing) {
            this.roomPricing = roomPricing;
        }

        public List<PricingListDTO> getPricingList() {
            return pricingList;
        }

        public void setPricingList(List<PricingListDTO> pricingList) {
            this.pricingList = pricingList;
        }

        /**
         * One pricing option pairing an Integer paymentMethod with text amounts. Nothing prevents
         * two entries with the same paymentMethod, so a caller looking one up by method must
         * decide which duplicate wins.
         */
        public static class PricingListDTO implements Serializable {
            private String depositMoney;
            private Integer paymentMethod;
            private String roomPricing;

            public String getDepositMoney() {
                return depositMoney;
            }

            public void setDepositMoney(String depositMoney) {
                this.depositMoney = depositMoney;
            }

            public Integer getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(Integer paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getRoomPricing() {
                return roomPricing;
            }

            public void setRoomPricing(String roomPricing) {
                this.roomPricing = roomPricing;
            }
        }
    }

    /**
     * Pricing snapshot whose fields mirror TenantAddBeforeRenewalModel.DataDTO.PricingInfoDTO.
     * Here the entries are typed as TenantAddPriceChildModel, and there is an extra recordList.
     */
    public static class DataDTO implements Serializable {
        private String name;
        private String pricingSet;
        private Integer pricingType;
        private String property;
        private String roomId;
        private String time;
        private TenantAddPriceChildModel unifyVO;
        private List<TenantAddPriceChildModel> history;
        private List<TenantAddPriceChildModel> methodVO;
        /**
         * recordList, like history and methodVO, is null until set and is returned by reference
         * rather than copied.
         */
        private List<ReducedRecordVO> recordList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPricingSet() {
            return pricingSet;
        }

        public void setPricingSet(String pricingSet) {
            this.pricingSet = pricingSet;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public void setPricingType(Integer pricingType) {
            this.pricingType = pricingType;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public TenantAddPriceChildModel getUnifyVO() {
            return unifyVO;
        }

        public void setUnifyVO(TenantAddPriceChildModel unifyVO) {
            this.unifyVO = unifyVO;
        }

        public List<TenantAddPriceChildModel> getHistory() {
            return history;
        }

        public void setHistory(List<TenantAddPriceChildModel> history) {
            this.history = history;
        }

        public List<TenantAddPriceChildModel> getMethodVO() {
            return methodVO;
        }

        public void setMethodVO(List<TenantAddPriceChildModel> methodVO) {
            this.methodVO = methodVO;
        }

        public List<ReducedRecordVO> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<ReducedRecordVO> recordList) {
            this.recordList = recordList;
        }
    }
}
