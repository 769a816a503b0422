/*
 * Holds the response for a paged list of tenant check-out requests: a status code and message, a
 * total count, the page of entries and the query that produced it. Each entry carries the tenant,
 * the check-out type and timing, the lease dates, and refund amounts and status. It is a plain
 * bean with no logic. The outer class and both nested classes implement Serializable, so instances
 * can go through Java serialization, for example in a Bundle.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 租聘房源 退房申请页面
 */
public class LandRoomDecThfModel implements Serializable {
    private String code;
    private String message;
    /**
     * The total count is a String, so it must be parsed before any arithmetic, and it is null
     * until set.
     */
    private String count;
    /**
     * Entries of the current page; null until set, so check it before iterating.
     */
    private List<DataDTO> data;
    /**
     * Query parameters behind this page of data, held as a nested object.
     */
    private RequestDTO requestDTO;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public RequestDTO getRequestDTO() {
        return requestDTO;
    }

    public void setRequestDTO(RequestDTO requestDTO) {
        this.requestDTO = requestDTO;
    }

    /**
     * Query echoed back with a page result: page number, page size, room and business type. It is
     * Serializable, like the enclosing class.
     */
    public static class RequestDTO implements Serializable {
        /**
         * Boxed Integer, so it can be null when the query set no business type.
         */
        private Integer businessType;
        /**
         * Page number and size are boxed; unboxing a null one to int throws NullPointerException.
         */
        private Integer pageNum;
        private Integer pageSize;
        private String roomId;

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public Integer getPageNum() {
            return pageNum;
        }

        public void setPageNum(Integer pageNum) {
            this.pageNum = pageNum;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
    //data：列表
    public static class DataDTO implements Serializable{
        private String checkOutId;//退房ID

        private String tenantsId;//租客ID

        private String roomId;//房间ID

        private String housingId;//zz-housing 租聘表ID

        private String createrId;//提交者ID

        private String createrName;//提交者

        private String tenantsName;//租客姓名

        private Integer checkOutType;//退房方式（1 非合同约定退房 2合同到期退房 3租客转租）

        private String checkOutTypeName;//退房方式 名称

        /**
         * The agreed contract length is split into year, month and day fields, for example 1, 6
         * and 0 for a year and six months; all three are boxed and may be null.
         */
        private Integer limitYear;//合同约定（年）

        private Integer limitMonth;//合同约定 （月）

        private Integer limitDay;//合同约定（日）

        /**
         * Times are kept as the strings received; this class does no date parsing or formatting.
         */
        private String checkOutTime;//退房时间

        private String leaseStarttime;//起租时间

        private String leaseEndtime;//租约结束时间

        /**
         * backMoney and returnMoney are boxed Double and can be null, while trueBackMoney is a
         * primitive double that reads 0.0 when never set.
         */
        private Double backMoney;//应退款
        private double trueBackMoney;//实际退款
        /**
         * Primitive int, so an unset status equals 0, which the comment maps to not refunded.
         */
        private int returnStatus;//退款状态 1已退款 0未退款

        private Double returnMoney;//退款金额
        private String returnPeople;//退款人
        private String returnTime;//退款时间


        /**
         * Boxed, so unlike returnStatus it can be null when no status was set.
         */
        private Integer businessType;//状态 ：1待退 ,2已退

        /**
         * Boxed Integer whose values are not interpreted anywhere in this class.
         */
        private Integer depositTradeStatus;

        /**
         * The deposit penalty is a String, unlike the other amounts, which are numeric; convert it
         * before doing sums.
         */
        private String deductPenalty;//押金扣除罚金

        /**
         * Deposit payment type; boxed like depositTradeStatus, and its values are not interpreted
         * in this class.
         */
        private Integer depositPayType;

        public Integer getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(Integer depositPayType) {
            this.depositPayType = depositPayType;
        }

        public Integer getDepositTradeStatus() {
            return depositTradeStatus;
        }

        public void setDepositTradeStatus(Integer depositTradeStatus) {
            this.depositTradeStatus = depositTradeStatus;
        }

        public String getDeductPenalty() {
            return deductPenalty;
        }

        public void setDeductPenalty(String deductPenalty) {
            this.deductPenalty = deductPenalty;
        }

        public String getCheckOutId() {
            return checkOutId;
        }

        public void setCheckOutId(String checkOutId) {
            this.checkOutId = checkOutId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getCreaterId() {
            return createrId;
        }

        public void setCreaterId(String createrId) {
            this.createrId = createrId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public Integer getCheckOutType() {
            return checkOutType;
        }

        public void setCheckOutType(Integer checkOutType) {
            this.checkOutType = checkOutType;
        }

        public String getCheckOutTypeName() {
            return checkOutTypeName;
        }

        public void setCheckOutTypeName(String checkOutTypeName) {
            this.checkOutTypeName = checkOutTypeName;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(Integer limitYear) {
            this.limitYear = limitYear;
        }

        public Integer getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(Integer limitMonth) {
            this.limitMonth = limitMonth;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(Integer limitDay) {
            this.limitDay = limitDay;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public Double getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(Double backMoney) {
            this.backMoney = backMoney;
        }

        /**
         * Returns 0.0 rather than null when no actual refund was set, so an unset value cannot be
         * told apart from a zero refund.
         */
        public double getTrueBackMoney() {
            return trueBackMoney;
        }

        public void setTrueBackMoney(double trueBackMoney) {
            this.trueBackMoney = trueBackMoney;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        /**
         * Returns a primitive, so callers cannot tell an unset status from an explicit 0.
         */
        public int getReturnStatus() {
            return returnStatus;
        }

        public void setReturnStatus(int returnStatus) {
            this.returnStatus = returnStatus;
        }

        public Double getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(Double returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getReturnPeople() {
            return returnPeople;
        }

        public void setReturnPeople(String returnPeople) {
            this.returnPeople = returnPeople;
        }
    }
}
