/*
 * Holds a Serializable response envelope for tenant-setup settings. It carries a status code, a
 * message, success and fail flags, a count string, an untyped nonDefFields value and a DataBean
 * payload. DataBean gathers the lease period, the advance-day and date-setting numbers, pricing
 * strings and service-config rules. It also holds pick lists for pay ways, deposit types and
 * banks, other-cost and other-deposit rows, and landlord, house and proxy details. All nested
 * classes here implement Serializable. Java serialization of the whole tree therefore works only
 * if the referenced PickBean, PayMethod, DetailsBean and AddParamsBean types are serializable too.
 * Several accessors are named differently from their fields, and some return primitives over boxed
 * fields.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_all.model.PayMethod;

import java.io.Serializable;
import java.util.List;

public class AddTenantSetting implements Serializable{

    /**
     * The status code is kept as text; nothing here parses it as a number.
     */
    private String code;
    private String message;
    private DataBean data;
    /**
     * count is held as a String, not a number.
     */
    private String count;
    /**
     * Typed as Object, so whatever is stored keeps its own runtime type and no structure is
     * assumed.
     */
    private Object nonDefFields;
    /**
     * success and fail are separate flags, both false on a new instance, and nothing here keeps
     * them opposite.
     */
    private boolean success;
    private boolean fail;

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

    /**
     * Returns the payload as stored, which is null when none was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Object getNonDefFields() {
        return nonDefFields;
    }

    public void setNonDefFields(Object nonDefFields) {
        this.nonDefFields = nonDefFields;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * The payload. Every field is a boxed value or a reference, so any of them can be null until
     * set.
     */
    public static class DataBean implements Serializable {

        /**
         * Integer rather than int, so getNeedBankInfo can return null.
         */
        private Integer needBankInfo;
        /**
         * These boxed timestamps are read back through long-returning getters further down.
         */
        private Long houseStartTime;
        private Long houseEndTime;
        /**
         * data and earnestInfo share the TenantsBean type but are separate fields.
         */
        private DetailsBean.DataBean.TenantsBean data;
        private Object earnestId;
        private DetailsBean.DataBean.TenantsBean earnestInfo;
        /**
         * advanceDay and dateSetType pair with depositFreeAdvanceDay and depositFreeDateSetType.
         * All four are Integer and returned boxed, so null passes through.
         */
        private Integer advanceDay;
        private Integer depositFreeDateSetType;
        private Integer depositFreeAdvanceDay;
        private Integer dateSetType;
        private AddParamsBean.DataBean.LandlordInfoBean landlordInfo;
        /**
         * Exposed as getPricingMoney/setPricingMoney, and leasePriceLow as
         * getLowprice/setLowprice.
         */
        private String leasePricingMoney;
        private String leasePriceLow;
        private List<ServiceConfigBean> serviceConfigList;
        /**
         * Read through getpayWayList and written through setPaymentMethodList.
         */
        private List<PickBean> payWayList;
        private List<PayMethod> isOnlinePayList;
        /**
         * allOtherCostList and defaultOtherCostList hold the same element type but are kept as
         * separate lists.
         */
        private List<DefaultOtherCostListBean> allOtherCostList;
        private List<DefaultOtherCostListBean> defaultOtherCostList;
        private List<PickBean> depositTypeList;
        /**
         * Accessed as getHouseInfo/setHouseInfo, without the DTO suffix.
         */
        private AddParamsBean.DataBean.HouseInfoBean houseInfoDTO;
        private List<PickBean> bankList;
        private List<OtherDepositListBean> otherDepositList;
        /**
         * Kept as text, with no parsing to a number.
         */
        private String landlordBrokerageFee;
        private String proxyIdCard;
        private String proxyName;
        private String proxyPhone;

        public String getLandlordBrokerageFee() {
            return landlordBrokerageFee;
        }

        public void setLandlordBrokerageFee(String landlordBrokerageFee) {
            this.landlordBrokerageFee = landlordBrokerageFee;
        }

        public AddParamsBean.DataBean.HouseInfoBean getHouseInfo() {
            return houseInfoDTO;
        }

        public void setHouseInfo(AddParamsBean.DataBean.HouseInfoBean houseInfoDTO) {
            this.houseInfoDTO = houseInfoDTO;
        }

        /**
         * Returns payWayList, the same list that setPaymentMethodList stores.
         */
        public List<PickBean> getpayWayList() {
            return payWayList;
        }

        public void setPaymentMethodList(List<PickBean> payWayList) {
            this.payWayList = payWayList;
        }

        public Integer getDepositFreeDateSetType() {
            return depositFreeDateSetType;
        }

        public void setDepositFreeDateSetType(Integer depositFreeDateSetType) {
            this.depositFreeDateSetType = depositFreeDateSetType;
        }

        public Integer getDepositFreeAdvanceDay() {
            return depositFreeAdvanceDay;
        }

        public void setDepositFreeAdvanceDay(Integer depositFreeAdvanceDay) {
            this.depositFreeAdvanceDay = depositFreeAdvanceDay;
        }

        public List<PickBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<PickBean> bankList) {
            this.bankList = bankList;
        }

        public AddParamsBean.DataBean.LandlordInfoBean getLandlordInfo() {
            return landlordInfo;
        }

        public void setLandlordInfo(AddParamsBean.DataBean.LandlordInfoBean landlordInfo) {
            this.landlordInfo = landlordInfo;
        }

        public Integer getNeedBankInfo() {
            return needBankInfo;
        }

        public void setNeedBankInfo(Integer needBankInfo) {
            this.needBankInfo = needBankInfo;
        }

        public List<ServiceConfigBean> getServiceConfigList() {
            return serviceConfigList;
        }

        public void setServiceConfigList(List<ServiceConfigBean> serviceConfigList) {
            this.serviceConfigList = serviceConfigList;
        }

        public DetailsBean.DataBean.TenantsBean getData() {
            return data;
        }

        public void setData(DetailsBean.DataBean.TenantsBean data) {
            this.data = data;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(Integer dateSetType) {
            this.dateSetType = dateSetType;
        }

        public Integer getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(Integer advanceDay) {
            this.advanceDay = advanceDay;
        }

        /**
         * Returns leasePricingMoney unchanged, as text.
         */
        public String getPricingMoney() {
            return leasePricingMoney;
        }

        public void setPricingMoney(String pricingMoney) {
            this.leasePricingMoney = pricingMoney;
        }

        /**
         * Returns leasePriceLow unchanged, as text.
         */
        public String getLowprice() {
            return leasePriceLow;
        }

        public void setLowprice(String lowprice) {
            this.leasePriceLow = lowprice;
        }

        //业务员信息
        public String getProxyIdCard() {
            return proxyIdCard;
        }

        public void setProxyIdCard(String proxyIdCard) {
            this.proxyIdCard = proxyIdCard;
        }

        public String getProxyName() {
            return proxyName;
        }

        public void setProxyName(String proxyName) {
            this.proxyName = proxyName;
        }

        public String getProxyPhone() {
            return proxyPhone;
        }

        public void setProxyPhone(String proxyPhone) {
            this.proxyPhone = proxyPhone;
        }

        /**
         * Unboxes houseStartTime, so calling it before the field is set throws
         * NullPointerException.
         */
        public long getHouseStartTime() {
            return houseStartTime;
        }

        /**
         * Autoboxes the primitive into the Long field, so after this call the getter cannot throw.
         */
        public void setHouseStartTime(long houseStartTime) {
            this.houseStartTime = houseStartTime;
        }

        /**
         * Unboxes houseEndTime, which throws NullPointerException while the field is null.
         */
        public long getHouseEndTime() {
            return houseEndTime;
        }

        public void setHouseEndTime(long houseEndTime) {
            this.houseEndTime = houseEndTime;
        }

        /**
         * earnestId is typed Object, so callers must check its runtime type themselves.
         */
        public Object getEarnestId() {
            return earnestId;
        }

        public void setEarnestId(Object earnestId) {
            this.earnestId = earnestId;
        }

        public DetailsBean.DataBean.TenantsBean getEarnestInfo() {
            return earnestInfo;
        }

        public void setEarnestInfo(DetailsBean.DataBean.TenantsBean earnestInfo) {
            this.earnestInfo = earnestInfo;
        }

        public List<DefaultOtherCostListBean> getAllOtherCostList() {
            return allOtherCostList;
        }

        public void setAllOtherCostList(List<DefaultOtherCostListBean> allOtherCostList) {
            this.allOtherCostList = allOtherCostList;
        }

        public List<DefaultOtherCostListBean> getDefaultOtherCostList() {
            return defaultOtherCostList;
        }

        public void setDefaultOtherCostList(List<DefaultOtherCostListBean> defaultOtherCostList) {
            this.defaultOtherCostList = defaultOtherCostList;
        }

        /**
         * Its rows use OtherDepositListBean, whose method field is Object, unlike the Integer
         * method in DefaultOtherCostListBean.
         */
        public List<OtherDepositListBean> getOtherDepositList() {
            return otherDepositList;
        }

        public void setOtherDepositList(List<OtherDepositListBean> otherDepositList) {
            this.otherDepositList = otherDepositList;
        }

        public List<PickBean> getDepositTypeList() {
            return depositTypeList;
        }

        public void setDepositTypeList(List<PickBean> depositTypeList) {
            this.depositTypeList = depositTypeList;
        }

        public List<PayMethod> getIsOnlinePayList() {
            return isOnlinePayList;
        }

        public void setIsOnlinePayList(List<PayMethod> isOnlinePayList) {
            this.isOnlinePayList = isOnlinePayList;
        }

        /**
         * Stores its counters as Integer but reads and writes them as int. Each int getter throws
         * NullPointerException while its field is null.
         */
        public static class ServiceConfigBean implements Serializable{

            private Integer serviceMode;
            private Integer monthCount;
            private Integer beginMonth;
            private Integer endMonth;
            /**
             * pay is untyped, while point is text.
             */
            private Object pay;
            private String point;

            public int getServiceMode() {
                return serviceMode;
            }

            public void setServiceMode(int serviceMode) {
                this.serviceMode = serviceMode;
            }

            public Object getPay() {
                return pay;
            }

            public void setPay(Object pay) {
                this.pay = pay;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            /**
             * beginMonth and endMonth are stored independently. No check here keeps begin at or
             * below end or ties them to monthCount.
             */
            public int getBeginMonth() {
                return beginMonth;
            }

            public void setBeginMonth(int beginMonth) {
                this.beginMonth = beginMonth;
            }

            public int getEndMonth() {
                return endMonth;
            }

            public void setEndMonth(int endMonth) {
                this.endMonth = endMonth;
            }

            public int getMonthCount() {
                return monthCount;
            }

            public void setMonthCount(int monthCount) {
                this.monthCount = monthCount;
            }
        }

        /**
         * One cost row: dictionary id, name and code, a numeric method, a cost string and several
         * flags.
         */
        public static class DefaultOtherCostListBean implements Serializable{

            private String dicId;
            private String dicName;
            private String dicCode;
            /**
             * Integer here, so callers compare it numerically; the same field in
             * OtherDepositListBean is Object.
             */
            private Integer method;
            private String cost;
            private Object type;
            private Object isSelect;
            private Integer isRequired;
            private Integer isPic;
            private Integer notCancel;
            private Object isNum;
            /**
             * Starts as Boolean.FALSE, so getShow returns false on a fresh row. setShow(null)
             * would make it return null.
             */
            private Boolean isShow = false;

            /**
             * The accessors are named getShow/setShow rather than after the isShow field.
             */
            public Boolean getShow() {
                return isShow;
            }

            public void setShow(Boolean show) {
                isShow = show;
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

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public Integer getMethod() {
                return method;
            }

            public void setMethod(Integer method) {
                this.method = method;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(Object isSelect) {
                this.isSelect = isSelect;
            }

            public Integer getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(Integer isRequired) {
                this.isRequired = isRequired;
            }

            public Integer getIsPic() {
                return isPic;
            }

            public void setIsPic(Integer isPic) {
                this.isPic = isPic;
            }

            /**
             * Boxed both ways, so a null notCancel is returned as null.
             */
            public Integer getNotCancel() {
                return notCancel;
            }

            public void setNotCancel(Integer notCancel) {
                this.notCancel = notCancel;
            }

            public Object getIsNum() {
                return isNum;
            }

            public void setIsNum(Object isNum) {
                this.isNum = isNum;
            }
        }


        /**
         * One deposit row with the same dictionary fields as a cost row, but with method, type,
         * isSelect and isNum all untyped.
         */
        public static class OtherDepositListBean implements Serializable{

            private String cost;
            private String dicName;
            private String dicId;
            private String dicCode;
            private Integer isPic;
            private Integer isRequired;
            private Object method;
            private Integer notCancel;
            private Object isNum;
            private Object type;
            private Object isSelect;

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

            public String getDicCode() {
                return dicCode;
            }

            public void setDicCode(String dicCode) {
                this.dicCode = dicCode;
            }

            public Object getMethod() {
                return method;
            }

            public void setMethod(Object method) {
                this.method = method;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(Object isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * Unboxes isRequired, which throws NullPointerException while the field is null.
             */
            public int getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(int isRequired) {
                this.isRequired = isRequired;
            }

            /**
             * Unboxes isPic, which throws NullPointerException while the field is null.
             */
            public int getIsPic() {
                return isPic;
            }

            public void setIsPic(int isPic) {
                this.isPic = isPic;
            }

            /**
             * Kept boxed, unlike isRequired and isPic, so a null value passes through.
             */
            public Integer getNotCancel() {
                return notCancel;
            }

            public void setNotCancel(Integer notCancel) {
                this.notCancel = notCancel;
            }

            public Object getIsNum() {
                return isNum;
            }

            public void setIsNum(Object isNum) {
                this.isNum = isNum;
            }
        }
    }
}
