/*
 * Collects the parameters for a list query: business type, day range, arrears and query types,
 * paging, partner, address, staff and store filters, an order type and a time window. Every value
 * except type is a String, so numbers such as page size travel as text, "10" in the sample.
 * businessType and overdue start as empty strings while the other String fields start as null, so
 * those two are never null unless a caller sets null.
 */
package com.velvorio.module_zz.model;

public class ShouyeMsgModel {
    /**
     * businessType : 1
     * futureDay : 1
     * arrearType : 1
     * queryType : 1
     * overdue : 1
     * pageNum : 1
     * pageSize : 10
     * partnerId : CHG
     * propertyAdrr : xxx
     * type : 1
     * salesmanId : xxx
     * stewardId : xxx
     */

    private String businessType="";
    private String futureDay;
    private String arrearType;
    private String queryType;
    private String overdue="";
    /**
     * Page number and page size are text; the sample uses 1 and 10, and nothing here checks that
     * they are numeric or positive.
     */
    private String pageNum;
    private String pageSize;
    private String partnerId;
    private String propertyAdrr;
    private String roomId;
    /**
     * The only int field. It defaults to 0, so unlike the String fields it can never be absent.
     */
    private int type;
    private String salesmanId;
    private String stewardId;
    private String storeId;
    /**
     * homePagtType : 3
     * orderType : 1
     * startTime : 2018-09-09 00:00:00
     * endTime : 2018-09-09 00:00:00
     */

    private String homePagtType;
    private String orderType;
    /**
     * startTime and endTime are free strings; the sample uses a year-month-day hour:minute:second
     * form, and no order between the two is enforced.
     */
    private String startTime;
    private String endTime;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFutureDay() {
        return futureDay;
    }

    public void setFutureDay(String futureDay) {
        this.futureDay = futureDay;
    }

    public String getArrearType() {
        return arrearType;
    }

    public void setArrearType(String arrearType) {
        this.arrearType = arrearType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getStewardId() {
        return stewardId;
    }

    public void setStewardId(String stewardId) {
        this.stewardId = stewardId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getHomePagtType() {
        return homePagtType;
    }

    public void setHomePagtType(String homePagtType) {
        this.homePagtType = homePagtType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Stores the given string as is; the parameter name differs from the field, but no splitting
     * or joining is done.
     */
    public void setRoomId(String roomIds) {
        this.roomId = roomIds;
    }
}
