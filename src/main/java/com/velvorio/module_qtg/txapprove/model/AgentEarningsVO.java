/*
 * Plain data holder of seventeen fields, each with a getter that returns it and a setter that
 * replaces it, with no validation, derived values or cross-field checks. Every field is a String,
 * Integer or Double, so an unset value is null, and unboxing a null Integer or Double into a
 * primitive throws NullPointerException.
 */
package com.velvorio.module_qtg.txapprove.model;

public class AgentEarningsVO {

    /**
     * All identifier fields are Strings that this class never parses or checks.
     */
    private String checkOutId;
    /**
     * endTime and startTime are plain strings; no format is enforced and nothing here checks that
     * the start comes before the end.
     */
    private String endTime;
    private String financeId;
    /**
     * fitmentCount and fitmentMoney are set separately; nothing links the count to the amount.
     */
    private Integer fitmentCount;
    private Double fitmentMoney;
    private String housingId;
    private String id;
    private String incomeId;
    /**
     * manageMoney, money, realMoney and serviceMoney are independent values; no getter derives one
     * from another, so realMoney need not equal any sum or difference of the rest.
     */
    private Double manageMoney;
    private Double money;
    /**
     * project is an Integer, unlike the String identifiers around it, and this class gives its
     * values no meaning.
     */
    private Integer project;
    private Double realMoney;
    private String roomId;
    private String roomNumber;
    private Double serviceMoney;
    private String startTime;
    private String tenantsId;

    public String getCheckOutId() {
        return checkOutId;
    }

    public void setCheckOutId(String checkOutId) {
        this.checkOutId = checkOutId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinanceId() {
        return financeId;
    }

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public Integer getFitmentCount() {
        return fitmentCount;
    }

    public void setFitmentCount(Integer fitmentCount) {
        this.fitmentCount = fitmentCount;
    }

    public Double getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(Double fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public Double getManageMoney() {
        return manageMoney;
    }

    public void setManageMoney(Double manageMoney) {
        this.manageMoney = manageMoney;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Integer getProject() {
        return project;
    }

    public void setProject(Integer project) {
        this.project = project;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public Double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(Double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
